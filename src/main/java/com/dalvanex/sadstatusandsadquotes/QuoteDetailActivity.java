/*
 * Shows the quotes of one category as a shuffled list with ad placeholders, and handles what a
 * user can do with each quote card. onCreate reads the category, asset file name and back tag from
 * the launching intent, loads and shuffles the quotes, and copies them into the list it shares
 * with QuoteDetailAdapter. It then inserts placeholder strings for native ads into that list. The
 * adapter reports card actions through the listener set in initRecyclerViewClickListner, which
 * toggles favourites in DbHelper, shares or saves a bitmap of the card, copies the quote text,
 * recolours the card or opens the editor. Banner and interstitial ads load once MobileAds finishes
 * initialising, and an interstitial that has loaded by then is shown when leaving the screen.
 */
package com.dalvanex.sadstatusandsadquotes;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalvanex.sadstatusandsadquotes.adapter.QuoteDetailAdapter;
import com.dalvanex.sadstatusandsadquotes.database.DbHelper;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;
import com.dalvanex.sadstatusandsadquotes.utils.Constants;
import com.dalvanex.sadstatusandsadquotes.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class QuoteDetailActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_SELECT_IMAGE = 100;
    public static final int NATIVE_EXPRESS_ADS_HEIGHT = 250;
    public static final int ITEM_PER_ADS = 4;
    public static final String TAG = QuoteDetailActivity.class.getSimpleName();
    /**
     * Category name from the launching intent; it becomes the toolbar title, and when it equals
     * "Liked Caption", unliking a quote removes its card instead of just changing the icon.
     */
    String category;
    /**
     * Asset file name passed to Utils.getQuoteListFromAssets to load this category's quotes.
     */
    String filename;
    private RecyclerView mRecyclerView;
    private QuoteDetailAdapter mQuoteDetailAdapter;
    private List<QuotesModal> mQuotesModalList;

    /**
     * Stays null until the load callback in onCreate receives an ad, which is why onBackPressed
     * checks it before showing.
     */
    InterstitialAd mInterstitialAd;
    private DbHelper mDbHelper;

    /**
     * Backing list handed to the adapter by reference, so changes here are what the RecyclerView
     * shows. It mixes QuotesModal items with "Native ads" strings, and the click callbacks cast by
     * position on the premise that the position holds a quote.
     */
    private List<Object> recyclerItemViewList;

    /**
     * Request code sent with the storage permission request in saveImage.
     */
    public static final int REQ_CODE_STORAGE = 12;
    private Dialog changeBgDialog = null;
    private View fromGalleryView = null;
    private Uri imageUri = null;
    /**
     * Copied from the "backtag" extra, defaulting to 0; the value 2 makes onBackPressed open
     * MainActivity instead of returning to the previous screen.
     */
    private int backtag = 0;
    private TextView noFavText;

    Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // The "category" extra must be present and non-empty, since the title code below takes
        // substrings of it.
        category = getIntent().getStringExtra("category");
        filename = getIntent().getStringExtra("filename");
        backtag = getIntent().getIntExtra("backtag",0);
         noFavText = findViewById(R.id.no_fav_text);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mDbHelper = new DbHelper(this);

        // Capitalises the first letter and lowercases the rest, so "SAD love" becomes "Sad love";
        // a one-letter category still works because substring(1) is then empty.
        String cat_name = category.substring(0, 1).toUpperCase() + category.substring(1).toLowerCase();
        Objects.requireNonNull(getSupportActionBar()).setTitle(cat_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mRecyclerView = findViewById(R.id.quote_detail_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //adding admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                //banner ad
                AdView adView = findViewById(R.id.banner_container_detail);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                //interstitial ad
                AdRequest adRequest2 = new AdRequest.Builder().build();

                // The ad unit id comes from string resources; if loading fails the field keeps its
                // null value, and back navigation then skips the interstitial.
                InterstitialAd.load(QuoteDetailActivity.this, getResources().getString(R.string.admob_intrestrial), adRequest2,
                        new InterstitialAdLoadCallback() {


                            @Override


                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                super.onAdLoaded(interstitialAd);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        });

            }
        });


        mQuotesModalList = Utils.getQuoteListFromAssets(filename, this, category);
        // Shuffled with a fresh Random, so the order differs on each visit.
        Collections.shuffle(mQuotesModalList, new Random());


        recyclerItemViewList = new ArrayList<>();
        // The adapter keeps this same list object, so the quotes and placeholders added next reach
        // it without a copy.
        mQuoteDetailAdapter = new QuoteDetailAdapter(recyclerItemViewList, mDbHelper);
        mRecyclerView.setAdapter(mQuoteDetailAdapter);


        recyclerItemViewList.addAll(mQuotesModalList);

        // insert an ad placeholder every 8 items
        for (int i = 0; i < recyclerItemViewList.size(); i++) {
            // Each insert shifts later quotes by one, and the loop rereads the growing size. As a
            // result the first ad follows 8 quotes and each later ad follows 7: with 20 quotes,
            // ads land at indices 8 and 16, with quotes q8 to q14 between them. Index 0 is skipped
            // so the list never starts with an ad, and a list of exactly 8 quotes gets none.
            if (i % 8 == 0) {
                if (i != 0) {
                    recyclerItemViewList.add(i, "Native ads");
                }
            }

        }


        initRecyclerViewClickListner();


    }

    private void initRecyclerViewClickListner() {

        mQuoteDetailAdapter.setOnItemClickListner(new QuoteDetailAdapter.onItemClicklistner() {
            @Override
            public void onCategoryClick(int position) {

            }

            @Override
            public void onFavouriteClick(int position, ImageView img_fav, TextView tv_fav) {

                // The database, not the icon currently shown, decides whether this tap removes or
                // adds the favourite.
                if (mDbHelper.checkFavourite(((QuotesModal) recyclerItemViewList.get(position)))) {
                    mDbHelper.removeFromFavourite(((QuotesModal) recyclerItemViewList.get(position)));

                    // On the favourites screen the unliked quote leaves the list and the adapter
                    // is told which row went, so later positions shift down by one; elsewhere only
                    // the icon and label revert to "Like".
                    if (category.equals("Liked Caption")) {
                        recyclerItemViewList.remove(position);
                        mQuoteDetailAdapter.notifyItemRemoved(position);
                    } else {
                        img_fav.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                        tv_fav.setText("Like");

                    }
                } else {
                    Log.d(TAG, "onFavouriteClick: added to  ");
                    mDbHelper.insertIntoFavourite(((QuotesModal) recyclerItemViewList.get(position)));
                    img_fav.setImageResource(R.drawable.ic_favorite_black_24dp);
                    tv_fav.setText("Liked");

                }

            }

            @Override
            public void onShareClick(int position, View includeQuoteContainer, View view, View moreOption) {

                // The menu is anchored to the share button and, on API levels above M, given
                // bottom gravity.
                PopupMenu popupMenu = new PopupMenu(QuoteDetailActivity.this, view);
                getMenuInflater().inflate(R.menu.share_menu, popupMenu.getMenu());


                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    popupMenu.setGravity(Gravity.BOTTOM);
                }
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        if (item.getItemId() == R.id.share_as_image_menu) {

                            // The overflow button is hidden only while the drawing cache is
                            // copied, so it does not appear in the shared image. createBitmap
                            // makes a copy, so the bitmap stays usable after the cache is disabled
                            // below.
                            includeQuoteContainer.setDrawingCacheEnabled(true);
                            moreOption.setVisibility(View.INVISIBLE);
                            Bitmap viewCapture = Bitmap.createBitmap(includeQuoteContainer.getDrawingCache());
                            moreOption.setVisibility(View.VISIBLE);

                            shareImage(viewCapture);



                            includeQuoteContainer.setDrawingCacheEnabled(false);
                            return true;

                        } else if (item.getItemId() == R.id.share_as_text_menu) {

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            // Shares only this position's quote text, and the chooser lets the
                            // user pick the receiving app.
                            intent.putExtra(Intent.EXTRA_TEXT, ((QuotesModal) recyclerItemViewList.get(position)).getQuote());
                            intent.setType("text/*");
                            startActivity(Intent.createChooser(intent, "Share with"));



                            return true;
                        }

                        return false;
                    }
                });


            }

            @Override
            public void onSaveClick(int position, ImageView img_save, TextView tv_save, View includeQuoteContainer, View moreOption) {

                // Capturing the card, writing the file and switching the button to its saved state
                // all happen in saveImage.
                saveImage(includeQuoteContainer, tv_save, img_save, moreOption);


            }


            @Override
            public void onCopyClick(int position) {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // The label "Copied quote" describes the clip; only the quote text of this
                // position is placed on the clipboard.
                ClipData clip = ClipData.newPlainText("Copied quote", ((QuotesModal) recyclerItemViewList.get(position)).getQuote());

                clipboard.setPrimaryClip(clip);


                Toast.makeText(QuoteDetailActivity.this, "Quote copied to clipboard", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onQuoteContainerClick(View includeQuoteContainer) {
                // Utils.getRandomColor must return a string that Color.parseColor accepts, such as
                // "#RRGGBB", or this throws.
                includeQuoteContainer.setBackgroundColor(Color.parseColor(Utils.getRandomColor()));
            }

            @Override
            public void onMoreClick(View view, int position, View moreButton) {

                PopupMenu popupMenu = new PopupMenu(QuoteDetailActivity.this, moreButton);
                getMenuInflater().inflate(R.menu.more_menu, popupMenu.getMenu());

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    popupMenu.setGravity(Gravity.BOTTOM);
                }
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {


                        // Opens the editor with this quote's text and a tracker value of 1.
                        // Returning false for every item, this one included, tells PopupMenu the
                        // click was not consumed.
                        if (item.getItemId() == R.id.edit_more_menu) {
                            Intent intent = new Intent(QuoteDetailActivity.this, StatusEditorActivity.class);
                            intent.putExtra("quote", ((QuotesModal) recyclerItemViewList.get(position)).getQuote());
                            intent.putExtra("tracker", 1);
                            startActivity(intent);


                        }


                        return false;
                    }
                });

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home case has no break but is the last case, and super still runs after
        // onBackPressed returns.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back tag 2 starts MainActivity and finishes this screen without the interstitial. Any
        // other value shows the interstitial if one has loaded, then lets the default back
        // handling close the activity.
        if (backtag == 2) {
            Intent in = new Intent(this, MainActivity.class);
            startActivity(in);
            finish();

        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }

            super.onBackPressed();
        }

    }


    private void shareImage(Bitmap viewCapture) {

        // One fixed name in the external cache directory, so each image share overwrites the
        // previous file; the JPEG quality of 80 keeps it smaller than saved images, which use 100.
        final String IMAGE_FILENAME = "sad-status-image.jpg";
        String filepath = getExternalCacheDir() + File.separator + IMAGE_FILENAME;
        File f = new File(filepath);

        try {
            FileOutputStream out = new FileOutputStream(f);
            viewCapture.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (Exception e) {

            // A write failure only logs and returns, so nothing is shared and the user gets no
            // message.
            e.printStackTrace();
            return;
        }
        //getting path of saved image

        String path = f.getPath();

        //now to share


        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK is added on top of CLEAR_TOP, and the chooser built below wraps this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri2 = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", f);
            intent.putExtra(Intent.EXTRA_STREAM, uri2);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+path));}

        // Adds a hashtag line naming the app as accompanying text.
        intent.putExtra(Intent.EXTRA_TEXT, "#Via " + getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, "Share via"));

    }




    private void saveImage(View includeQuoteContainer, TextView tv_save, ImageView img_save, View moreOption) {

        // The request branch runs only when both read and write are denied; if either one is
        // granted the save goes ahead.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // the request is asynchronous; the user saves again once it is granted
            ActivityCompat.requestPermissions(QuoteDetailActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_CODE_STORAGE);

        } else {


            includeQuoteContainer.setDrawingCacheEnabled(true);

            try {
                moreOption.setVisibility(View.INVISIBLE);

                Bitmap viewCapture = Bitmap.createBitmap(includeQuoteContainer.getDrawingCache());

                moreOption.setVisibility(View.VISIBLE);

                includeQuoteContainer.setDrawingCacheEnabled(false);
                File myDir;
                // Saved images go to a folder named by Constants.FOLDER_NAME at the root of
                // external storage, the same path the file name below is built from.
                myDir = new File(Environment.getExternalStorageDirectory() + File.separator + Constants.FOLDER_NAME);
                // If the folder cannot be created this is only logged, and the write below then
                // fails; its catch hands the failure on to the outer toast.
                if (!myDir.exists() && !myDir.isDirectory()) {
                    if (myDir.mkdirs()) {
                        Log.i("CreateDir", "App dir created");
                    } else {
                        Log.w("CreateDir", "Unable to create app dir!");
                    }
                } else {
                    Log.i("CreateDir", "App dir already exists");
                }

                // The date's toString is part of the name, so names change each second, and two
                // saves within the same second write to the same file.
                String filename = Environment.getExternalStorageDirectory() + "/" + Constants.FOLDER_NAME + "/nepali-captions" + Calendar.getInstance().getTime() + ".jpg";

                File f = new File(filename);

                try {
                    FileOutputStream out = new FileOutputStream(f);
                    // Full JPEG quality for saved images, unlike the 80 used for shared ones.
                    viewCapture.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {

                    e.printStackTrace();
                    // Rethrowing sends write failures to the outer catch, so the "Saved" label and
                    // tick icon are set only after the file has been written and closed.
                    throw e;
                }


                tv_save.setText("Saved");
                img_save.setImageResource(R.drawable.ic_done_black_24dp);

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in capture, folder setup or writing ends here with a toast, and the
                // save button keeps its previous state.
                Toast.makeText(QuoteDetailActivity.this, "Couldnot save image\nsomething went wrong", Toast.LENGTH_SHORT).show();
            }

        }

    }


}
