/*
 * Displays an Image in an ImageView: a drawable is set directly, and a network image is loaded by
 * Glide from its URI string.
 */
@file:JvmName("ImageKt")

package com.privovio.basebusiness.unifi.controller.scanner

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(image: Image) {
    when (image) {
        is Image.Res -> setImageResource(image.resource)
        is Image.Network -> Glide.with(this)
            .load(image.uri.toString())
            .apply(
                RequestOptions().run {
                    // A present fallback serves both as the placeholder while loading and as the
                    // error image; otherwise the default options are used unchanged.
                    val fallback = image.fallback
                    if (fallback != null) {
                        placeholder(fallback)
                            .error(fallback)
                    } else {
                        this
                    }
                }
            )
            .into(this)
    }
}
