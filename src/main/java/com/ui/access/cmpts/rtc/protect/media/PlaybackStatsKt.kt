@file:JvmName("PlaybackStatsKt")

package com.ui.access.cmpts.rtc.protect.media

import android.os.SystemClock

/**
 * @see SystemClock.elapsedRealtime
 */
internal fun elapsedTime(startTime: Long?) =
    startTime?.let { SystemClock.elapsedRealtime() - it } ?: 0L
