/*
 * Declares the typed view fields for the fragment_latest_status layout and the static entry points
 * that create an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout ID, and each bind overload ends in the inherited bind with the same ID. The overloads
 * that take no component supply DataBindingUtil.getDefaultComponent(). A subclass fills the four
 * final fields through the protected constructor.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvanex.sadstatusandsadquotes.R;

public abstract class FragmentLatestStatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLatest;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views must
   * already be resolved by the caller.
   */
  protected FragmentLatestStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeRecyclerview, RelativeLayout layoutContent,
      ShimmerFrameLayout shimmerViewContainer, SwipeRefreshLayout swipeRefreshLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecyclerview = homeRecyclerview;
    this.layoutContent = layoutContent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLatest = swipeRefreshLatest;
  }

  @NonNull
  public static FragmentLatestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent, so parent must then be
    // non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLatestStatusBinding>inflateInternal(inflater, R.layout.fragment_latest_status, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLatestStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLatestStatusBinding>inflateInternal(inflater, R.layout.fragment_latest_status, null, false, component);
  }

  @NonNull
  public static FragmentLatestStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLatestStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose binding belongs to fragment_latest_status.
    return (FragmentLatestStatusBinding)bind(component, view, R.layout.fragment_latest_status);
  }
}
