// Stand-in for Dhaval2404's ImagePicker (not served): asks the device for an image with ACTION_GET_CONTENT; it does no cropping or resizing, crop() and maxResultSize() are accepted and ignored.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    companion object {
        const val REQUEST_CODE = 2404

        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {

        fun galleryOnly(): Builder = this

        fun crop(): Builder = this

        @Suppress("UNUSED_PARAMETER")
        fun maxResultSize(width: Int, height: Int): Builder = this

        // The picked image's uri comes back in the activity's onActivityResult.
        fun start() {
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
        }
    }
}
