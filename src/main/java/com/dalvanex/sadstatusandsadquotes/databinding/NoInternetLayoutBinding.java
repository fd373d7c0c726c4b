/*
 * Binds the no_internet_layout layout, a FrameLayout root with a button, an image and a text view
 * found by id. The root is also exposed as flNoInternet, so that field and getRoot return the same
 * object. bind looks the children up in order and throws a NullPointerException naming the first
 * absent id. inflate funnels through bind the same way.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class NoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConnectToInternet;

  /**
   * Same instance as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flNoInternet;

  @NonNull
  public final ImageView oppsImage;

  @NonNull
  public final TextView tvNoInternet;

  private NoInternetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConnectToInternet, @NonNull FrameLayout flNoInternet,
      @NonNull ImageView oppsImage, @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.btnConnectToInternet = btnConnectToInternet;
    this.flNoInternet = flNoInternet;
    this.oppsImage = oppsImage;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it when asked and throws for a null parent.
    View root = inflater.inflate(R.layout.no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConnectToInternet;
      Button btnConnectToInternet = rootView.findViewById(id);
      if (btnConnectToInternet == null) {
        break missingId;
      }

      // This step has no lookup and no failure path, so id is not updated and still holds
      // btnConnectToInternet.
      FrameLayout flNoInternet = (FrameLayout) rootView;

      id = R.id.oppsImage;
      ImageView oppsImage = rootView.findViewById(id);
      if (oppsImage == null) {
        break missingId;
      }

      // Checked last; if both oppsImage and tv_no_internet were missing, the message names only
      // oppsImage.
      id = R.id.tv_no_internet;
      TextView tvNoInternet = rootView.findViewById(id);
      if (tvNoInternet == null) {
        break missingId;
      }

      return new NoInternetLayoutBinding((FrameLayout) rootView, btnConnectToInternet, flNoInternet,
          oppsImage, tvNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
