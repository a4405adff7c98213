package com.ui.access.cmpts.rtc.protect.util

import android.content.res.Resources
import androidx.core.math.MathUtils

/**
 * Convert dp to px. The result is truncated towards zero, but it never becomes zero: positive values give at
 * least 1 and negative values at most -1.
 */
val Int.dp: Int
    get() = toFloat().dp

/**
 * Uses the system display density, not a Context's. With density 2.75, 5.dp is 13.75, truncated to
 * 13.
 */
val Float.dp: Int
    get() {
        val dp = toFloat() * Resources.getSystem().displayMetrics.density

        return roundAndClampDp(dp)
    }

/** Truncates [dp] and keeps the result away from zero */
fun roundAndClampDp(dp: Float): Int {
    // Zero counts as positive, so 0.dp gives 1. Float.toInt saturates at the Int limits and maps
    // NaN to 0.
    return when {
        dp < 0 ->
            // Ensure that the rounding doesn't exceed Int.MIN_VALUE
            MathUtils.clamp(dp.toInt(), Int.MIN_VALUE, -1)

        else ->
            // Ensure that the rounding doesn't exceed Int.MAX_VALUE
            MathUtils.clamp(dp.toInt(), 1, Int.MAX_VALUE)
    }
}
