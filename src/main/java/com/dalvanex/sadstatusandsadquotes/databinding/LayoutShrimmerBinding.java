/*
 * Binds the layout_shrimmer layout, which has the same shape and ids as the shimmer-latest
 * binding: a CardView root, a LinearLayout lyt_parent and a RelativeLayout relativeLayout.
 * Inflation always goes through bind, so every instance has all three references non-null.
 * Otherwise construction fails with a NullPointerException naming the missing id.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class LayoutShrimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RelativeLayout relativeLayout;

  private LayoutShrimmerBinding(@NonNull CardView rootView, @NonNull LinearLayout lytParent,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shrimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShrimmerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block reports the one that failed.
    int id;
    missingId: {
      id = R.id.lyt_parent;
      LinearLayout lytParent = rootView.findViewById(id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException if the layout's root is of
      // another type.
      return new LayoutShrimmerBinding((CardView) rootView, lytParent, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
