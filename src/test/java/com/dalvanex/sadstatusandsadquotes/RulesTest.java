/*
 * Checks two pieces directly, with no activity: DbHelper's favourites table and AdapterCategory's
 * filter. The filter helper starts the filter, waits for its completion callback, then reads the
 * list object the adapter was built with. The assertions therefore rely on the filter changing
 * that list in place.
 */
package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.dalvanex.sadstatusandsadquotes.adapter.AdapterCategory;
import com.dalvanex.sadstatusandsadquotes.database.DbHelper;
import com.dalvanex.sadstatusandsadquotes.model.CategoryModal;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The favourites store and the category filter that liking, favourites and search rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void favouritesKeepDuplicatesRemoveAllMatchesAndTakeApostrophes() {
        // Two inserts of the Sad quote plus one under Hate give 3 rows. Removing the Sad quote
        // deletes both Sad copies but leaves the Hate row, so removal matches quote and category
        // together. The apostrophe in the text is stored and read back unchanged.
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        QuotesModal quote = new QuotesModal("I'm fine, she said.", "Sad");
        QuotesModal sameQuoteOtherCategory = new QuotesModal("I'm fine, she said.", "Hate");
        db.insertIntoFavourite(quote);
        db.insertIntoFavourite(quote);
        db.insertIntoFavourite(sameQuoteOtherCategory);
        assertEquals(3, db.getFavouriteQuoteList().size());
        assertTrue(db.checkFavourite(quote));

        db.removeFromFavourite(quote);
        assertFalse(db.checkFavourite(quote));
        List<QuotesModal> left = db.getFavouriteQuoteList();
        assertEquals(1, left.size());
        assertEquals("Hate", left.get(0).getCategory());
        assertEquals("I'm fine, she said.", left.get(0).getQuote());
    }

    private List<String> filter(AdapterCategory adapter, List<CategoryModal> shown, String text) {
        // The one-element array lets the lambda set a flag. The result is published on the main
        // looper, so the loop idles it, at most 200 times, 10 ms apart.
        boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (CategoryModal modal : shown) {
            names.add(modal.getCategoryName());
        }
        return names;
    }

    @Test
    public void categoryFilterIgnoresCaseAndSurroundingSpaces() {
        List<CategoryModal> shown = new ArrayList<>();
        shown.add(new CategoryModal(R.drawable.love, "#ba3434", "Love", "love"));
        shown.add(new CategoryModal(R.drawable.attitude, "#270404", "attitude", "attitude"));
        shown.add(new CategoryModal(R.drawable.valentine, "#FF69B4", "Valentine", "valentine"));
        AdapterCategory adapter = new AdapterCategory(shown, RuntimeEnvironment.getApplication());

        // "  LOV " matches Love only once spaces are trimmed and case is ignored. "v" matches
        // anywhere in a name, giving Love and Valentine in list order. Blank and space-only
        // queries bring all three back.
        assertEquals(List.of("Love"), filter(adapter, shown, "  LOV "));
        assertEquals(List.of("attitude"), filter(adapter, shown, "ATTI"));
        assertEquals(List.of("Love", "Valentine"), filter(adapter, shown, "v"));
        assertEquals(List.of(), filter(adapter, shown, "xyz"));
        assertEquals(3, filter(adapter, shown, "").size());
        assertEquals(3, filter(adapter, shown, "   ").size());
    }
}
