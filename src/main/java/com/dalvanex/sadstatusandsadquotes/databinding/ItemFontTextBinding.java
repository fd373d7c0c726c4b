/*
 * Wraps the item_font_text layout, whose root is a CardView holding one TextView, so callers get
 * typed references instead of repeated lookups. Both inflate overloads end in bind, which casts
 * the root and finds the text view by id. If that view is absent, bind throws a
 * NullPointerException naming the missing id.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvanex.sadstatusandsadquotes.R;

public final class ItemFontTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView fontCardView;

  @NonNull
  public final TextView fontTextView;

  private ItemFontTextBinding(@NonNull CardView rootView, @NonNull CardView fontCardView,
      @NonNull TextView fontTextView) {
    this.rootView = rootView;
    this.fontCardView = fontCardView;
    this.fontTextView = fontTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the new root
    // rather than the parent; parent, if given, still supplies layout params. Attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_font_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontTextBinding bind(@NonNull View rootView) {
    CardView fontCardView = (CardView) rootView;

    TextView fontTextView = rootView.findViewById(R.id.font_textView);
    if (fontTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.font_textView)));
    }

    return new ItemFontTextBinding((CardView) rootView, fontCardView, fontTextView);
  }
}
