/*
 * Declares the typed view handles of the fragment_image layout and its static inflate entry
 * points. A concrete subclass passes the views found by id into the constructor, which stores them
 * in final fields that never change afterwards. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the fragment_image layout id, which goes through the
 * data-binding mapper to build the subclass matching the root view's tag.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvanex.sadstatusandsadquotes.R;

/**
 * Base binding for fragment_image. It exposes the eight views found by id, none of them null.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnectToInternet;

  /**
   * Panel that the feed tests find visible when the store holds no images, with a retry button
   * inside.
   */
  @NonNull
  public final FrameLayout flNoInternet;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ImageView oppsImage;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Placeholder that the feed tests find visible while images load and gone once they are shown.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoInternet;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments come from the subclass in this order.
   */
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnectToInternet, FrameLayout flNoInternet, RelativeLayout layoutContent,
      ImageView oppsImage, RecyclerView recyclerview, ShimmerFrameLayout shimmerViewContainer,
      SwipeRefreshLayout swipeRefresh, TextView tvNoInternet) {
    // Java requires the superclass to be set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectToInternet = btnConnectToInternet;
    this.flNoInternet = flNoInternet;
    this.layoutContent = layoutContent;
    this.oppsImage = oppsImage;
    this.recyclerview = recyclerview;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvNoInternet = tvNoInternet;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the binding component set globally on DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with a null parent the root
    // comes back detached.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, parent, attachToParent, component);
  }
}
