/*
 * Holds typed references to the item_category layout: the CardView root, that same view again as
 * cardItem, and its picture and text children. inflate creates the root without attaching and adds
 * it to parent when asked. bind casts the root, then looks up the two children and throws a
 * NullPointerException naming the first one missing.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind uses the root itself for this field.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView categoryPic;

  @NonNull
  public final TextView categoryText;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
      @NonNull ImageView categoryPic, @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.categoryPic = categoryPic;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; false
    // here still lets a non-null parent supply layout parameters.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when both children exist.
    CardView cardItem = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.category_pic;
      ImageView categoryPic = rootView.findViewById(id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      return new ItemCategoryBinding((CardView) rootView, cardItem, categoryPic, categoryText);
    }
    // Names the first missing ID, category_pic before category_text, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
