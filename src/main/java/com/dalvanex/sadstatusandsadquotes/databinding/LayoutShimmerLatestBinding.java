/*
 * Binds the layout_shimmer_latest layout: a CardView root holding a LinearLayout and a
 * RelativeLayout, both found by id in bind. The inflate overloads create the view tree and hand it
 * to bind. bind either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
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

public final class LayoutShimmerLatestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RelativeLayout relativeLayout;

  private LayoutShimmerLatestBinding(@NonNull CardView rootView, @NonNull LinearLayout lytParent,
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
  public static LayoutShimmerLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the new root; addView then attaches it when asked,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_shimmer_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerLatestBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and breaking out leaves it on the failed id for the
    // message below; lyt_parent is checked before relativeLayout.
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

      return new LayoutShimmerLatestBinding((CardView) rootView, lytParent, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
