/*
 * Turns an Int resource id into a nullable Drawable or a color int through ContextCompat; as
 * object members, these need importing before use.
 */
package com.privovio.basebusiness.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourceExtensions {

    fun Int.asDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, this)
    }

    fun Int.asColor(context: Context): Int {
        return ContextCompat.getColor(context, this)
    }
}
