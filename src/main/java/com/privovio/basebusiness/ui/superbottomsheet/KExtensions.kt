/*
 * Sets a view's background drawable, using the background property from Jelly Bean onward and the
 * deprecated setter on older releases.
 */
package com.privovio.basebusiness.ui.superbottomsheet

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

internal inline fun View.setBackgroundCompat(drawable: Drawable) {
    if (hasMinimumSdk(Build.VERSION_CODES.JELLY_BEAN)) {
        background = drawable
    } else {
        @Suppress("DEPRECATION")
        setBackgroundDrawable(drawable)
    }
}
