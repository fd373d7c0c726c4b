/*
 * Shows a list of image URL strings in a RecyclerView, swapping every eighth row after the first
 * for a native ad. getItemViewType picks the row kind, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder either loads the image with Glide or requests a fresh ad for that
 * row. Save and share taps are passed to a single listener object together with the row's
 * ImageView. Callers must register that listener with setOnItemclickListner and supply data
 * through setImage, which redraws the whole list.
 */
package com.dalvanex.sadstatusandsadquotes.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.dalvanex.sadstatusandsadquotes.R
import com.dalvanex.sadstatusandsadquotes.utils.nativead.NativeTemplateStyle
import com.dalvanex.sadstatusandsadquotes.utils.nativead.TemplateView

class ImageAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent view and reused in onBindViewHolder for ad loading
     * and colors, so it depends on a holder having been created first.
     */
    private lateinit var context: Context

    companion object {
        /**
         * View-type ids returned by getItemViewType; only these two values are ever produced.
         */
        val NORMAL_VIEW = 1
        val NATIVE_AD_VIEW = 4
    }

    var imageList = listOf<String>()

    class MyViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.img_image_item)
        var shareLayout: LinearLayout = itemView.findViewById(R.id.share_layout_image)
        var saveLayout: LinearLayout = itemView.findViewById(R.id.save_layout_image)
        var progressbar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }

    class NativeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTemplateView: TemplateView = itemView.findViewById(R.id.native_templete)
    }


    /**
     * Accessing this before setOnItemclickListner has been called throws
     * UninitializedPropertyAccessException, so the listener must be set before the first save or
     * share tap.
     */
    lateinit var monItemClickListner: onItemClickListner

    interface onItemClickListner {
        fun onSaveClick(view: View)
        fun onShare(view: View)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            NORMAL_VIEW -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
                return MyViewholder(view)
            }
            NATIVE_AD_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_native_ads, parent, false)
                return NativeHolder(view)

            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
                return MyViewholder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            NATIVE_AD_VIEW -> {
                val holder = (holder as NativeHolder)
                // Every bind of an ad row builds a new loader and sends a new request, including
                // when a recycled row scrolls back into view.
                val builder = AdLoader.Builder(context, context.resources.getString(R.string.admob_native))
                builder.forNativeAd { nativeAd ->
                    Log.d("TAG", "onNativeAdLoaded: ")
                    // The template is made visible only once an ad arrives; on failure its
                    // visibility is left as it was.
                    holder.mTemplateView.visibility = View.VISIBLE
                    val color = ColorDrawable(ContextCompat.getColor(context, R.color.gnt_white))
                    val styles: NativeTemplateStyle = NativeTemplateStyle.Builder().withMainBackgroundColor(color).build()
                    holder.mTemplateView.setStyles(styles)
                    holder.mTemplateView.setNativeAd(nativeAd)
                }

                    .withAdListener(object : AdListener() {

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.d("TAG", "onAdFailedToLoad: $loadAdError")
                            super.onAdFailedToLoad(loadAdError)
                        }
                    })
                    .build().loadAd(AdRequest.Builder().build())
            }
            else -> {
                val viewholder = (holder as MyViewholder)
                // The string at an ad position is never loaded, because that row is bound as an ad
                // instead.
                Glide.with(holder.itemView.context).load(imageList[position])
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on with its normal failure handling;
                            // the progress bar stays visible in this case.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Only a successful load hides the spinner; returning false still lets
                            // Glide put the drawable into the ImageView.
                            holder.progressbar.visibility = View.GONE
                            return false
                        }

                    }).into(viewholder.imageView)

                // The lambda keeps the position from this bind and passes the row's ImageView, not
                // the URL, to the listener.
                viewholder.saveLayout.setOnClickListener { view ->
                    if (RecyclerView.NO_POSITION != position) {
                        monItemClickListner.onSaveClick((holder).imageView)
                    }
                }
                viewholder.shareLayout.setOnClickListener { view ->
                    if (RecyclerView.NO_POSITION != position) {
                        monItemClickListner.onShare(holder.imageView)
                    }
                }
            }
        }
    }


    fun setOnItemclickListner(l: onItemClickListner) {
        monItemClickListner = l
    }


    // Every eighth position (except the first) shows a native ad
    override fun getItemViewType(position: Int): Int {

        // With 20 strings, positions 8 and 16 become ad rows, so 18 images appear while the count
        // stays 20.
        return if (position % 8 == 0 && position != 0) {
            NATIVE_AD_VIEW
        } else {
            NORMAL_VIEW
        }
    }


    override fun getItemCount(): Int {
        // Ad rows take positions inside this count rather than being added to it.
        return imageList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setImage(image: List<String>) {
        // Replaces the list reference and rebinds every row, so all visible ad rows request new
        // ads.
        imageList = image
        notifyDataSetChanged()
    }


}
