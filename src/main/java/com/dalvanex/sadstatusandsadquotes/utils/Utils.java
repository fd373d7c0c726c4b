/*
 * Static helpers shared by the screens: reading a category's quotes from a bundled text asset,
 * fixed lists of background drawable and font resource ids, and a random colour string. None of
 * them keeps state, and each list method builds a new ArrayList on every call, so callers may
 * change what they get.
 */
package com.dalvanex.sadstatusandsadquotes.utils;

import android.content.Context;
import android.util.Log;

import com.dalvanex.sadstatusandsadquotes.R;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Utils {
    /**
     * Log tag, the class's simple name.
     */
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Reads the asset "<filename>.txt" (UTF-8, one quote per line, blank lines skipped). On a read
     * error the quotes read so far are returned, so a missing file gives an empty list.
     */
    public static List<QuotesModal> getQuoteListFromAssets(String filename, Context context, String category) {
        List<QuotesModal> quotesModalList = new ArrayList<>();
        // try-with-resources closes the reader and the asset stream even when a read fails
        // partway.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(filename + ".txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming makes lines of only spaces count as blank and strips the edges of each
                // quote, so "  Rain  " is stored as "Rain".
                line = line.trim();
                if (!line.isEmpty()) {
                    quotesModalList.add(new QuotesModal(line, category));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "getQuoteListFromAssets: cannot read " + filename + ".txt", e);
        }
        return quotesModalList;
    }

    /**
     * The order is fixed, so a caller that indexes by position gets the same drawable each run.
     */
    public static List<Integer> getBackgroundImageList() {
        List<Integer> backgroundList = new ArrayList<>();
        backgroundList.add(R.drawable.background7);
        backgroundList.add(R.drawable.background9);
        backgroundList.add(R.drawable.background16);
        backgroundList.add(R.drawable.background26);
        backgroundList.add(R.drawable.background35);
        return backgroundList;
    }

    public static List<Integer> getFonts() {
        List<Integer> fontList = new ArrayList<>();
        fontList.add(R.font.fredoka_one);
        fontList.add(R.font.candal);
        return fontList;
    }

    /**
     * A random opaque colour as "#RRGGBB", the form Color.parseColor accepts.
     */
    public static String getRandomColor() {
        // nextInt(0x1000000) gives 0 to 0xFFFFFF and %06X pads to six upper-case hex digits, so
        // 255 becomes "#0000FF"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "#%06X", new Random().nextInt(0x1000000));
    }
}
