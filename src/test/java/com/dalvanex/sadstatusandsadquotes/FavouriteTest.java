/*
 * Robolectric tests of the favourites screen, reached through the drawer of a fully set-up
 * MainActivity: the empty state, listing and unliking stored favourites, and saving a quote card
 * as an image through MediaStore from Android 10 and into a folder under external storage before
 * it. Favourites are written through DbHelper on the app context before the activity opens, so the
 * list reads them when the screen is created. Each test builds its own activity; the older-Android
 * save test forces SDK_INT to P and restores it in a finally block.
 */
package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.sadstatusandsadquotes.database.DbHelper;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;
import com.dalvanex.sadstatusandsadquotes.utils.Constants;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** The favourites screen and its own like and save paths. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    /**
     * performIdentifierAction fires the navigation listener as a drawer tap would, and the idle
     * runs posted main-looper work so the list is filled before the test reads it.
     */
    private MainActivity openFavourites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.home_recyclerView_favourite);
    }

    @Test
    public void emptyFavouritesShowNoFavouritesText() {
        MainActivity activity = openFavourites();
        // With no stored favourites the adapter has 0 rows and the empty-state text shows.
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_fav_text).getVisibility());
    }

    @Test
    public void likedQuotesAreListedAndUnlikeRemovesTheRow() {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        QuotesModal first = new QuotesModal("Rain knows my name.", "Sad");
        db.insertIntoFavourite(first);
        db.insertIntoFavourite(new QuotesModal("Roads heal what words can't.", "Bike"));
        MainActivity activity = openFavourites();
        assertEquals(View.GONE, activity.findViewById(R.id.no_fav_text).getVisibility());
        // Child 0 is the first quote inserted, so cards follow insert order.
        View card = list(activity).getChildAt(0);
        assertEquals("Rain knows my name.", ((TextView) card.findViewById(R.id.quote_text_view)).getText().toString());

        // Unliking removes the row from the table and from the adapter, leaving 2 - 1 = 1 row.
        card.findViewById(R.id.favourite_layout).performClick();
        assertFalse(db.checkFavourite(first));
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void saveShowsSavedSheetThatSharesTheSavedImage() {
        new DbHelper(RuntimeEnvironment.getApplication()).insertIntoFavourite(new QuotesModal("Rain knows my name.", "Sad"));
        MainActivity activity = openFavourites();
        Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"); // the test's first insert
        boolean[] closed = {false};
        // The registered stream lets the MediaStore write succeed, and the close override records
        // that the save closed its stream.
        shadowOf(activity.getContentResolver()).registerOutputStream(saved, new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        View card = list(activity).getChildAt(0);
        card.findViewById(R.id.save_layout).performClick(); // no storage permission needed from Android 10
        assertEquals("Saved", ((TextView) card.findViewById(R.id.save_text)).getText().toString());
        assertTrue(closed[0]);
        // The saved sheet is the latest dialog shown, and its text names the DCIM path.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.save_subheding)).getText().toString().startsWith("Succesfully saved to DCIM/"));

        // Sharing from the sheet starts a chooser wrapping a send intent whose stream is the same
        // URI the image was saved under.
        sheet.findViewById(R.id.shareBtn).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveBeforeAndroid10WritesTheAppFolderAndSaysWhenItCannot() throws Exception {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        db.insertIntoFavourite(new QuotesModal("Rain knows my name.", "Sad"));
        db.insertIntoFavourite(new QuotesModal("Roads heal what words can't.", "Bike"));
        MainActivity activity = openFavourites();
        // Below Android 10 the save path needs the storage permission, so it is granted before the
        // save.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME);
        View first = list(activity).getChildAt(0);
        View second = list(activity).getChildAt(1);
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to P through reflection takes the pre-Android-10 branch; the finally
        // restores the real value so later tests in the run are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            first.findViewById(R.id.save_layout).performClick();
            File[] files = folder.listFiles();
            // The first save writes exactly one non-empty file into the app folder.
            assertEquals(1, files.length);
            assertTrue(files[0].length() > 0);
            assertEquals("Saved", ((TextView) first.findViewById(R.id.save_text)).getText().toString());

            // Replacing the folder with a plain file of the same name makes the second save fail.
            assertTrue(files[0].delete() && folder.delete() && folder.createNewFile()); // a file, not a folder
            second.findViewById(R.id.save_layout).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // After the failure the label stays "Save" and a toast reports it.
        assertEquals("Save", ((TextView) second.findViewById(R.id.save_text)).getText().toString());
        assertEquals("Couldnot save image\nsomething went wrong", ShadowToast.getTextOfLatestToast());
    }
}
