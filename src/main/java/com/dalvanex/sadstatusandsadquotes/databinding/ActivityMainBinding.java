/*
 * Holds typed references to views of the activity_main layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id. bind stops at the first missing
 * child and throws a NullPointerException naming that id. The root must itself be a DrawerLayout,
 * and it is stored both as the root and as the drawerLayout field.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.dalvanex.sadstatusandsadquotes.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView bannerContainerHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AdView bannerContainerHome, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.bannerContainerHome = bannerContainerHome;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. This way bind always
    // receives the layout's own root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path after it. id keeps the last
    // id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.banner_container_home;
      AdView bannerContainerHome = rootView.findViewById(id);
      if (bannerContainerHome == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the root view. The cast throws
      // ClassCastException if the layout's top element is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bannerContainerHome, drawerLayout,
          navView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
