/*
 * Loads a URL into an ImageView as a bitmap, with optional resizing and center crop, and reports
 * the result through callbacks. A second helper wraps a URL with an Authorization bearer header so
 * authenticated images can be loaded the same way.
 */
package com.zenrotia.utils.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenrotia.R

fun ImageView.loadWithGlide(
        url: String?,
        width: Int? = null,
        height: Int? = null,
        centerCrop: Boolean = false,
        placeholder: Int = R.drawable.img_empty,
        onSuccess: (Bitmap) -> Unit = {},
        onError: () -> Unit = {}
) {
    // A null or empty URL does nothing: no request is made, no placeholder is shown and neither
    // callback runs.
    if (!url.isNullOrEmpty()) {
        var request = Glide
                .with(context)
                .asBitmap()
                .load(url)


        // Resizing needs both sizes; if only one is given, it is ignored.
        if (width != null && height != null) {
            request = request.override(width, height)
        }

        if (centerCrop) {
            request = request.centerCrop()
        }

        request
                .placeholder(placeholder)
                .error(placeholder)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        onError()
                        // Returning false lets Glide go on to show the error drawable after
                        // onError runs.
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        onSuccess(resource)
                        // Returning false lets Glide set the bitmap on the view itself after
                        // onSuccess has seen it.
                        return false
                    }
                })
                .into(this)
    }
}

/**
 * The header value is "Bearer " plus the token, so token abc gives "Bearer abc".
 */
fun makeGlideUrl(url: String, token: String): GlideUrl =
        GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", "Bearer $token").build())
