package com.ui.core.util

import android.graphics.Bitmap

object BitmapUtils {

    /**
     * Scales the bitmap so that its longer side is at most maxSize, keeping its shape. A bitmap that
     * already fits is returned as it is.
     */
    fun resize(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        val scale = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap,
            maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt()),
            true
        )
    }
}
