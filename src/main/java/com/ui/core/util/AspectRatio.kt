package com.ui.core.util

import android.util.Rational
import kotlin.math.abs

/**
 * The player's picture shapes. Height comes first in the name, so H16_9 is height 9, width 16, and H3_4 is
 * portrait.
 */
enum class AspectRatio(
    val height: Int,
    val width: Int,
) {
    H16_9(9, 16),
    H4_3(3, 4),
    H3_4(4, 3),
    H1_1(1, 1)
    ;

    /** Width over height, e.g. 16/9 for H16_9. */
    val rational: Rational get() = Rational(width, height)

    /** Truncates: H16_9.calculateHeight(1920) = 1080. */
    fun calculateHeight(width: Int) = ((width * height).toFloat() / this.width).toInt()

    /** Truncates: H16_9.calculateWidth(1080) = 1920. */
    fun calculateWidth(height: Int) = (height.toFloat() / this.height * width).toInt()

    /** ConstraintSet's dimension ratio, width first with the height side named: "h,16:9" for H16_9. */
    val constraintRatioHeight get() = "h,${width}:${height}"

    fun toFloat() = width.toFloat() / height

    companion object {
        /** The shape of a width × height picture, or null when it is none of these. */
        fun byWidthAndHeight(width: Int, height: Int): AspectRatio? {
            if (width <= 0 || height <= 0) return null
            val ratio = width.toFloat() / height
            return entries.firstOrNull { abs(it.toFloat() - ratio) < 0.01f }
        }
    }
}
