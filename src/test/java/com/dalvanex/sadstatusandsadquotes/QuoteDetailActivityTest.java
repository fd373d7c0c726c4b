/*
 * Exercises QuoteDetailActivity, the list of one category's quotes. Each test opens it with an
 * intent carrying category, filename and backtag extras, then clicks controls on the first
 * laid-out card. Outcomes are read from Robolectric shadows and storage: started intents for
 * share, edit and back, the latest popup menu, requested permissions, toasts, the clipboard, the
 * DbHelper favourites table and files under external storage. open drains the looper after setup
 * so the list is bound before firstCard reads child 0. choose answers a popup through its
 * listener, so it must follow the click that showed that popup.
 */
package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.sadstatusandsadquotes.adapter.QuoteDetailAdapter;
import com.dalvanex.sadstatusandsadquotes.database.DbHelper;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;
import com.dalvanex.sadstatusandsadquotes.utils.Constants;
import com.dalvanex.sadstatusandsadquotes.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The actions on a category's quote list, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailActivityTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }

    private QuoteDetailActivity open(String category, String filename, int backtag) {
        // backtag decides what leaving the screen does: the last test shows 0 finishes with no new
        // activity, while 2 finishes and starts MainActivity.
        Intent intent = new Intent().putExtra("category", category).putExtra("filename", filename).putExtra("backtag", backtag);
        QuoteDetailActivity activity = Robolectric.buildActivity(QuoteDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(QuoteDetailActivity activity) {
        return activity.findViewById(R.id.quote_detail_recyclerview);
    }

    /** The first quote card laid out on screen. */
    private View firstCard(QuoteDetailActivity activity) {
        // Child 0 is the first view laid out during setup. In both lists used here, position 0 is
        // a quote row, not an ad row.
        return list(activity).getChildAt(0);
    }

    private String quoteOf(View card) {
        return ((TextView) card.findViewById(R.id.quote_text_view)).getText().toString();
    }

    private void choose(int menuItem) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the chosen item instead of tapping inside
        // the popup window. ShadowPopupMenu only holds a popup after a preceding click has shown
        // one.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuItem));
    }

    @Test
    public void listShowsCategoryQuotesShuffledWithAdRowsAndCapitalisedTitle() {
        // The mixed-case category "sAD love" becomes the title "Sad love": first letter upper
        // case, the rest lower case. The asset is picked by the separate filename "sad".
        QuoteDetailActivity activity = open("sAD love", "sad", 0);
        assertEquals("Sad love", activity.getSupportActionBar().getTitle().toString());
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // 20 quotes: ad rows at 8 and 16 only.
        assertEquals(22, adapter.getItemCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Ad rows sit at adapter positions 8 and 16. The 20 quotes fill positions 0–7, 9–15
            // and 17–21, making 22 items.
            boolean adSlot = i == 8 || i == 16;
            assertEquals(adSlot ? QuoteDetailAdapter.NATIVE_ADS_ITEM_VIEW : QuoteDetailAdapter.QUOTE_ITEM_VIEW, adapter.getItemViewType(i));
            if (!adSlot) {
                // Each quote position is bound into a fresh holder rather than read from laid-out
                // children, so positions past the screen are checked too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list(activity), QuoteDetailAdapter.QUOTE_ITEM_VIEW);
                adapter.bindViewHolder(holder, i);
                shown.add(quoteOf(holder.itemView));
            }
        }
        List<String> asset = new ArrayList<>();
        for (QuotesModal modal : Utils.getQuoteListFromAssets("sad", activity, "sAD love")) {
            asset.add(modal.getQuote());
        }
        // Comparing as sets checks the same quotes appear without fixing their order, since the
        // list is shuffled. The size check confirms all 20 quote rows are filled.
        assertEquals(new HashSet<>(asset), new HashSet<>(shown));
        assertEquals(20, shown.size());

        // Eight quotes or fewer get no ad row.
        RecyclerView.Adapter small = list(open("Bike", "bike", 0)).getAdapter();
        // The bike asset yields 3 rows, and every one is a quote row.
        assertEquals(3, small.getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(QuoteDetailAdapter.QUOTE_ITEM_VIEW, small.getItemViewType(i));
        }
    }

    @Test
    public void likeStoresQuoteAndUnlikeRemovesIt() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        View card = firstCard(activity);
        // The modal is rebuilt from the card's text and the category, the two values
        // checkFavourite is given here.
        QuotesModal quote = new QuotesModal(quoteOf(card), "Bike");
        DbHelper db = new DbHelper(activity);
        TextView likeText = card.findViewById(R.id.favourite_text);

        // Each click toggles the favourite. The first stores the quote and relabels the card
        // Liked; the second removes it and relabels it Like.
        card.findViewById(R.id.favourite_layout).performClick();
        assertTrue(db.checkFavourite(quote));
        assertEquals("Liked", likeText.getText().toString());
        card.findViewById(R.id.favourite_layout).performClick();
        assertFalse(db.checkFavourite(quote));
        assertEquals("Like", likeText.getText().toString());

        // A row that showed a liked quote, bound again to a quote that is not liked, shows it as not liked.
        db.insertIntoFavourite(quote);
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list(activity), QuoteDetailAdapter.QUOTE_ITEM_VIEW);
        // Binding position 0 and then position 1 into one holder imitates recycling. The like
        // label has to be set again on every bind, or the liked state would carry over.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("Like", ((TextView) row.itemView.findViewById(R.id.favourite_text)).getText().toString());

        // A quote liked earlier shows as liked when the list opens again.
        for (QuotesModal modal : Utils.getQuoteListFromAssets("bike", activity, "Bike")) {
            db.insertIntoFavourite(modal);
        }
        // Every bike quote was stored just above, so whichever quote the reshuffled list puts
        // first is a favourite.
        View reopened = firstCard(open("Bike", "bike", 0));
        assertEquals("Liked", ((TextView) reopened.findViewById(R.id.favourite_text)).getText().toString());
    }

    @Test
    public void shareAsTextSendsTheQuote() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        View card = firstCard(activity);
        card.findViewById(R.id.share_layout).performClick();
        choose(R.id.share_as_text_menu);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser. The ACTION_SEND intent carrying the quote is nested in
        // its EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(quoteOf(card), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAsImageSendsCardJpegThroughFileProvider() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        firstCard(activity).findViewById(R.id.share_layout).performClick();
        choose(R.id.share_as_image_menu);
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI whose authority is the package name plus
        // ".provider", captioned "#Via" and the app name.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertEquals("#Via " + activity.getString(R.string.app_name), sent.getStringExtra(Intent.EXTRA_TEXT));
        // The card is rendered to sad-status-image.jpg in the external cache directory. A non-zero
        // length shows the file was written.
        File jpeg = new File(activity.getExternalCacheDir(), "sad-status-image.jpg");
        assertTrue(jpeg.length() > 0);
    }

    @Test
    public void saveAsksPermissionThenWritesCardImage() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        View card = firstCard(activity);
        card.findViewById(R.id.save_layout).performClick();
        // Without the permission, the first click only requests WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, the same click writes exactly one .jpg into Constants.FOLDER_NAME under
        // external storage and changes the label to Saved.
        card.findViewById(R.id.save_layout).performClick();
        assertEquals("Saved", ((TextView) card.findViewById(R.id.save_text)).getText().toString());
        File[] saved = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndLeavesTheCardUnmarked() throws Exception {
        // A plain file occupies the path the save folder needs, so writing the image fails and the
        // failure path runs.
        assertTrue(new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME).createNewFile()); // a file, not a folder
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View card = firstCard(activity);
        card.findViewById(R.id.save_layout).performClick();
        assertEquals("Save", ((TextView) card.findViewById(R.id.save_text)).getText().toString());
        // On failure the label stays Save and this toast is shown.
        assertEquals("Couldnot save image\nsomething went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyPutsQuoteOnClipboard() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        View card = firstCard(activity);
        card.findViewById(R.id.copy_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The card's quote text becomes the first item of the primary clip, and a confirming toast
        // follows.
        assertEquals(quoteOf(card), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardShowsListBackgroundAndTapRecolours() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        View container = firstCard(activity).findViewById(R.id.quote_container);
        // The list's background image loads asynchronously, and until it arrives the container
        // holds a ColorDrawable. The loop waits up to 200 rounds of 10 ms for that to change.
        for (int i = 0; i < 200 && container.getBackground() instanceof ColorDrawable; i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("a background image from the list", container.getBackground() instanceof ColorDrawable);
        // A tap on the container replaces the image with a plain ColorDrawable.
        container.performClick();
        assertTrue(container.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void editOpensEditorWithTheQuote() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        View card = firstCard(activity);
        card.findViewById(R.id.more_ImageView).performClick();
        // Edit sits in the more menu. The intent it starts is built into an editor whose text view
        // must show this card's quote.
        choose(R.id.edit_more_menu);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StatusEditorActivity editor = Robolectric.buildActivity(StatusEditorActivity.class, intent).setup().get();
        assertEquals(quoteOf(card), ((TextView) editor.findViewById(R.id.quote_text_view_editor)).getText().toString());
    }

    @Test
    public void upLeavesAndBacktagTwoReturnsToMain() {
        QuoteDetailActivity activity = open("Bike", "bike", 0);
        // With backtag 0, up via android.R.id.home finishes the screen and starts no other
        // activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        QuoteDetailActivity fromLink = open("Bike", "bike", 2);
        // With backtag 2, back finishes the screen and also starts MainActivity.
        fromLink.onBackPressed();
        assertTrue(fromLink.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(fromLink).getNextStartedActivity().getComponent().getClassName());
    }
}
