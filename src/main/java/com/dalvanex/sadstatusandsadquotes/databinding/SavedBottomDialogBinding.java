/*
 * Binds the saved_bottom_dialog layout: a RelativeLayout root holding two text views and two
 * buttons, each found by id. inflate creates the tree and optionally adds it to a parent, then
 * bind resolves the four children in order. bind either returns a binding with all of them set or
 * throws a NullPointerException naming the first missing id.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class SavedBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headingSave;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final TextView saveSubheding;

  @NonNull
  public final Button shareBtn;

  /**
   * Private, so instances come only from bind once each lookup has returned non-null.
   */
  private SavedBottomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headingSave, @NonNull Button rateBtn, @NonNull TextView saveSubheding,
      @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.headingSave = headingSave;
    this.rateBtn = rateBtn;
    this.saveSubheding = saveSubheding;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the result is the new root; the addView below attaches
    // it on request and throws if parent is null.
    View root = inflater.inflate(R.layout.saved_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves the failed id for the message; with
    // heading_save present but rateBtn missing, the error names rateBtn.
    missingId: {
      id = R.id.heading_save;
      TextView headingSave = rootView.findViewById(id);
      if (headingSave == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      Button rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.save_subheding;
      TextView saveSubheding = rootView.findViewById(id);
      if (saveSubheding == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      return new SavedBottomDialogBinding((RelativeLayout) rootView, headingSave, rateBtn,
          saveSubheding, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
