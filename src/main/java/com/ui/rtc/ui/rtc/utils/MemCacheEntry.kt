/*
 * Holds a cached bitmap along with the time it was cached.
 */
package com.ui.rtc.ui.rtc.utils

import android.graphics.Bitmap

internal class MemCacheEntry(
    val bitmap: Bitmap,
    val cacheTime: Long
)
