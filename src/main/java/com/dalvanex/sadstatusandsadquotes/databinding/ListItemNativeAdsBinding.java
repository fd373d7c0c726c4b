/*
 * Binds the list_item_native_ads layout: a ConstraintLayout root with one TemplateView found by
 * the native_templete id. inflate builds the tree and bind checks the child. If the child is
 * absent, bind throws a NullPointerException that names the id, so a returned binding never holds
 * a null view.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;
import com.dalvanex.sadstatusandsadquotes.utils.nativead.TemplateView;

public final class ListItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TemplateView; findViewById takes that type from the assignment, so a view with this
   * id of another class would fail with ClassCastException in bind.
   */
  @NonNull
  public final TemplateView nativeTemplete;

  private ListItemNativeAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView nativeTemplete) {
    this.rootView = rootView;
    this.nativeTemplete = nativeTemplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, then a manual addView when asked; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNativeAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.native_templete;
      TemplateView nativeTemplete = rootView.findViewById(id);
      if (nativeTemplete == null) {
        break missingId;
      }

      return new ListItemNativeAdsBinding((ConstraintLayout) rootView, nativeTemplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
