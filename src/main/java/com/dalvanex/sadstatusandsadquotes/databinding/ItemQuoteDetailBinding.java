/*
 * Holds typed references to the fifteen child views of the item_quote_detail layout, whose root is
 * a CardView, plus the root itself. inflate creates the layout and optionally adds it to a parent,
 * then bind looks up every child by id in a fixed order. All fields are final and set once in the
 * private constructor. Any id absent from the hierarchy aborts construction with a
 * NullPointerException naming that id, so no partly filled binding can exist.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class ItemQuoteDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the CardView type rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomview;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final ImageView favouriteImage;

  @NonNull
  public final LinearLayout favouriteLayout;

  @NonNull
  public final TextView favouriteText;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ConstraintLayout quoteContainer;

  @NonNull
  public final TextView quoteTextView;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final View viewbottomhor;

  @NonNull
  public final View viewtophor;

  @NonNull
  public final View viewtopvertical;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ItemQuoteDetailBinding(@NonNull CardView rootView, @NonNull View bottomview,
      @NonNull LinearLayout copyLayout, @NonNull ImageView favouriteImage,
      @NonNull LinearLayout favouriteLayout, @NonNull TextView favouriteText,
      @NonNull ImageView moreImageView, @NonNull ConstraintLayout quoteContainer,
      @NonNull TextView quoteTextView, @NonNull ImageView saveImage,
      @NonNull LinearLayout saveLayout, @NonNull TextView saveText,
      @NonNull LinearLayout shareLayout, @NonNull View viewbottomhor, @NonNull View viewtophor,
      @NonNull View viewtopvertical) {
    this.rootView = rootView;
    this.bottomview = bottomview;
    this.copyLayout = copyLayout;
    this.favouriteImage = favouriteImage;
    this.favouriteLayout = favouriteLayout;
    this.favouriteText = favouriteText;
    this.moreImageView = moreImageView;
    this.quoteContainer = quoteContainer;
    this.quoteTextView = quoteTextView;
    this.saveImage = saveImage;
    this.saveLayout = saveLayout;
    this.saveText = saveText;
    this.shareLayout = shareLayout;
    this.viewbottomhor = viewbottomhor;
    this.viewtophor = viewtophor;
    this.viewtopvertical = viewtopvertical;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot resolve the root's layout params, so the result is
    // detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the new root, not the parent; the
    // manual addView below does the attaching. For example, inflate(inflater, list, false) yields
    // a detached card that uses list's layout params, while passing true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_quote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the labelled block is left early it still holds
    // the id of the view that was not found, and the single throw below names it.
    int id;
    // Checks run in declaration order and the first missing id wins: if both save_image and
    // share_layout were absent, only save_image would be reported.
    missingId: {
      id = R.id.bottomview;
      View bottomview = rootView.findViewById(id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      LinearLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.favourite_image;
      ImageView favouriteImage = rootView.findViewById(id);
      if (favouriteImage == null) {
        break missingId;
      }

      id = R.id.favourite_layout;
      LinearLayout favouriteLayout = rootView.findViewById(id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.favourite_text;
      TextView favouriteText = rootView.findViewById(id);
      if (favouriteText == null) {
        break missingId;
      }

      id = R.id.more_ImageView;
      ImageView moreImageView = rootView.findViewById(id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.quote_container;
      ConstraintLayout quoteContainer = rootView.findViewById(id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.quote_text_view;
      TextView quoteTextView = rootView.findViewById(id);
      if (quoteTextView == null) {
        break missingId;
      }

      id = R.id.save_image;
      ImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.viewbottomhor;
      View viewbottomhor = rootView.findViewById(id);
      if (viewbottomhor == null) {
        break missingId;
      }

      id = R.id.viewtophor;
      View viewtophor = rootView.findViewById(id);
      if (viewtophor == null) {
        break missingId;
      }

      id = R.id.viewtopvertical;
      View viewtopvertical = rootView.findViewById(id);
      if (viewtopvertical == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new ItemQuoteDetailBinding((CardView) rootView, bottomview, copyLayout, favouriteImage,
          favouriteLayout, favouriteText, moreImageView, quoteContainer, quoteTextView, saveImage,
          saveLayout, saveText, shareLayout, viewbottomhor, viewtophor, viewtopvertical);
    }
    // Only reached through a break; getResourceName turns the int id into a qualified name, ending
    // in id/save_text for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
