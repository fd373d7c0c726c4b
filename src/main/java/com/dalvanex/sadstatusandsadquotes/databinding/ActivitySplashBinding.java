/*
 * Binds the activity_splash layout, whose RelativeLayout root holds one required TextView. inflate
 * creates the tree and delegates to bind. bind throws a NullPointerException naming the id if that
 * view is absent.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subHeading;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is added to the parent separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With a single child, no labelled block is needed; the missing-view check is inline.
    TextView subHeading = rootView.findViewById(R.id.sub_heading);
    if (subHeading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sub_heading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a RelativeLayout or a subclass.
    return new ActivitySplashBinding((RelativeLayout) rootView, subHeading);
  }
}
