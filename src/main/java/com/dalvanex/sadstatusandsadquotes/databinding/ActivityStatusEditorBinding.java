/*
 * Exposes the views of the activity_status_editor layout as typed final fields, filled once by
 * bind from the inflated RelativeLayout root. bind looks up thirty child ids in a fixed order and
 * aborts at the first one it cannot find. The abort throws a NullPointerException carrying that
 * view's resource name. The toolbar id marks an included layout, so it is wrapped in its own
 * ToolbarBinding rather than stored as a plain view. Callers reach everything through the fields
 * and getRoot; the class adds no behaviour of its own.
 */
package com.dalvanex.sadstatusandsadquotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.dalvanex.sadstatusandsadquotes.MovableTextView;
import com.dalvanex.sadstatusandsadquotes.R;

/**
 * The binding holds only references. All fields are final and set once by the private constructor,
 * so each inflation of the layout needs a new binding object.
 */
public final class ActivityStatusEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alignmentCenter;

  @NonNull
  public final TextView alignmentEnd;

  @NonNull
  public final TextView alignmentHeading;

  @NonNull
  public final TextView alignmentStart;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LinearLayout backgroundOpenLayout;

  @NonNull
  public final AdView bannerContainerEditor;

  @NonNull
  public final LinearLayout bottomChooserView;

  @NonNull
  public final Button btnChoosefromGallery;

  @NonNull
  public final Button btnPickColor;

  @NonNull
  public final Button editStatusBtn;

  @NonNull
  public final LinearLayout fontChooseLayout;

  @NonNull
  public final Button fromImageList;

  @NonNull
  public final CardView quoteContainer;

  @NonNull
  public final ConstraintLayout quoteContainerOut;

  /**
   * Typed as the app's own MovableTextView, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final MovableTextView quoteTextViewEditor;

  @NonNull
  public final LinearLayout saveImageLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout textBottomLayout;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final RelativeLayout textalignLayout;

  @NonNull
  public final LinearLayout textcolorLayout;

  @NonNull
  public final TextView textsizeHeading;

  @NonNull
  public final LinearLayout textsizeLinear;

  @NonNull
  public final TextView textstyleBold;

  @NonNull
  public final TextView textstyleHeading;

  @NonNull
  public final TextView textstyleItallic;

  @NonNull
  public final RelativeLayout textstyleLayout;

  @NonNull
  public final TextView textstyleNormol;

  /**
   * A nested binding rather than a view. The views inside the included toolbar layout are reached
   * through ToolbarBinding's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityStatusEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alignmentCenter, @NonNull TextView alignmentEnd,
      @NonNull TextView alignmentHeading, @NonNull TextView alignmentStart,
      @NonNull RelativeLayout backgroundLayout, @NonNull LinearLayout backgroundOpenLayout,
      @NonNull AdView bannerContainerEditor, @NonNull LinearLayout bottomChooserView,
      @NonNull Button btnChoosefromGallery, @NonNull Button btnPickColor,
      @NonNull Button editStatusBtn, @NonNull LinearLayout fontChooseLayout,
      @NonNull Button fromImageList, @NonNull CardView quoteContainer,
      @NonNull ConstraintLayout quoteContainerOut, @NonNull MovableTextView quoteTextViewEditor,
      @NonNull LinearLayout saveImageLayout, @NonNull SeekBar seekBar,
      @NonNull LinearLayout textBottomLayout, @NonNull RelativeLayout textLayout,
      @NonNull RelativeLayout textalignLayout, @NonNull LinearLayout textcolorLayout,
      @NonNull TextView textsizeHeading, @NonNull LinearLayout textsizeLinear,
      @NonNull TextView textstyleBold, @NonNull TextView textstyleHeading,
      @NonNull TextView textstyleItallic, @NonNull RelativeLayout textstyleLayout,
      @NonNull TextView textstyleNormol, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.alignmentCenter = alignmentCenter;
    this.alignmentEnd = alignmentEnd;
    this.alignmentHeading = alignmentHeading;
    this.alignmentStart = alignmentStart;
    this.backgroundLayout = backgroundLayout;
    this.backgroundOpenLayout = backgroundOpenLayout;
    this.bannerContainerEditor = bannerContainerEditor;
    this.bottomChooserView = bottomChooserView;
    this.btnChoosefromGallery = btnChoosefromGallery;
    this.btnPickColor = btnPickColor;
    this.editStatusBtn = editStatusBtn;
    this.fontChooseLayout = fontChooseLayout;
    this.fromImageList = fromImageList;
    this.quoteContainer = quoteContainer;
    this.quoteContainerOut = quoteContainerOut;
    this.quoteTextViewEditor = quoteTextViewEditor;
    this.saveImageLayout = saveImageLayout;
    this.seekBar = seekBar;
    this.textBottomLayout = textBottomLayout;
    this.textLayout = textLayout;
    this.textalignLayout = textalignLayout;
    this.textcolorLayout = textcolorLayout;
    this.textsizeHeading = textsizeHeading;
    this.textsizeLinear = textsizeLinear;
    this.textstyleBold = textstyleBold;
    this.textstyleHeading = textstyleHeading;
    this.textstyleItallic = textstyleItallic;
    this.textstyleLayout = textstyleLayout;
    this.textstyleNormol = textstyleNormol;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityStatusEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view to the parent only on request. This keeps the root
    // given to bind equal to the layout's top element.
    View root = inflater.inflate(R.layout.activity_status_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusEditorBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the single error path below. id always holds
    // the id most recently tried.
    missingId: {
      // Lookups follow a fixed sequence. When several views are missing, only the first in this
      // sequence appears in the exception.
      id = R.id.alignment_center;
      TextView alignmentCenter = rootView.findViewById(id);
      if (alignmentCenter == null) {
        break missingId;
      }

      id = R.id.alignment_end;
      TextView alignmentEnd = rootView.findViewById(id);
      if (alignmentEnd == null) {
        break missingId;
      }

      id = R.id.alignment_heading;
      TextView alignmentHeading = rootView.findViewById(id);
      if (alignmentHeading == null) {
        break missingId;
      }

      id = R.id.alignment_start;
      TextView alignmentStart = rootView.findViewById(id);
      if (alignmentStart == null) {
        break missingId;
      }

      id = R.id.background_layout;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.background_open_layout;
      LinearLayout backgroundOpenLayout = rootView.findViewById(id);
      if (backgroundOpenLayout == null) {
        break missingId;
      }

      id = R.id.banner_container_editor;
      AdView bannerContainerEditor = rootView.findViewById(id);
      if (bannerContainerEditor == null) {
        break missingId;
      }

      id = R.id.bottom_chooser_view;
      LinearLayout bottomChooserView = rootView.findViewById(id);
      if (bottomChooserView == null) {
        break missingId;
      }

      id = R.id.btn_choosefrom_gallery;
      Button btnChoosefromGallery = rootView.findViewById(id);
      if (btnChoosefromGallery == null) {
        break missingId;
      }

      id = R.id.btn_pick_color;
      Button btnPickColor = rootView.findViewById(id);
      if (btnPickColor == null) {
        break missingId;
      }

      id = R.id.edit_status_btn;
      Button editStatusBtn = rootView.findViewById(id);
      if (editStatusBtn == null) {
        break missingId;
      }

      // Ids written in camelCase, such as this one, seekBar and textsizeHeading, keep their
      // spelling as field names. Underscore ids such as alignment_center become camelCase fields.
      id = R.id.fontChooseLayout;
      LinearLayout fontChooseLayout = rootView.findViewById(id);
      if (fontChooseLayout == null) {
        break missingId;
      }

      id = R.id.from_image_list;
      Button fromImageList = rootView.findViewById(id);
      if (fromImageList == null) {
        break missingId;
      }

      id = R.id.quote_container;
      CardView quoteContainer = rootView.findViewById(id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.quote_container_out;
      ConstraintLayout quoteContainerOut = rootView.findViewById(id);
      if (quoteContainerOut == null) {
        break missingId;
      }

      id = R.id.quote_text_view_editor;
      // Assigning to MovableTextView casts the found view. A layout element of another class fails
      // here with ClassCastException instead of reaching the missing-id path.
      MovableTextView quoteTextViewEditor = rootView.findViewById(id);
      if (quoteTextViewEditor == null) {
        break missingId;
      }

      id = R.id.save_image_layout;
      LinearLayout saveImageLayout = rootView.findViewById(id);
      if (saveImageLayout == null) {
        break missingId;
      }

      // The SeekBar is only bound here; its range and listener are not set by this class.
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_bottom_layout;
      LinearLayout textBottomLayout = rootView.findViewById(id);
      if (textBottomLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textalign_layout;
      RelativeLayout textalignLayout = rootView.findViewById(id);
      if (textalignLayout == null) {
        break missingId;
      }

      id = R.id.textcolor_layout;
      LinearLayout textcolorLayout = rootView.findViewById(id);
      if (textcolorLayout == null) {
        break missingId;
      }

      id = R.id.textsizeHeading;
      TextView textsizeHeading = rootView.findViewById(id);
      if (textsizeHeading == null) {
        break missingId;
      }

      id = R.id.textsize_linear;
      LinearLayout textsizeLinear = rootView.findViewById(id);
      if (textsizeLinear == null) {
        break missingId;
      }

      id = R.id.textstyle_bold;
      TextView textstyleBold = rootView.findViewById(id);
      if (textstyleBold == null) {
        break missingId;
      }

      id = R.id.textstyle_heading;
      TextView textstyleHeading = rootView.findViewById(id);
      if (textstyleHeading == null) {
        break missingId;
      }

      id = R.id.textstyle_itallic;
      TextView textstyleItallic = rootView.findViewById(id);
      if (textstyleItallic == null) {
        break missingId;
      }

      id = R.id.textstyle_layout;
      RelativeLayout textstyleLayout = rootView.findViewById(id);
      if (textstyleLayout == null) {
        break missingId;
      }

      id = R.id.textstyle_normol;
      TextView textstyleNormol = rootView.findViewById(id);
      if (textstyleNormol == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Read as a plain View because the id marks the root of an included layout. Interpreting it
      // is left to ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Lookups inside the included layout are delegated to ToolbarBinding.bind. The outer binding
      // is constructed only after that call returns.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share a type, so a swapped pair would still compile.
      return new ActivityStatusEditorBinding((RelativeLayout) rootView, alignmentCenter,
          alignmentEnd, alignmentHeading, alignmentStart, backgroundLayout, backgroundOpenLayout,
          bannerContainerEditor, bottomChooserView, btnChoosefromGallery, btnPickColor, editStatusBtn,
          fontChooseLayout, fromImageList, quoteContainer, quoteContainerOut, quoteTextViewEditor,
          saveImageLayout, seekBar, textBottomLayout, textLayout, textalignLayout, textcolorLayout,
          textsizeHeading, textsizeLinear, textstyleBold, textstyleHeading, textstyleItallic,
          textstyleLayout, textstyleNormol, binding_toolbar);
    }
    // Turns the numeric id of the first missing view into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
