package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvanex.sadstatusandsadquotes.adapter.ImageAdapter;
import com.dalvanex.sadstatusandsadquotes.fragments.ImageFragment;
import com.dalvanex.sadstatusandsadquotes.utils.nativead.NativeTemplateStyle;
import com.dalvanex.sadstatusandsadquotes.utils.nativead.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.FixMethodOrder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The image feed, its upload and its native ad rows. The Firestore stand-in keeps its
 * documents for the whole run, so the tests run in name order: empty store first, then 3, then 20.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ImageFeedTest {

    /**
     * Static so the count carries across tests, since JUnit makes a new instance for each; it
     * counts every document addDocuments has added in the run.
     */
    private static int documents;
    /**
     * Set by openFeedFromDrawer and read by the helpers below, so those helpers need it called
     * first in the same test.
     */
    private MainActivity main;
    private View feed;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a new activity, picks the image feed in the drawer and keeps the fragment's root view
     * in feed for the visibility and adapter helpers.
     */
    private ImageFragment openFeedFromDrawer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_image, 0);
        idle();
        ImageFragment fragment = (ImageFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        feed = fragment.getView();
        return fragment;
    }

    private int visibility(int id) {
        return feed.findViewById(id).getVisibility();
    }

    private ImageAdapter adapter() {
        return (ImageAdapter) ((RecyclerView) feed.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** Adds documents whose images are small PNGs in the cache dir, with increasing times. */
    private static void addDocuments(int count) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // i counts within this call and documents across the run, so after a_ adds feed0 to feed2
        // the next call starts at feed3.png.
        for (int i = 0; i < count; i++, documents++) {
            File png = new File(dir, "feed" + documents + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // A blank 4 by 4 bitmap written as PNG, so each document's image path names a
                // real, readable file.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Map<String, Object> document = new HashMap<>();
            document.put("image", png.getPath());
            // Zero-padded to four digits so string order matches add order, with 0009 before 0010.
            document.put("time", String.format("2024-01-01 %04d", documents));
            FirebaseFirestore.getInstance().collection("imageslist").add(document);
        }
    }

    private static List<QueryDocumentSnapshot> storedDocuments() {
        List<QueryDocumentSnapshot> stored = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("imageslist").get().getResult().forEach(stored::add);
        return stored;
    }

    private static List<String> storedImages() {
        List<String> images = new ArrayList<>();
        storedDocuments().forEach(document -> images.add((String) document.getData().get("image")));
        // Sorted so comparisons ignore the order in which the store or the adapter lists images.
        Collections.sort(images);
        return images;
    }

    @Test
    public void a_emptyFeedShowsNoInternetPanelAndRetryLoads() throws Exception {
        openFeedFromDrawer();
        // With no documents the no-internet panel shows, the shimmer is hidden and no refresh is
        // running.
        assertEquals(View.VISIBLE, visibility(R.id.fl_no_internet));
        assertEquals(View.GONE, visibility(R.id.shimmer_view_container));
        assertFalse(((SwipeRefreshLayout) feed.findViewById(R.id.swipe_refresh)).isRefreshing());

        addDocuments(3);
        // Retry hides the panel and shows the shimmer until the idle below runs the load and shows
        // the content.
        feed.findViewById(R.id.btnConnectToInternet).performClick();
        assertEquals(View.GONE, visibility(R.id.fl_no_internet));
        assertEquals(View.VISIBLE, visibility(R.id.shimmer_view_container));
        idle();
        assertEquals(View.GONE, visibility(R.id.shimmer_view_container));
        assertEquals(View.VISIBLE, visibility(R.id.layout_content));
        // Copied before sorting so the adapter's own list keeps its order.
        List<String> shown = new ArrayList<>(adapter().getImageList());
        Collections.sort(shown);
        assertEquals(storedImages(), shown);
    }

    @Test
    public void b_addDataToFirebaseStoresOneDocumentPerListedImage() {
        List<String> before = storedImages();
        assertEquals(3, before.size());
        // One document is added for each of the 3 listed images, so the store then holds every
        // earlier image twice.
        openFeedFromDrawer().addDataToFirebase();
        idle();
        List<String> twice = new ArrayList<>(before);
        twice.addAll(before);
        Collections.sort(twice);
        assertEquals(twice, storedImages());
        for (QueryDocumentSnapshot document : storedDocuments()) {
            assertTrue(document.getData().get("time") instanceof String);
        }
    }

    @Test
    public void c_feedListsImagesWithAdRowsAndSharesAndSavesAnImage() throws Exception {
        // After b_ the store holds 6 documents, so 14 more bring it to 20.
        addDocuments(20 - storedDocuments().size());
        openFeedFromDrawer();
        SwipeRefreshLayout swipe = feed.findViewById(R.id.swipe_refresh);
        // The refresh listener is private, so reflection reaches it to start a refresh as a swipe
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        assertEquals(View.VISIBLE, visibility(R.id.shimmer_view_container));
        idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, visibility(R.id.shimmer_view_container));

        List<String> list = adapter().getImageList();
        // 20 images plus ad rows at indices 8 and 16: 8 images, an ad, 7 images, an ad, then 5
        // images, giving 22 rows.
        assertEquals(22, list.size());
        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            boolean adRow = i == 8 || i == 16;
            assertEquals(adRow, list.get(i).equals("nativeads"));
            assertEquals(adRow ? ImageAdapter.Companion.getNATIVE_AD_VIEW() : ImageAdapter.Companion.getNORMAL_VIEW(),
                    adapter().getItemViewType(i));
            if (!adRow) images.add(list.get(i));
        }
        Collections.sort(images);
        assertEquals(storedImages(), images);

        RecyclerView recycler = feed.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the rows out
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.share_layout_image).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file goes out through a FileProvider whose authority is the package name plus
        // ".provider".
        assertEquals(main.getPackageName() + ".provider", stream.getAuthority());
        assertEquals("#Via " + main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));

        ByteArrayOutputStream written = new ByteArrayOutputStream(); // the test's first insert gets id 1
        shadowOf(main.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        row.findViewById(R.id.save_layout_image).performClick(); // no storage permission needed from Android 10
        idle();
        assertEquals((byte) 0xFF, written.toByteArray()[0]); // JPEG, as the entry's type says
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.save_subheding)).getText().toString()
                .startsWith("Succesfully saved to DCIM/SadStatus/sadstatus"));

        // The ad request of row 8 fails quietly and its template stays hidden.
        ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(8, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View adRow = recycler.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(View.GONE, adRow.findViewById(R.id.native_templete).getVisibility());
    }

    /** An ad with a store, rating and icon, or (rating null) with none of them. */
    private static NativeAd ad(Double rating, Drawable icon) {
        return new NativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            // A null rating also gives an empty store, so TemplateView falls back to the
            // advertiser line.
            public String getStore() { return rating == null ? "" : "Play Store"; }
            public String getAdvertiser() { return "Advertiser"; }
            public Double getStarRating() { return rating; }
            public Image getIcon() {
                return icon == null ? null : new Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
        };
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void d_templateViewShowsTheNativeAdAndAppliesTheStyle() {
        // Inflating the ad-row layout yields the TemplateView the feed's ad rows use.
        TemplateView template = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.list_item_native_ads, null).findViewById(R.id.native_templete);
        ColorDrawable icon = new ColorDrawable(Color.RED);
        template.setNativeAd(ad(4.5, icon));
        assertEquals(List.of("Headline", "Play Store", "Body", "Install"), List.of(text(template, R.id.primary),
                text(template, R.id.secondary), text(template, R.id.body), text(template, R.id.cta)));
        RatingBar rating = template.findViewById(R.id.rating_bar);
        assertEquals(View.VISIBLE, rating.getVisibility());
        assertEquals(4.5f, rating.getRating(), 0.01f);
        ImageView iconView = template.findViewById(R.id.icon);
        assertEquals(View.VISIBLE, iconView.getVisibility());
        assertEquals(icon, iconView.getDrawable());

        // Reusing the same template shows that a second ad resets the line, rating bar and icon
        // left by the first.
        template.setNativeAd(ad(null, null));
        assertEquals("Advertiser", text(template, R.id.secondary));
        assertEquals(View.GONE, rating.getVisibility());
        assertEquals(View.GONE, iconView.getVisibility());

        // Setting a background colour replaces the background view's drawable with that
        // ColorDrawable.
        template.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.BLUE)).build());
        assertEquals(Color.BLUE, ((ColorDrawable) template.findViewById(R.id.background).getBackground()).getColor());
    }
}
