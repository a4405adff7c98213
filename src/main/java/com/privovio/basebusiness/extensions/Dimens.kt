package com.privovio.basebusiness.extensions

import android.content.res.Resources

/**
 * dp to px with the system display density, truncated but never zero: positive values give at
 * least 1 px and negative ones at most -1 px (the same rule as the player's DimenUtils).
 */
val Int.dp: Int
    get() = toFloat().dp

val Float.dp: Int
    get() {
        val px = this * Resources.getSystem().displayMetrics.density
        return if (px < 0) px.toInt().coerceAtMost(-1) else px.toInt().coerceAtLeast(1)
    }

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("floatGetDp")
fun Float.getDp(): Int = dp

@JvmName("getDpOfInt")
fun getDp(value: Int): Int = value.dp

@JvmName("getDpOfFloat")
fun getDp(value: Float): Int = value.dp
