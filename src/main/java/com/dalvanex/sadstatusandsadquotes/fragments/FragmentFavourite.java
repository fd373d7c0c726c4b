/*
 * Lists the quotes saved as favourites and handles the actions on each card: unfavouriting, saving
 * as a picture, sharing, copying, recolouring and editing. onCreateView reads the favourites from
 * DbHelper into recyclerItemViewList, which the QuoteDetailAdapter shows. The adapter's callbacks
 * index back into that same list by position. Saving captures the card's drawing cache as a JPEG.
 * From Android 10 it goes through MediaStore and is remembered in savedImageUri; earlier versions
 * write a file under external storage. A bottom sheet then offers to rate the app or share the
 * saved picture, and picks the shareImage overload that fits how it was saved.
 */
package com.dalvanex.sadstatusandsadquotes.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvanex.sadstatusandsadquotes.QuoteDetailActivity;
import com.dalvanex.sadstatusandsadquotes.R;
import com.dalvanex.sadstatusandsadquotes.StatusEditorActivity;
import com.dalvanex.sadstatusandsadquotes.adapter.QuoteDetailAdapter;
import com.dalvanex.sadstatusandsadquotes.database.DbHelper;
import com.dalvanex.sadstatusandsadquotes.model.QuotesModal;
import com.dalvanex.sadstatusandsadquotes.utils.Constants;
import com.dalvanex.sadstatusandsadquotes.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class FragmentFavourite extends Fragment
{
    public static final String TAG="TAGlatestquote";
    private RecyclerView mRecyclerView;
    // favourite quotes read from the database
    private List<QuotesModal> mQuotesModalslist;
    private List<Integer> backgroundImageList;
    private QuoteDetailAdapter mQuoteDetailAdapter;
    private DbHelper mDbHelper;
    /**
     * The items the adapter draws. Every handler casts its entries to QuotesModal, so only quotes
     * may be put in it.
     */
    private List<Object> recyclerItemViewList;
    // the MediaStore entry of the last image saved from Android 10 on, shared from the saved sheet
    private Uri savedImageUri;

    public FragmentFavourite()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment__favourite,container,false);
        backgroundImageList=new ArrayList<>();
        backgroundImageList.addAll(Utils.getBackgroundImageList());
        // passing context to db
        mDbHelper=new DbHelper(getContext());
        mRecyclerView=view.findViewById(R.id.home_recyclerView_favourite);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mQuotesModalslist=new ArrayList<>();
        recyclerItemViewList=new ArrayList<>();
        // The adapter receives the list while it is still empty. It is filled further down through
        // the same reference, before the method returns.
        mQuoteDetailAdapter=new QuoteDetailAdapter(recyclerItemViewList,mDbHelper);
        mRecyclerView.setAdapter(mQuoteDetailAdapter);
        // this is quote list fromm database
        mQuotesModalslist.addAll(mDbHelper.getFavouriteQuoteList());
        TextView noFavText=view.findViewById(R.id.no_fav_text);
        // The empty-state text is only made visible here, when the view is created with no
        // favourites.
        if (mQuotesModalslist.size()==0)
        {
            // if there no data then set no text visibility
            noFavText.setVisibility(View.VISIBLE);
        }
        // items shown by the recycler view
        recyclerItemViewList.addAll(mQuotesModalslist);

        // Runs after the adapter is created, because it registers on mQuoteDetailAdapter.
        initRecyclerViewClickListner();

        return view;
    }


    /**
     * Registers one callback object that reacts to every button on a favourite card. Each branch
     * uses the adapter position to reach the quote in recyclerItemViewList.
     */
    private void initRecyclerViewClickListner()
    {

        mQuoteDetailAdapter.setOnItemClickListner(new QuoteDetailAdapter.onItemClicklistner() {
            @Override
            public void onCategoryClick(int position) {

            }

            @Override
            public void onFavouriteClick(final int position, final ImageView favIcon, final TextView statusText)
            {
                // The database row is removed using the object before it leaves the list.
                // notifyItemRemoved then shifts the rows after it. For example, removing position
                // 2 of 5 leaves 4 items, and the former position 3 becomes 2.
                mDbHelper.removeFromFavourite((QuotesModal) recyclerItemViewList.get(position));
                recyclerItemViewList.remove(position);
                mQuoteDetailAdapter.notifyItemRemoved(position);

            }

            @Override
            public void onSaveClick(int position, ImageView saveIcon, TextView saveText, View quote_container, View more) {


                // The adapter passes (saveIcon, saveText), but saveImage takes the text view
                // before the icon, so the two are swapped here to match.
                saveImage(quote_container,saveText,saveIcon,more);

            }

            @Override
            public void onShareClick(final int position, final View quote_container, final View anchor, final View more)
            {
                // The menu is anchored to the share button and offers a choice between sharing as
                // an image and sharing as text.
                PopupMenu popupMenu=new PopupMenu(getContext(),anchor);
//                inflate your own menu
                Objects.requireNonNull(getActivity()).getMenuInflater().inflate(R.menu.share_menu,popupMenu.getMenu());
                // Gravity is set only on versions above M (API 23); older ones keep the default
                // placement.
                if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
                    popupMenu.setGravity(Gravity.BOTTOM);
                }
                popupMenu.show();

//                listner for menu item
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // function for share as image
                        if (item.getItemId()==R.id.share_as_image_menu)
                        {
                            // The more button is hidden while the bitmap is taken, so it is left
                            // out of the picture, and shown again right after. The cache is turned
                            // off once the bitmap exists.
                            quote_container.setDrawingCacheEnabled(true);
                            Bitmap bitmap;
                            more.setVisibility(View.INVISIBLE);
                            bitmap=Bitmap.createBitmap(quote_container.getDrawingCache());
                            more.setVisibility(View.VISIBLE);
                            shareImage(bitmap);
                            quote_container.setDrawingCacheEnabled(false);
                            return true;
                        }
                       else if (item.getItemId()==R.id.share_as_text_menu)
                        {
                            // Sends the plain quote text to any app that accepts text through the
                            // system chooser.
                            Intent intent=new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT,((QuotesModal) recyclerItemViewList.get(position)).getQuote());
                            intent.setType("text/*");
                            startActivity(Intent.createChooser(intent,"Share with"));
                            return true;
                        }
                        // Any other menu item is left unhandled.
                        return false;
                    }
                });

            }

            @Override
            public void onCopyClick(int position) {
                // copy the quote to the clipboard so it can be pasted elsewhere
                ClipboardManager clipboardManager=(ClipboardManager) Objects.requireNonNull(getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
                // "Copied quote" is only the clip's label; the quote string is what gets pasted.
                ClipData clipData=ClipData.newPlainText("Copied quote",
                        ((QuotesModal) recyclerItemViewList.get(position)).getQuote());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getContext(),"Quote copied to clipboard",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onQuoteContainerClick(View view) {
                // Each tap gives the card a new background. The colour string from Utils must be
                // something Color.parseColor accepts, or it throws IllegalArgumentException.
                view.setBackgroundColor(Color.parseColor(Utils.getRandomColor()));

            }

            @Override
            public void onMoreClick(final View view, final int position, View anchor)
            {
                // Same popup setup as the share menu, here with the edit action.
                PopupMenu popupMenu=new PopupMenu(getActivity(),anchor);
//                inflate your own menu
                getActivity().getMenuInflater().inflate(R.menu.more_menu,popupMenu.getMenu());
                if (Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
                    popupMenu.setGravity(Gravity.BOTTOM);
                }
                popupMenu.show();
//                listner for menu item
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // open the editor with the selected quote
                        if (item.getItemId()==R.id.edit_more_menu)
                        {
                            // The editor gets the quote text of the tapped card under the "quote"
                            // key.
                            Intent intent=new Intent(getActivity(), StatusEditorActivity.class);
                            intent.putExtra("quote",
                                            ((QuotesModal) recyclerItemViewList.get(position)).getQuote());
                            intent.putExtra("tracker",1);
                            startActivity(intent);
                        }
                        return false;
                    }
                });
            }
        });
    }
    /**
     * Writes the bitmap as an 80-quality JPEG to one fixed name in the app's external cache. Each
     * share overwrites the previous file. If writing fails, the error is printed and nothing is
     * shared.
     */
    private void shareImage(Bitmap bitmap){
        String path =getContext().getExternalCacheDir()+ File.separator+"sad-status-image.jpg";
        File f=new File(path);

        try {
            FileOutputStream stream=new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG,80,stream);
            stream.flush();
            stream.close();
        }catch (Exception exception){
            exception.printStackTrace();
            return;
        }
        String pathofBmp= f.getPath();
        Intent share = new Intent(Intent.ACTION_SEND);
        // The flags let the chooser start as its own task and clear activities above it.
        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType("image/*");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
//          file:// uris can't be shared from API 24, use FileProvider
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(),getContext().getPackageName()+".provider", f));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pathofBmp));

        }

        // The app name travels as extra text next to the picture.
        share.putExtra(Intent.EXTRA_TEXT,"#Via "+ getString(R.string.app_name));
        startActivity(Intent.createChooser(share,"Share via"));
    }

    /**
     * @param quote_container passed to extract the image form dislayed layout
     * @param more_view passed to remove its visibility on extracting image
     * @param doneIcon passed to make visible
     * @param statusText passed to modify Text
     */
    // this function saves the bitmap of the displayed quote to the storage of the device
    private void saveImage(View quote_container,TextView statusText,ImageView doneIcon,View more_view) {
        // If storage permissions are not granted (needed only before Android 10, where the file
        // is written straight to storage)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // After asking, the method returns without saving; the user has to tap save again once
            // access is granted. The result goes to the activity under
            // QuoteDetailActivity.REQ_CODE_STORAGE.
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,}, QuoteDetailActivity.REQ_CODE_STORAGE);
        } else {
            // Same capture as the share-as-image path: hide the more view, take the bitmap,
            // restore it and turn the cache off.
            quote_container.setDrawingCacheEnabled(true);
            Bitmap bitmap;
            try {
                more_view.setVisibility(View.INVISIBLE);
                bitmap=Bitmap.createBitmap(quote_container.getDrawingCache());
                more_view.setVisibility(View.VISIBLE);
                quote_container.setDrawingCacheEnabled(false);
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                    // The display name is "sadstatus" followed by the current Date's toString
                    // text, so each save gets a different name.
                    String timeStamp = "sadstatus" + Calendar.getInstance().getTime();
                    ContentResolver resolver = requireContext().getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    // RELATIVE_PATH puts the image under DCIM in the app's folder, with no storage
                    // permission needed on this branch.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + Constants.FOLDER_NAME);

                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // The bitmap is written at full JPEG quality straight into the MediaStore
                    // entry. Any failure here falls to the outer catch and its toast.
                    OutputStream fos = resolver.openOutputStream(imageUri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
                    fos.close();
                    // Kept for the bottom sheet's share button, which shares this URI on Android
                    // 10 and up.
                    savedImageUri = imageUri;
                    String secondStoragePath=System.getenv("SECONDARY_STORAGE");
                    // On this branch only the relative path string is shown. The share button
                    // shares savedImageUri on Android 10 and up and ignores the File.
                    showBottomSavedDialog(new File(secondStoragePath+"DCIM/"+Constants.FOLDER_NAME+"/"+timeStamp+".jpg"),"DCIM/"+Constants.FOLDER_NAME+"/"+timeStamp+".jpg");



                }else {
//                    Create app folder
                    File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Constants.FOLDER_NAME);
                    // A failed mkdirs is only logged; the write below then fails and is reported.
                    if (!appDir.exists() && !appDir.isDirectory()) {
                        // create app folder
                        if (appDir.mkdirs()) {
                            Log.i("CreateDir", "App dir created");
                        } else {
                            Log.w("CreateDir", "Unable to create app dir!");
                        }
                    } else {
                        Log.i("CreateDir", "App dir already exists");
                    }
                    // Same naming as the MediaStore branch, plus a ".jpg" extension, inside the
                    // app folder at the root of external storage.
                    String  filepath=Environment.getExternalStorageDirectory() +
                            "/"+Constants.FOLDER_NAME+"/sadstatus"+
                            Calendar.getInstance().getTime()+".jpg";
                    File file=new File(filepath);
                    // Errors writing the file are printed here and handed on to the outer catch
                    // and its toast.
                    try{
                        FileOutputStream stream=new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream);
                        stream.flush();
                        // The sheet is shown once the data is flushed; the stream is closed after
                        // it.
                        showBottomSavedDialog(file,filepath);

                        stream.close();
                    }catch (Exception exception){
                        exception.printStackTrace();
                        throw exception;
                    }

                }
                // Reached only when no exception was thrown, so the card shows "Saved" with a tick
                // only on success.
                statusText.setText("Saved");
                doneIcon.setImageResource(R.drawable.ic_done_black_24dp);
            } catch (Exception e) {
                // Both branches end here on failure. The card keeps its previous text and icon,
                // and a toast reports the error.
                e.printStackTrace();
                Toast.makeText(getContext(), "Couldnot save image\nsomething went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }// end of saveimage method
    // bottom dialog shown after saving

    void showBottomSavedDialog(final File file, final String filepath){

        // requireContext throws if the fragment is no longer attached when the save finishes.
        final BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(R.layout.saved_bottom_dialog);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setDismissWithAnimation(true);
        // Both buttons and the subheading are looked up inside the sheet's own layout, so
        // saved_bottom_dialog must contain these ids.
        Button rateBtn=bottomSheetDialog.findViewById(R.id.rateBtn);
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument 1 selects this app's own store page in rateUs.
                rateUs(1);
                bottomSheetDialog.dismiss();
            }
        });
        Button shareBtn=bottomSheetDialog.findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the overload matching how the image was saved: the MediaStore entry's URI
                // from Android 10, a real File before that.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    shareImage(savedImageUri.toString());
                }
                else {
                   // Before Android 10, savedImageUri is never set, so the File and its path are
                   // used instead.
                   shareImage(file,filepath);
                }
                bottomSheetDialog.dismiss();
            }
        });
        TextView detailTxt=bottomSheetDialog.findViewById(R.id.save_subheding);
        // On Android 10 and up this shows the relative DCIM path; before that, the full file path.
        detailTxt.setText("Succesfully saved to "+filepath);
        bottomSheetDialog.show();

    }// end of bottom dialog

    /**
     * Shares whatever string it is given, parsed as a URI. The caller passes the content URI of
     * the image saved through MediaStore.
     */
    public void shareImage(String  filepath) {

        // Sets the same flags as the other share methods. The read grant lets the receiving app
        // open the content URI.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(filepath));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_TEXT,"#Via "+ getString(R.string.app_name));
        startActivity(Intent.createChooser(share,"Share via"));
    }

//     Rate us
    private void rateUs(int i) {
        // i == 1 opens this app's page; any other value opens the developer page. The market:
        // scheme is tried first.
        Uri uri;
        if (i==1) {
            uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
        }
        else {
            uri = Uri.parse("market://developer?id=" + "ExampleStudio");

        }
        Intent myAppLinkToMarget = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task.
        myAppLinkToMarget.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(myAppLinkToMarget);
        } catch (ActivityNotFoundException e) {
            // When no app handles market: links, the same page is opened as a web address in a
            // browser.
            if (i==1) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
            }else {
//                Visit Google play Store.

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+"ExampleStudio")));

            }
        }
    }
    public void shareImage(File file,String  filepath) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
//          file:// uris can't be shared from API 24, use FileProvider
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(),requireContext().getPackageName()+".provider", file));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));

        }
        share.putExtra(Intent.EXTRA_TEXT,"#Via "+ getString(R.string.app_name));
        startActivity(Intent.createChooser(share,"Share via"));
    }
}
