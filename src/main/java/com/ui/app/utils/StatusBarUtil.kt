package com.ui.app.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * The system status bar's measures, for placing popups in screen coordinates.
 */
object StatusBarUtil {

    /**
     * The status bar height in pixels, as the system's status_bar_height dimension gives it; 0 when
     * the system has none.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
