/*
 * Drives MainActivity under Robolectric. Each test starts from a freshly set-up activity with its
 * main looper drained, then switches drawer screens, reads the category grid or types into the
 * toolbar search. pick fires a drawer action and drains the looper so the fragment change has
 * finished before shownFragment reads the container. shownNames forces a layout pass so there are
 * card views to read, and type polls until the background filter publishes the expected count.
 * Started activities are not launched; each is read back as the shadow activity's next started
 * intent.
 */
package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.sadstatusandsadquotes.fragments.CategoryFragment;
import com.dalvanex.sadstatusandsadquotes.fragments.FragmentFavourite;
import com.dalvanex.sadstatusandsadquotes.fragments.ImageFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The drawer's screens, the category grid and its search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work queued on the main looper during setup, such as pending fragment commits, so
        // the first screen is in place before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int navItem) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same selection callback as a tap on the drawer row. The
        // idle that follows lets the resulting fragment replacement finish before shownFragment is
        // queried.
        navView.getMenu().performIdentifierAction(navItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object shownFragment() {
        // Returns whichever fragment now occupies the container, or null if none has been added.
        // The tests compare it by type only.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.home_recyclerView_category);
    }

    /** Names of the cards laid out on screen, top first. */
    private List<String> shownNames() {
        RecyclerView grid = grid();
        // Robolectric does not lay out the grid on its own, so an explicit measure and layout in a
        // 320 by 5000 pixel box makes the RecyclerView create child views. The tall height lets
        // many rows be bound at once, and the later contains check for Attitude relies on that.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 5000);
        List<String> names = new ArrayList<>();
        // getChildCount counts only laid-out children, so this returns the cards on screen in
        // adapter order, not all 26 items.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.category_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void drawerShowsEachScreenAndOpensEmptyEditor() {
        assertTrue(shownFragment() instanceof CategoryFragment);
        pick(R.id.nav_image);
        assertTrue(shownFragment() instanceof ImageFragment);
        pick(R.id.nav_favourite);
        assertTrue(shownFragment() instanceof FragmentFavourite);
        pick(R.id.nav_category);
        assertTrue(shownFragment() instanceof CategoryFragment);

        pick(R.id.nav_editor);
        // The drawer only records the editor intent. Handing it to a second controller builds the
        // editor from exactly what the drawer sent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusEditorActivity.class.getName(), intent.getComponent().getClassName());
        StatusEditorActivity editor = Robolectric.buildActivity(StatusEditorActivity.class, intent).setup().get();
        // Opened from the drawer, the editor has tracker 0 and shows the placeholder text.
        assertEquals(0, editor.tracker);
        assertEquals("This is test text\n click to edit",
                ((TextView) editor.findViewById(R.id.quote_text_view_editor)).getText().toString());
    }

    @Test
    public void gridShowsFixedTopCategoriesCapitalisedWithArtAndOpensTappedOne() {
        assertEquals(26, grid().getAdapter().getItemCount());
        List<String> names = shownNames();
        assertEquals(Arrays.asList("Sad", "Depression", "Breakup", "Hate", "Joker"), names.subList(0, 5));
        // "attitude" is stored in lower case: the card capitalises it.
        assertTrue(names.contains("Attitude"));
        // Category art loads asynchronously, so this loop waits for the first card's image view to
        // get a drawable. It idles the looper and sleeps 10 ms per round, for up to 100 rounds,
        // about one second.
        for (int i = 0; i < 100 && ((ImageView) grid().getChildAt(0).findViewById(R.id.category_pic)).getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertNotNull(((ImageView) grid().getChildAt(0).findViewById(R.id.category_pic)).getDrawable());

        // Child 2 is the third laid-out card, fixed as Breakup by the order checked above. Its
        // intent carries the capitalised title as category and the lower-case name as filename.
        grid().getChildAt(2).findViewById(R.id.cardItem).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuoteDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Breakup", intent.getStringExtra("category"));
        assertEquals("breakup", intent.getStringExtra("filename"));
    }

    private void type(SearchView searchView, String text, int expectedCount) {
        searchView.setQuery(text, false);
        // The filter works on a background thread, then publishes on the main looper.
        for (int i = 0; i < 200 && grid().getAdapter().getItemCount() != expectedCount; i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void searchKeepsMatchingCardsAndTapOpensFoundCategory() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // "sa" keeps only Sad and "LOVE" keeps only Love out of 26, which shows the match ignores
        // case. An empty query brings all 26 back.
        type(searchView, "sa", 1);
        assertEquals(Arrays.asList("Sad"), shownNames());
        type(searchView, "", 26);
        assertEquals(26, shownNames().size());

        type(searchView, "LOVE", 1);
        assertEquals(Arrays.asList("Love"), shownNames());
        grid().getChildAt(0).findViewById(R.id.cardItem).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Love", intent.getStringExtra("category"));
        assertEquals("love", intent.getStringExtra("filename"));

        // The search belongs to the category grid only.
        pick(R.id.nav_favourite);
        // Once favourites is shown, the toolbar menu has no search item, so findItem returns null.
        assertNull(toolbar.getMenu().findItem(R.id.action_search));
    }
}
