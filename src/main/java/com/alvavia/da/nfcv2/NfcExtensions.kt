package com.alvavia.da.nfcv2

import android.os.SystemClock

fun String.hexString2Bytes(): ByteArray = ByteUtils.hexString2Bytes(this)

/**
 * Milliseconds since [start], a SystemClock.elapsedRealtime() reading.
 */
fun elapsedRealtimeDiff(start: Long): Long = SystemClock.elapsedRealtime() - start
