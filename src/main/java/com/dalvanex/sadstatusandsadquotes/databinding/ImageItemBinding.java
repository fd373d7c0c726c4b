/*
 * Holds typed references to the CardView root of the image_item layout and four of its children.
 * inflate always inflates without attaching, then adds the root to parent itself when asked. bind
 * finds the children by ID in a fixed order and throws a NullPointerException that names the first
 * one missing.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class ImageItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts its argument; a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgImageItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout saveLayoutImage;

  @NonNull
  public final LinearLayout shareLayoutImage;

  private ImageItemBinding(@NonNull CardView rootView, @NonNull ImageView imgImageItem,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout saveLayoutImage,
      @NonNull LinearLayout shareLayoutImage) {
    this.rootView = rootView;
    this.imgImageItem = imgImageItem;
    this.progressBar = progressBar;
    this.saveLayoutImage = saveLayoutImage;
    this.shareLayoutImage = shareLayoutImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so a failed lookup can report which view was missing.
    int id;
    missingId: {
      id = R.id.img_image_item;
      ImageView imgImageItem = rootView.findViewById(id);
      if (imgImageItem == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_layout_image;
      LinearLayout saveLayoutImage = rootView.findViewById(id);
      if (saveLayoutImage == null) {
        break missingId;
      }

      id = R.id.share_layout_image;
      LinearLayout shareLayoutImage = rootView.findViewById(id);
      if (shareLayoutImage == null) {
        break missingId;
      }

      // The CardView cast is checked only here, after all four children have been found.
      return new ImageItemBinding((CardView) rootView, imgImageItem, progressBar, saveLayoutImage,
          shareLayoutImage);
    }
    // Reports the resource name of the first missing ID, for example one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
