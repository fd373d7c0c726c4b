/*
 * Shows a vertical list of image URLs read from the Firestore collection "imageslist". A shimmer
 * placeholder shows while loading, and a no-internet panel shows when the query fails or returns
 * nothing. onCreateView wires the views and starts the first load; swipe-to-refresh and the retry
 * button repeat the same steps: hide the panel, start the shimmer, load. A successful load refills
 * imageList, then startOrStopShimmer(false) shuffles it, inserts "nativeads" strings and passes it
 * to ImageAdapter. The adapter's share and save callbacks render the tapped item view to a bitmap,
 * which is either written to the external cache and sent through a chooser or stored in the
 * gallery, followed by a bottom sheet offering rate and share.
 */
package com.dalvanex.sadstatusandsadquotes.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.dalvanex.sadstatusandsadquotes.QuoteDetailActivity
import com.dalvanex.sadstatusandsadquotes.R
import com.dalvanex.sadstatusandsadquotes.adapter.ImageAdapter
import com.dalvanex.sadstatusandsadquotes.databinding.FragmentImageBinding
import com.dalvanex.sadstatusandsadquotes.utils.Constants
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Collections
import java.util.Random

class ImageFragment : Fragment() {

    /**
     * Non-null access to _binding; it works only after onCreateView has assigned _binding, and
     * throws NullPointerException if read while _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentImageBinding? = null
    /**
     * Holds the URLs from the last load plus the "nativeads" strings inserted by
     * startOrStopShimmer(false); this list object is what imageAdapter.setImage receives.
     */
    private var imageList: MutableList<String> = ArrayList<String>()
    private lateinit var contentLayout: RelativeLayout
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var noInternetLayout: FrameLayout
    private lateinit var retryButton: Button

    val db = Firebase.firestore

    /**
     * Created on first access, which happens in onCreateView when it is attached to the
     * RecyclerView, so setonclicklistner later configures that same instance.
     */
    private val imageAdapter: ImageAdapter by lazy {
        ImageAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The lateinit view fields below are assigned here, before startOrStopShimmer or
        // showNoInternet can run, since both read them.
        _binding = FragmentImageBinding.inflate(layoutInflater, container, false)
        shimmerLayout = binding.shimmerViewContainer
        noInternetLayout = binding.flNoInternet
        retryButton = binding.btnConnectToInternet
        shimmerLayout.startShimmer()
        contentLayout = binding.layoutContent
        // Content stays hidden until a load succeeds and startOrStopShimmer(false) makes it
        // visible.
        contentLayout.visibility = View.GONE
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        binding.recyclerview.adapter = imageAdapter


        startOrStopShimmer(true)
        // Returns at once; the Firestore listeners update the UI later, on success or failure.
        getDataFromFirebase()

        binding.swipeRefresh.setOnRefreshListener{

            // The panel is hidden before each reload so that another failure shows it again
            // through showNoInternet.
            noInternetLayout.visibility = View.GONE
            startOrStopShimmer(true)
            getDataFromFirebase()

        }

        retryButton.setOnClickListener {
            noInternetLayout.visibility = View.GONE
            startOrStopShimmer(true)
            getDataFromFirebase()
        }



        setonclicklistner()




        return binding.root
    }

    /**
     * Used both for an empty result and for a failed query, so the user sees the same panel in
     * both cases. It also ends the refresh spinner started by startOrStopShimmer(true) but leaves
     * contentLayout hidden.
     */
    private fun showNoInternet() {

        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        noInternetLayout.visibility = View.VISIBLE

    }

    private fun setonclicklistner() {
        // Both callbacks receive the item view itself, so sharing and saving work from the
        // rendered pixels, not from the image URL.
        imageAdapter.setOnItemclickListner(object : ImageAdapter.onItemClickListner {
            override fun onShare(view: View) {

                val bitmap: Bitmap? = getBitmapFromView(view)
                if (bitmap != null) {
                    shareImage(bitmap)
                } else Toast.makeText(requireContext(),"Something went error", Toast.LENGTH_SHORT)
                    .show()

            }

            override fun onSaveClick(view: View) {

                val bitmap: Bitmap? = getBitmapFromView(view)

                if (bitmap != null) {
                    saveImage(bitmap)
                } else Toast.makeText(requireContext(),"Something went error", Toast.LENGTH_SHORT)
                    .show()

            }


        })
    }

    /**
     * Draws the view as currently laid out into a new ARGB_8888 bitmap of the same pixel size.
     * Bitmap.createBitmap throws for a zero width or height, so the view must already be measured
     * and laid out. A 1080×1350 view allocates 1080*1350*4 = 5,832,000 bytes.
     */
    fun getBitmapFromView(view: View): Bitmap? {

        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)

        view.draw(canvas)
        return returnedBitmap
    }


    fun getDataFromFirebase() {
        Log.d("TAG", "getDataFromFirebase: ")
        // The server sorts by "time" descending, but that order does not reach the screen because
        // startOrStopShimmer(false) shuffles the list.
        db.collection("imageslist").orderBy("time", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { result ->
                if (result.isEmpty) {
                    // An empty collection is handled exactly like a network failure.
                    showNoInternet()
                } else {

                    // Clearing first keeps URLs and placeholders from a previous load from piling
                    // up on refresh.
                    imageList.clear()
                    for (document in result) {
                        Log.d("TAG", "${document.id} => ${document.data}")
                        // Every document must hold a string "image" field; a missing or non-string
                        // value makes this cast throw inside the success listener.
                        imageList.add(document.data["image"] as String)
                    }
                    startOrStopShimmer(false)
                }

            }

            .addOnFailureListener { exception ->
                Log.d("TAG", "failed: $exception")
                Log.d("TAG", "getDataFromFirebase:failed ")
                showNoInternet()
            }

    }

    /**
     * With true it shows the shimmer and spinner and hides the content; with false it finalizes
     * imageList and reveals it, so false should only follow a filled imageList.
     */
    fun startOrStopShimmer(start: Boolean) {
        if (start) {
            binding.swipeRefresh.isRefreshing = true;
            shimmerLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        } else {


            // Shuffled before the placeholders go in, so they keep their slots at every eighth position
            Collections.shuffle(imageList, Random())
            // Insert an ad placeholder at every eighth position (bounds taken before inserting)
            val last = imageList.size -1;
            // Example: with 20 URLs, last is 19; at count 8 a placeholder goes in at index 8 and
            // the list grows to 21, at count 16 another goes in, leaving placeholders at 8 and 16
            // and 22 entries. Count 0 is skipped, so the list never starts with a placeholder.
            var count = 0
            while (count <= last){

                if(count % 8 == 0 && count!=0) {
                    imageList.add(count,"nativeads")

                }
                count++
            }

            // The adapter gets URLs and "nativeads" strings mixed in one list.
            imageAdapter.setImage(imageList)
            binding.swipeRefresh.isRefreshing = false;
            shimmerLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Writes one document per entry of imageList with the entry and the current time as a
     * Date.toString() string. Each add is asynchronous, so the final startOrStopShimmer(false)
     * runs before any write has completed.
     */
    fun addDataToFirebase() {
        startOrStopShimmer(true)


        for (imageurl in imageList) {
            // Each document gets its own timestamp, taken as the loop reaches it.
            val timestamp = Calendar.getInstance().time
            val image = hashMapOf(
                "image" to imageurl,
                "time" to timestamp.toString()
            )



            db.collection("imageslist")
                .add(image)
                .addOnSuccessListener { documentReference ->
                    Log.d("TAG", "DocumentSnapshot added with ID: ${documentReference.id}")
                }
                .addOnFailureListener { e ->
                    Log.w("TAG", "Error adding document", e)
                }
        }
        startOrStopShimmer(false)


    }

    private fun shareImage(bitmap: Bitmap) {
        // Save this bitmap to a file.
        val cache = context!!.getExternalCacheDir()
        // The file name is fixed, so each share overwrites the previous image in the external
        // cache.
        val sharefile = File(cache.toString() + File.separator + "sad-status-image.jpg")
        try {
            val out = FileOutputStream(sharefile)
            // Quality 80 here, while gallery saves use 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            // A failed write is printed and nothing is shared.
            e.printStackTrace()
            return
        }
        val imagepath = sharefile.getPath()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.type = "image/*"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context!!, context!!.packageName+".provider",
                    sharefile
                )
            )
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://$imagepath"))
        }
        // Caption sent alongside the image; receiving apps may ignore it.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "#Via "+ getString(R.string.app_name))
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share via"
            )
        )
    }

    /**
     * Chooses storage by API level: MediaStore from Q on, a direct file under the external storage
     * root before it. Both branches end in showBottomSavedDialog with a path for display.
     */
    private fun saveImage(bitmap: Bitmap) {

        // Before Q, permissions are requested only when both are denied; the save is not retried
        // after the request. From Q on, the MediaStore path needs none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // The result is delivered to the hosting activity with QuoteDetailActivity's request
            // code, not to this fragment.
            ActivityCompat.requestPermissions(
                getActivity()!!,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                QuoteDetailActivity.REQ_CODE_STORAGE
            )

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // Date.toString() gives text with spaces and colons that changes each second, so
                // saves in different seconds get different names.
                val filename = "sadstatus" + Calendar.getInstance().time

                val resolver: ContentResolver =
                    requireContext().getContentResolver();
                val contentValues = ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "DCIM/${Constants.FOLDER_NAME}"
                );

                // Creates the MediaStore row under DCIM/<folder> and returns its URI, which the
                // stream below writes into.
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                // The !! throws NullPointerException if the insert returned null.
                val fos: OutputStream? = resolver.openOutputStream(imageUri!!);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos?.close()

                // The displayed path is built from the same relative path and display name, with
                // ".jpg" appended.
                showBottomSavedDialog(bitmap, "DCIM/${Constants.FOLDER_NAME}/" + "$filename" + ".jpg")

            } else {

                val direct = File(
                    Environment.getExternalStorageDirectory().toString()
                            + File.separator + Constants.FOLDER_NAME
                )

                // If mkdirs fails this is only logged; the FileOutputStream below then throws and
                // is caught with a toast.
                if (!direct.exists() && !direct.isDirectory) {
                    if (direct.mkdirs()) {
                        Log.i("CreateDir", "App dir created")
                    } else {
                        Log.w("CreateDir", "Unable to create app dir!")
                    }
                } else {
                    Log.i("CreateDir", "App dir already exists")
                }
                // Uses the same second-based timestamp naming as the Q branch.
                var path = (Environment.getExternalStorageDirectory().toString() + "/"
                        + Constants.FOLDER_NAME + "/"
                        + "sadstatus" + Calendar.getInstance().time + ".jpg")
                val file = File(path)
                try {

                    val out: OutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    // The dialog opens after flush but before close; an exception from opening or
                    // writing skips it and shows the toast instead.
                    showBottomSavedDialog(bitmap, path)
                    out.close()

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(requireContext(), "Couldnot save image\nsomething went wrong", Toast.LENGTH_SHORT).show()
                }
            }

        }

    }

    /**
     * Bottom sheet confirming the save. Its share button reuses shareImage with the same bitmap,
     * and its rate button opens the store page. The layout must contain rateBtn, shareBtn and
     * save_subheding, or the !! lookups throw.
     */
    private fun showBottomSavedDialog(bitmap: Bitmap, filepath: String) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.saved_bottom_dialog)
        dialog.setCancelable(true)
        dialog.setDismissWithAnimation(true)

        dialog.findViewById<Button>(R.id.rateBtn)!!.setOnClickListener {
            rateUs(1)
            dialog.dismiss();
        }

        dialog.findViewById<Button>(R.id.shareBtn)!!.setOnClickListener {
            shareImage(bitmap)
            dialog.dismiss();
        }

        dialog.findViewById<TextView>(R.id.save_subheding)!!.text =
            "Succesfully saved to " + filepath

        dialog.show()
    }

    private fun rateUs(type: Int) {

        // A type of 1 opens this app's store page; any other value opens the developer page. This
        // fragment only passes 1.
        val url = if (type == 1) Uri.parse("market://details?id=" + requireContext().packageName) else Uri.parse(
            "market://developer?id=ExampleAppStudio")
        val intent = Intent(Intent.ACTION_VIEW, url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        // The market: scheme needs a store app; without one, ActivityNotFoundException falls back
        // to the same page over the web.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (type == 1) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)))
            else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleAppStudio")))
        }
    }


}
