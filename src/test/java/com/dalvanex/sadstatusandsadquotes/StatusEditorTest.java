/*
 * Exercises StatusEditorActivity, opened the way the drawer opens it: MainActivity fires its
 * nav_editor action, and the recorded intent builds the editor. Views are clicked and the looper
 * is drained after each click. Dialogs are reached through ShadowDialog's latest dialog, so code
 * that reads a dialog must come right after the click that opened it. pickColor walks the picker's
 * view tree for its sliders and OK button. saveWithPermission grants storage permissions before
 * clicking save and returns the bottom sheet that appears. Native graphics mode is on so bitmaps
 * and compressed images hold real pixels.
 */
package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.sadstatusandsadquotes.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The status editor and the rate button of its saved sheet; the editor is opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusEditorTest {

    private StatusEditorActivity editor;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }

    private void openEditorFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_editor, 0);
        // The drawer only records the intent. Building it into a separate controller gives the
        // editor exactly the drawer's extras.
        editor = Robolectric.buildActivity(StatusEditorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MovableTextView quote() {
        return editor.findViewById(R.id.quote_text_view_editor);
    }

    private View container() {
        return editor.findViewById(R.id.quote_container);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private static void collect(View view, List<View> into) {
        // The walk is depth-first, parent before children, so views come in layout order.
        // pickColor relies on that order to take the first three SeekBars as red, green and blue.
        into.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Moves the open colour picker's R, G, B sliders (alpha stays opaque) and presses OK. */
    private static void pickColor(int red, int green, int blue) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        int slider = 0;
        for (View v : views) {
            // The counter stops at three, so any later SeekBar keeps its value. For pickColor(200,
            // 10, 20), the first slider gets 200, the second 10 and the third 20.
            if (v instanceof SeekBar && slider < 3) ((SeekBar) v).setProgress(new int[]{red, green, blue}[slider++]);
        }
        // The confirm button is found by its text "OK". The assertion then checks that the click
        // closed the picker.
        for (View v : views) if (v instanceof Button && ((Button) v).getText().toString().equals("OK")) v.performClick();
        assertFalse(picker.isShowing());
    }

    private BottomSheetDialog saveWithPermission() {
        // Read and write storage are both granted before the click, so the save runs without a
        // permission request and opens its result sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.save_image_layout);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editDialogAppliesTextAndRefusesEmptyText() {
        openEditorFromDrawer();
        assertEquals("This is test text\n click to edit", quote().getText().toString());
        quote().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edittext);
        // The edit field opens empty even though the text view shows the placeholder.
        assertEquals("", field.getText().toString());
        field.setText("Tears dry");
        dialog.findViewById(R.id.ok_btn_edittext_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Tears dry", quote().getText().toString());

        quote().performClick();
        dialog = ShadowDialog.getLatestDialog();
        field = dialog.findViewById(R.id.edittext);
        // Empty text sets an error on the field, shows a toast and keeps the dialog open. The
        // quote keeps its previous value.
        field.setText("");
        dialog.findViewById(R.id.ok_btn_edittext_dialog).performClick();
        assertEquals("Please enter any text", field.getError().toString());
        assertEquals("Textfield cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("Tears dry", quote().getText().toString());
    }

    @Test
    public void colourPickersRecolourTextAndBackground() {
        openEditorFromDrawer();
        click(R.id.textcolor_layout);
        pickColor(200, 10, 20);
        // Color.rgb builds an opaque colour, so an exact match also shows the alpha slider stayed
        // at full.
        assertEquals(Color.rgb(200, 10, 20), quote().getCurrentTextColor());
        click(R.id.btn_pick_color);
        pickColor(0, 120, 60);
        // The background picker puts a ColorDrawable on the container, and its colour is compared.
        assertEquals(Color.rgb(0, 120, 60), ((ColorDrawable) container().getBackground()).getColor());
    }

    @Test
    public void sizeAlignmentAndStyleControlsChangeTheText() {
        openEditorFromDrawer();
        ((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(35);
        // Seek bar progress is used as a size in sp. Progress 35 is converted to pixels with the
        // display metrics and must match the text size within 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 35, editor.getResources().getDisplayMetrics());
        assertEquals(px, quote().getTextSize(), 0.01f);

        // Bold and italic each set their own style, and the third style button yields BOLD_ITALIC.
        click(R.id.textstyle_bold);
        assertEquals(Typeface.BOLD, quote().getTypeface().getStyle());
        click(R.id.textstyle_itallic);
        assertEquals(Typeface.ITALIC, quote().getTypeface().getStyle());
        click(R.id.textstyle_normol);
        assertEquals(Typeface.BOLD_ITALIC, quote().getTypeface().getStyle());

        click(R.id.alignment_end);
        // Start and end use TEXT_START and TEXT_END, which follow the direction of the text rather
        // than the layout.
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, quote().getTextAlignment());
        click(R.id.alignment_center);
        assertEquals(View.TEXT_ALIGNMENT_CENTER, quote().getTextAlignment());
        click(R.id.alignment_start);
        assertEquals(View.TEXT_ALIGNMENT_TEXT_START, quote().getTextAlignment());
    }

    @Test
    public void fontListRowSetsItsTypefaceAndCloses() {
        openEditorFromDrawer();
        click(R.id.fontChooseLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.font_choose_recyclerview);
        assertEquals(Utils.getFonts().size(), list.getAdapter().getItemCount());
        // Position 1 already has a holder because the dialog laid out its list. Tapping that card
        // applies the font at index 1 of Utils.getFonts. assertSame expects getFont to return the
        // same Typeface instance the editor applied, and the tap also closes the dialog.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.font_cardView).performClick();
        assertSame(ResourcesCompat.getFont(editor, Utils.getFonts().get(1)), quote().getTypeface());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void builtInBackgroundsMarkTheTappedOneAndApplyIt() {
        openEditorFromDrawer();
        Drawable before = container().getBackground();
        click(R.id.from_image_list);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = sheet.findViewById(R.id.background_change_recyclerview);
        assertEquals(Utils.getBackgroundImageList().size(), grid.getAdapter().getItemCount());
        Button ok = sheet.findViewById(R.id.ok_btn);
        // OK stays hidden until a background is tapped. A tap marks that item, applies it to the
        // container at once and reveals OK.
        assertEquals(View.GONE, ok.getVisibility());

        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.image_background_recyclerview_item).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.selectedImage).getVisibility());
        assertEquals(View.VISIBLE, ok.getVisibility());
        Drawable firstBackground = container().getBackground();
        assertNotSame(before, firstBackground);

        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.image_background_recyclerview_item).performClick();
        // Tapping a second item makes the first item's mark INVISIBLE, so only one item is marked.
        // The new background replaces the previous one, and OK then closes the sheet.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.selectedImage).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.selectedImage).getVisibility());
        assertNotSame(firstBackground, container().getBackground());
        ok.performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void galleryPickAsksForAnImageAndShowsTheResult() throws Exception {
        openEditorFromDrawer();
        click(R.id.btn_choosefrom_gallery);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());

        File png = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 8 by 8 PNG is written to the cache directory so the file URI returned as the
            // result decodes to an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawable before = container().getBackground();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Polls up to 100 times, 50 ms apart, until the container's background object has changed.
        for (int i = 0; i < 100 && container().getBackground() == before; i++) { // Glide decodes off the main thread
            idle();
            Thread.sleep(50);
        }
        assertNotSame(before, container().getBackground());
    }

    @Test
    public void dragMovesTheTextWithoutOpeningTheDialogButATapOpensIt() {
        openEditorFromDrawer();
        MovableTextView text = quote();
        float x = text.getX(), y = text.getY();
        // Down at (10,10) and move to (30,40) shift the view by 20 and 30, the same distances the
        // pointer moved. An up that follows a move counts as a drag, not a tap, so no dialog
        // opens.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 30, 40, 0));
        assertEquals(x + 20, text.getX(), 0.01f);
        assertEquals(y + 30, text.getY(), 0.01f);
        assertNull(ShadowDialog.getLatestDialog());

        // A down and an up at the same point with no move between counts as a tap and opens the
        // edit dialog.
        text.dispatchTouchEvent(MotionEvent.obtain(30, 30, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(30, 40, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void panelTabsShowOnePanelAtATime() {
        openEditorFromDrawer();
        View textPanel = editor.findViewById(R.id.text_layout);
        View backgroundPanel = editor.findViewById(R.id.background_layout);
        // The text panel is visible first. Its tab hides it when it is showing and shows it when
        // it is not, hiding the background panel. The background tab shows the background panel
        // and leaves the text panel hidden.
        assertEquals(View.VISIBLE, textPanel.getVisibility());
        assertEquals(View.INVISIBLE, backgroundPanel.getVisibility());
        click(R.id.text_bottom_layout);
        assertEquals(View.INVISIBLE, textPanel.getVisibility());
        click(R.id.background_open_layout);
        assertEquals(View.VISIBLE, backgroundPanel.getVisibility());
        assertEquals(View.INVISIBLE, textPanel.getVisibility());
        click(R.id.text_bottom_layout);
        assertEquals(View.VISIBLE, textPanel.getVisibility());
        assertEquals(View.INVISIBLE, backgroundPanel.getVisibility());
    }

    @Test
    public void saveNeedsNoStoragePermissionFromAndroid10AndAsksForItBefore() {
        openEditorFromDrawer();
        // At the runner's default SDK level, saving requests no permission and shows the sheet at
        // once.
        click(R.id.save_image_layout);
        assertNull(shadowOf(editor).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to P by reflection and restored in finally so later code sees the real
        // level. At P, the save click requests WRITE_EXTERNAL_STORAGE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(R.id.save_image_layout);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(Arrays.asList(shadowOf(editor).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void saveWritesTheImageAndTheSheetSharesIt() {
        openEditorFromDrawer();
        boolean[] closed = {false};
        // Registering this stream for the images URI ending in 1 captures the bytes the editor
        // writes for its insert. The overridden close records that the editor closed the stream
        // after writing.
        ByteArrayOutputStream written = new ByteArrayOutputStream() { // the test's first insert gets id 1
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        shadowOf(editor.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        BottomSheetDialog sheet = saveWithPermission();
        // Every JPEG stream starts with the marker bytes FF D8, so the first byte is checked
        // against 0xFF.
        assertEquals((byte) 0xFF, written.toByteArray()[0]); // JPEG, as the entry's type says
        assertTrue(closed[0]);
        // The MediaStore entry is filed under DCIM/SadStatus through RELATIVE_PATH. The sheet's
        // text names that folder and a file name beginning with sadstatus.
        assertEquals("DCIM/SadStatus", shadowOf(editor.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(((TextView) sheet.findViewById(R.id.save_subheding)).getText().toString()
                .startsWith("Succesfully saved to DCIM/SadStatus/sadstatus"));

        // Share sends the saved image inside a chooser as a content URI with the package's
        // ".provider" authority, captioned "#Via" and the app name. It also closes the sheet.
        sheet.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(editor.getPackageName() + ".provider", stream.getAuthority());
        assertEquals("#Via " + editor.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWithoutAStore() {
        openEditorFromDrawer();
        String id = editor.getPackageName();
        saveWithPermission().findViewById(R.id.rateBtn).performClick();
        Intent market = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + id, market.getDataString());

        // Now nothing answers market://, only a browser answers http://.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(editor.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(browser, web);
        saveWithPermission().findViewById(R.id.rateBtn).performClick();
        Intent page = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + id, page.getDataString());
    }
}
