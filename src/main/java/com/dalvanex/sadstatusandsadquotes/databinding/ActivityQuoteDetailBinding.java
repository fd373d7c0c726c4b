/*
 * Gives typed access to the views of the activity_quote_detail layout. inflate creates the tree
 * from that layout and passes its root to bind. bind resolves four required children by id and
 * builds the binding only when all are present. A missing child ends binding with a
 * NullPointerException that names the id. getRoot returns the CoordinatorLayout that is the
 * layout's top element.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.dalvanex.sadstatusandsadquotes.R;

public final class ActivityQuoteDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView bannerContainerDetail;

  @NonNull
  public final TextView noFavText;

  @NonNull
  public final RecyclerView quoteDetailRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQuoteDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView bannerContainerDetail, @NonNull TextView noFavText,
      @NonNull RecyclerView quoteDetailRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerContainerDetail = bannerContainerDetail;
    this.noFavText = noFavText;
    this.quoteDetailRecyclerview = quoteDetailRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the root handed to bind is the inflated layout
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_quote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first id not found is the one reported, even if later ids
    // are missing as well.
    missingId: {
      id = R.id.banner_container_detail;
      AdView bannerContainerDetail = rootView.findViewById(id);
      if (bannerContainerDetail == null) {
        break missingId;
      }

      id = R.id.no_fav_text;
      TextView noFavText = rootView.findViewById(id);
      if (noFavText == null) {
        break missingId;
      }

      id = R.id.quote_detail_recyclerview;
      RecyclerView quoteDetailRecyclerview = rootView.findViewById(id);
      if (quoteDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable type fixes what the layout element must be: an androidx appcompat Toolbar or
      // a subclass. Any other type fails the implicit cast with ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // CoordinatorLayout.
      return new ActivityQuoteDetailBinding((CoordinatorLayout) rootView, bannerContainerDetail,
          noFavText, quoteDetailRecyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
