/*
 * Runs a quote-image editor. The quote from the launching intent, or a placeholder when tracker is
 * 0, sits in a movable text view inside a card. Listeners wired in onCreate change its text,
 * color, size, alignment, font and style, and the card's background color or image. Background
 * images come from a bundled resource list shown in a bottom-sheet grid, or from the gallery
 * through the image picker, whose result returns in onActivityResult and is loaded by Glide.
 * Saving renders the card to a bitmap and writes a JPEG through MediaStore from Q on, or to
 * external storage before that, then offers share and rate in a bottom sheet; the text and
 * background panels are kept mutually exclusive by two shared flags.
 */
package com.dalvanex.sadstatusandsadquotes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvanex.sadstatusandsadquotes.adapter.AdapterBackgroundImage;
import com.dalvanex.sadstatusandsadquotes.adapter.AdapterFont;
import com.dalvanex.sadstatusandsadquotes.utils.Constants;
import com.dalvanex.sadstatusandsadquotes.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Keeps editor state in fields because the listeners created in onCreate and the dialogs opened
 * later read and update it long after onCreate returns.
 */
public class StatusEditorActivity extends AppCompatActivity {

    private MovableTextView quoteTextView;
    private CardView quoteContainerLayout;
    private LinearLayout textColorChangeLayout;
    private Button changeBackroundColorBtn;
    private SeekBar mSeekBar;
    private TextView alignmentEnd, alignmentStart, alignmentCenter;
    private Button pickImage, viewImage;
    private List<Integer> backgroundImageList;
    private View beforeSelectedImageView;
    LinearLayout fontChooseLayout;
    private List<Integer> fontList;
    private TextView bold, itallic, bold_itallic;
    private Button editTextBtn;
    /**
     * Holds the current quote. The same literal is compared in showEditTextDialog to decide
     * whether to prefill the edit box, so the two strings must stay identical.
     */
    private String quoteText = "This is test text\n click to edit";
    /**
     * Comes from the launching intent's "tracker" extra, defaulting to 0 when absent. 0 keeps the
     * placeholder text; any other value takes the "quote" extra instead.
     */
    public int tracker = 0;
    private LinearLayout saveImageLayout;
    /**
     * Stays null until the interstitial load callback succeeds; the save click shows it only when
     * it is non-null.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Flags for which bottom panel is open. Each toggle listener sets both flags, so at most one
     * is ever true; the text panel starts open.
     */
    private boolean isTextLayoutOpen = true;
    private boolean isBackgroundLayoutOpen = false;
    LinearLayout backgroundOpenLayout;
    LinearLayout textOpenLayout;
    private RelativeLayout backgroundLayout;
    private RelativeLayout textLayout;
    /**
     * Sentinel meaning no background has been picked in the current grid sheet. Because it is
     * compared against real adapter positions, it only works while the list holds fewer than 1000
     * images.
     */
    public static final int BEFORE_SELECTED_IMAGE_POSITION_INITIAL = 1000;
    private int beforeSelectedImagePosition = BEFORE_SELECTED_IMAGE_POSITION_INITIAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_editor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Edit status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        quoteTextView = findViewById(R.id.quote_text_view_editor);

        tracker = getIntent().getIntExtra("tracker", 0);
        quoteTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showEditTextDialog();
            }
        });
        if (tracker == 0) {
            quoteTextView.setText(quoteText);
        } else {
            quoteText = getIntent().getStringExtra("quote");
            quoteTextView.setText(quoteText);
        }

        //selecting text color
        textColorChangeLayout = findViewById(R.id.textcolor_layout);
        textColorChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeds the picker with the text's current color, so reopening it starts from the
                // color the user last chose. The listener is attached after show() and applies the
                // chosen color straight to the text view.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(StatusEditorActivity.this, quoteTextView.getCurrentTextColor());
                colorPickerDialog.setAlphaSliderVisible(true);
                colorPickerDialog.show();
                colorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        quoteTextView.setTextColor(color);
                    }
                });
            }
        });

        //changing background color
        quoteContainerLayout = findViewById(R.id.quote_container);
        changeBackroundColorBtn = findViewById(R.id.btn_pick_color);
        changeBackroundColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from opaque white every time rather than from the card's current look. A
                // chosen color replaces any image background previously set on the card.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(StatusEditorActivity.this, Color.parseColor("#ffffff"));
                colorPickerDialog.setAlphaSliderVisible(true);
                colorPickerDialog.show();
                colorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        quoteContainerLayout.setBackgroundColor(color);
                    }
                });
            }
        });


        textOpenLayout = findViewById(R.id.text_bottom_layout);
        textLayout = findViewById(R.id.text_layout);
        textOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the text panel. makeLayoutVisibleOrInvisible hides the background panel
                // in both branches, which is why the background flag is cleared either way.
                if (isTextLayoutOpen) {
                    makeLayoutVisibleOrInvisible(textLayout, false);
                    isBackgroundLayoutOpen = false;
                    isTextLayoutOpen = false;
                } else {
                    makeLayoutVisibleOrInvisible(textLayout, true);
                    isBackgroundLayoutOpen = false;
                    isTextLayoutOpen = true;
                }
            }
        });

        //adjusting text size
        mSeekBar = findViewById(R.id.seekBar);
        // Progress is passed straight to setTextSize, so the slider covers sizes 0 to 50. Setting
        // 20 here happens before the listener is attached, so the view keeps its own initial size
        // until the user drags.
        mSeekBar.setMax(50);
        mSeekBar.setProgress(20);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                quoteTextView.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //text alignment
        alignmentEnd = findViewById(R.id.alignment_end);
        alignmentStart = findViewById(R.id.alignment_start);
        alignmentCenter = findViewById(R.id.alignment_center);

        // Each of the three alignment handlers sets an alignment and then assigns the view its own
        // current text again, leaving the content unchanged.
        alignmentEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quoteTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                quoteTextView.setText(quoteTextView.getText());
            }
        });
        alignmentCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quoteTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                quoteTextView.setText(quoteTextView.getText());
            }
        });
        alignmentStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quoteTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                quoteTextView.setText(quoteTextView.getText());
            }
        });


        //background image sets
        backgroundImageList = new ArrayList<>();
        // Copied into a fresh list because viewImageFunction shuffles it in place. The shuffled
        // order persists between sheets, and adapter positions always index this same list.
        backgroundImageList.addAll(Utils.getBackgroundImageList());

        backgroundOpenLayout = findViewById(R.id.background_open_layout);
        backgroundLayout = findViewById(R.id.background_layout);
        backgroundOpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the text toggle: the text panel is hidden in both branches, so the
                // text flag is cleared either way.
                if (isBackgroundLayoutOpen) {
                    makeLayoutVisibleOrInvisible(backgroundLayout, false);
                    isTextLayoutOpen = false;
                    isBackgroundLayoutOpen = false;
                } else {
                    makeLayoutVisibleOrInvisible(backgroundLayout, true);
                    isTextLayoutOpen = false;
                    isBackgroundLayoutOpen = true;
                }
            }
        });

        //choosing background
        pickImage = findViewById(R.id.btn_choosefrom_gallery);
        viewImage = findViewById(R.id.from_image_list);
        pickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only launches the picker; the picked image arrives later in onActivityResult.
                pickImage();
            }
        });
        viewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewImageFunction();
            }
        });


        //changing text style
        fontList = Utils.getFonts();
        fontChooseLayout = findViewById(R.id.fontChooseLayout);

        fontChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on every click. Tapping a row loads that font resource,
                // applies it to the quote and closes the dialog.
                Dialog fontChooseDialog = new Dialog(StatusEditorActivity.this);
                fontChooseDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_border);
                fontChooseDialog.setContentView(R.layout.choose_font_dialog);
                RecyclerView recyclerView = fontChooseDialog.findViewById(R.id.font_choose_recyclerview);
                AdapterFont adapterFont = new AdapterFont(fontList);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatusEditorActivity.this));
                recyclerView.setAdapter(adapterFont);
                adapterFont.setOnItemClickListner(new AdapterFont.onItemClickListner() {
                    @Override
                    public void onCardClick(int position) {
                        Typeface customFont = ResourcesCompat.getFont(StatusEditorActivity.this, fontList.get(position));
                        quoteTextView.setTypeface(customFont);
                        fontChooseDialog.dismiss();
                    }
                });
                fontChooseDialog.setCancelable(true);
                fontChooseDialog.show();
            }
        });

        //changing font bold or italic
        bold = findViewById(R.id.textstyle_bold);
        bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each style button applies its style on top of the current typeface rather than a
                // fixed family, so a font chosen earlier is kept. This one applies bold, the next
                // italic, the third bold italic.
                quoteTextView.setTypeface(quoteTextView.getTypeface(), Typeface.BOLD);
            }
        });
        itallic = findViewById(R.id.textstyle_itallic);
        itallic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quoteTextView.setTypeface(quoteTextView.getTypeface(), Typeface.ITALIC);
            }
        });
        bold_itallic = findViewById(R.id.textstyle_normol);
        bold_itallic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quoteTextView.setTypeface(quoteTextView.getTypeface(), Typeface.BOLD_ITALIC);
            }
        });

        //editing text
        editTextBtn = findViewById(R.id.edit_status_btn);
        editTextBtn.setOnClickListener(view -> {
            showEditTextDialog();
        });


        saveImageLayout = findViewById(R.id.save_image_layout);
        // When the interstitial is loaded it is shown, and the save still runs immediately in the
        // same click. An exception from capture, such as a card with zero width or height,
        // surfaces as a toast with its message; saveImage handles its own write failures.
        saveImageLayout.setOnClickListener(view -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(StatusEditorActivity.this);
            }
            try {
                Bitmap screenshotImage = getBitmapFromView(quoteContainerLayout);
                saveImage(screenshotImage);
            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Ads are requested only inside the initialization callback, so neither the banner nor the
        // interstitial loads before MobileAds is ready. The interstitial field is filled
        // asynchronously and stays null if loading fails.
        MobileAds.initialize(StatusEditorActivity.this, initializationStatus -> {
            AdView mAdView = findViewById(R.id.banner_container_editor);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest1);


            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getResources().getString(R.string.admob_intrestrial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            super.onAdLoaded(interstitialAd);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                        }
                    });
        });
    }

    /**
     * Opens a fresh edit dialog. The watcher copies each non-empty edit into quoteText, and OK
     * pushes quoteText to the view only when the box isn't empty. For example, clearing the box
     * leaves quoteText at its last non-empty value, and OK then shows an error instead of
     * applying. Dismissing without OK leaves the view unchanged, though quoteText already holds
     * the typed text.
     */
    private void showEditTextDialog() {
        Dialog dialog = new Dialog(StatusEditorActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round_border);
        dialog.setContentView(R.layout.edit_text_dialog);
        Button dialogButton = dialog.findViewById(R.id.ok_btn_edittext_dialog);
        dialog.setCancelable(true);
        EditText text = dialog.findViewById(R.id.edittext);
        // Prefills only once the view no longer shows the placeholder, so the first edit starts
        // from an empty box.
        if (!quoteTextView.getText().toString().equals("This is test text\n click to edit")) {
            text.setText(quoteText);
        }
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    quoteText = charSequence.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialogButton.setOnClickListener(view -> {
            if (text.getText().toString().isEmpty()) {
                text.setError("Please enter any text");
                Toast.makeText(StatusEditorActivity.this, "Textfield cannot be empty", Toast.LENGTH_SHORT).show();
            } else {
                quoteTextView.setText(quoteText);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the bundled backgrounds in a three-column grid after shuffling the list in place.
     * Tapping one applies it to the card at once; the ok button only closes the sheet. The adapter
     * receives the shuffled list, so a tapped position maps back to the same resource id through
     * backgroundImageList.get.
     */
    private void viewImageFunction() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.change_background_dialog);
        dialog.setDismissWithAnimation(true);
        RecyclerView recyclerView = dialog.findViewById(R.id.background_change_recyclerview);
        Button okbtn = dialog.findViewById(R.id.ok_btn);

        Collections.shuffle(backgroundImageList, new Random());
        AdapterBackgroundImage adapterBackgroundImage = new AdapterBackgroundImage(backgroundImageList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapterBackgroundImage);

        adapterBackgroundImage.setOnImageClickListner(new AdapterBackgroundImage.onImageClickListner() {
            @Override
            public void onImageClick(int position, View view) {
                // The ok button appears only after the first pick in this sheet.
                okbtn.setVisibility(View.VISIBLE);
                // Hides the view the adapter passed for the previous pick, so only one selection
                // marker shows. The sentinel check skips this on the first pick, when no previous
                // view exists.
                if (beforeSelectedImagePosition != BEFORE_SELECTED_IMAGE_POSITION_INITIAL) {
                    beforeSelectedImageView.setVisibility(View.INVISIBLE);
                }
                beforeSelectedImagePosition = position;
                beforeSelectedImageView = view;
                Log.d("TAG", "onImageClick: " + position);
                view.setVisibility(View.VISIBLE);
                quoteContainerLayout.setBackground(getDrawable(backgroundImageList.get(position)));
            }
        });

        // Resets selection tracking on dismiss, so the next sheet, built with new item views,
        // doesn't try to hide a view from this one.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                beforeSelectedImagePosition = BEFORE_SELECTED_IMAGE_POSITION_INITIAL;
                beforeSelectedImageView = null;
            }
        });


        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the editor; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks both panels, hiding each one that isn't the target and showing or hiding the target as
     * makeVisible says, so at most one panel is visible afterwards. Matching is by reference:
     * passing any other view hides both panels.
     */
    private void makeLayoutVisibleOrInvisible(View view, boolean makeVisible) {
        List<View> views = new ArrayList<>();
        views.add(textLayout);
        views.add(backgroundLayout);
        for (View v : views) {
            if (v == view) {
                if (makeVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Launches the gallery-only picker with cropping and caps the result at 600 by 500 pixels. The
     * chosen image comes back through onActivityResult.
     */
    public void pickImage() {
        ImagePicker.Companion.with(this)
                .galleryOnly().crop()
                .maxResultSize(600, 500)
                .start();
    }

    @SuppressLint("WrongThread")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final Uri uri = data.getData();
                if (uri != null) {

                    Glide.with(this).load(uri).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            quoteContainerLayout.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
            }
        }
    }


    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, so the capture
     * matches what is on screen. A view not yet laid out has width or height 0, which makes
     * createBitmap throw. Example: a 1080 by 1080 card takes 1080 × 1080 × 4 bytes, about 4.7 MB.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a full-quality JPEG, then shows the saved sheet with the resulting
     * path. Any failure in either branch ends in a toast rather than propagating to the caller.
     */
    private void saveImage(Bitmap finalBitmap) {
        // Before Q, true only when both read and write are denied; if either one is granted, the
        // save goes ahead. From Q on, the MediaStore path needs no storage permission.
        boolean permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED);
        if (permission) {
            // the request is answered asynchronously; the user saves again once granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, QuoteDetailActivity.REQ_CODE_STORAGE);
        } else {
            try {
                // From Q on, inserts a MediaStore row under DCIM/<folder> and writes the JPEG
                // through the URI it returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The name appends Date.toString output, which contains spaces and colons and
                    // changes every second, so saves made in different seconds get different
                    // names.
                    String fileName = "sadstatus" + Calendar.getInstance().getTime();
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + Constants.FOLDER_NAME);

                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    OutputStream fos = resolver.openOutputStream(imageUri);
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                    showBottomSavedDialog(finalBitmap, "DCIM/" + Constants.FOLDER_NAME
                            + "/" + fileName + ".jpg");
                } else {
                    // Before Q, writes directly to a folder at the external storage root, which
                    // relies on the legacy storage permission checked above.
                    File myDir = new File(Environment.getExternalStorageDirectory()
                            + File.separator + Constants.FOLDER_NAME);
                    // A failure to create the folder is only logged. The write below then throws,
                    // and the outer catch shows its toast.
                    if (!(myDir.exists() || myDir.isDirectory())) {
                        if (myDir.mkdirs()) {
                            Log.i("CreateDir", "App dir created");
                        } else {
                            Log.w("CreateDir", "Unable to create app dir!");
                        }
                    } else {
                        Log.i("CreateDir", "App dir already exists");
                    }
                    String fileName = "sadstatus" + Calendar.getInstance().getTime();
                    String finalPath = Environment.getExternalStorageDirectory()
                            + "/" + Constants.FOLDER_NAME
                            + "/" + fileName + ".jpg";
                    File file = new File(finalPath);


                    // Failures here print a stack trace and go on to the outer toast.
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);


                        out.flush();
                        out.close();
                        showBottomSavedDialog(finalBitmap, finalPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown so the outer catch shows the user-facing toast; the saved sheet
                        // is never shown for a failed write.
                        throw e;
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Couldnot save image\nsomething went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the saved path and offers rate, which opens this app's store page, and share of the
     * same in-memory bitmap. Each action closes the sheet after it runs.
     */
    void showBottomSavedDialog(Bitmap bitmap, String savedPath) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.saved_bottom_dialog);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setDismissWithAnimation(true);

        Button rate = bottomSheetDialog.findViewById(R.id.rateBtn);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument 1 selects the app-details branch in rateUs.
                rateUs(1);
                bottomSheetDialog.dismiss();
            }
        });

        Button share = bottomSheetDialog.findViewById(R.id.shareBtn);
        share.setOnClickListener(view -> {
            shareImage(bitmap);
            bottomSheetDialog.dismiss();
        });
        TextView savedText = bottomSheetDialog.findViewById(R.id.save_subheding);
        savedText.setText("Succesfully saved to " + savedPath);
        bottomSheetDialog.show();
    }

    private void shareImage(Bitmap bitmap) {
        String path = getExternalCacheDir() + File.separator + "sad-status-image.jpg";
        File f = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);


            out.flush();
            out.close();
        } catch (Exception e) {
            // If writing fails, nothing is shared.
            e.printStackTrace();
            return;
        }

        path = f.getPath();
        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.setType("image/*");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoURI = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", f);
            myIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            myIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
        }
        // Adds a hashtag line with the app name alongside the image.
        myIntent.putExtra(Intent.EXTRA_TEXT, "#Via " + getString(R.string.app_name));
        startActivity(Intent.createChooser(myIntent, "Share via"));

    }

    /**
     * The parameter shadows the tracker field, so only the argument matters here. 1 opens this
     * app's details page; any other value opens a developer page. The market: scheme is tried
     * first, and if no app handles it, the same page opens as a web store URL.
     */
    private void rateUs(int tracker) {
        Uri uri = null;
        if (tracker == 1) {
            uri = Uri.parse("market://details?id=" + getPackageName());
        } else {
            uri = Uri.parse("market://developer?id=" + "ExampleStudio");
        }
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            //if any error through send to direct website
            if (tracker == 1) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + "ExampleStudio")));
            }
        }
    }
}
