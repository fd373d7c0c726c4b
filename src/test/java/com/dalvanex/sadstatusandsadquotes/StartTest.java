/*
 * Launches MainActivity once in native graphics mode. It checks the toolbar title is the app name,
 * the drawer exists and the grid's adapter holds 26 categories. It then prints the toolbar title
 * and the names of the laid-out cards, and draws the window's decor view into a PNG. The file is
 * target/main-screen.png relative to the working directory, and its absolute path is printed.
 */
package com.dalvanex.sadstatusandsadquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README's start command): launches MainActivity, prints what the main screen
 * shows and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsToolbarDrawerAndCategoryGrid() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        RecyclerView grid = activity.findViewById(R.id.home_recyclerView_category);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        assertNotNull(drawer);
        assertEquals(26, grid.getAdapter().getItemCount());

        System.out.println("Toolbar: " + toolbar.getTitle());
        StringBuilder shown = new StringBuilder("Categories on screen:");
        // Only the children laid out by setup are listed, so the printout shows the cards that fit
        // on the default screen, not necessarily all 26.
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.append(' ').append(((TextView) grid.getChildAt(i).findViewById(R.id.category_text)).getText());
        }
        System.out.println(shown);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height. Native graphics mode makes
        // draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
