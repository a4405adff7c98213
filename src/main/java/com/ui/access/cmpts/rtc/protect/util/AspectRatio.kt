package com.ui.access.cmpts.rtc.protect.util

import android.util.Rational

/**
 * Height comes first, so H16_9 is height 9, width 16, and H3_4 is portrait.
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

    /**
     * Width over height, e.g. 16/9 for H16_9.
     */
    val rational by lazy {
        Rational(width, height)
    }

    /**
     * Truncates: H16_9.calculateHeight(1920) = 1920 * 9 / 16 = 1080.
     */
    fun calculateHeight(width: Int) = ((width * height).toFloat() / this.width).toInt()
    /**
     * Truncates: H16_9.calculateWidth(1080) = 1080 / 9 * 16 = 1920.
     */
    fun calculateWidth(height: Int) = (height.toFloat() / this.height * width).toInt()

    // In ConstraintSet they write width first while here I write the ratio like: h,16:9
    val constraintRatioHeight get() = "h,${width}:${height}"
    val constraintRatioWidth get() = "w,${width}:${height}"
    // regular ratio
    val constraintRatio get() = "$width:$height"

    fun toFloat() = width.toFloat() / height

    companion object
}
