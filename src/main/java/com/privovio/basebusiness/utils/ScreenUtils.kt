package com.privovio.basebusiness.utils

import android.content.Context

/**
 * The size of the current display in pixels.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
