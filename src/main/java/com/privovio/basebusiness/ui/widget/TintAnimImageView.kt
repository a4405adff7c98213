/*
 * Tints the animated image with tintColor, folding the alpha from calculateAlpha into a color
 * filter instead of changing view alpha.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import kotlin.properties.Delegates

/**
 * 支持普通的[AlphaAnimImageView]的资源上，进行[tintColor]的颜色变化
 */
open class TintAnimImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AlphaAnimImageView(context, attrs) {
    companion object

    private var red = 0
    private var green = 0
    private var blue = 0

    /**
     * Caches the channels so each frame only rebuilds the ARGB value.
     */
    var tintColor: Int by Delegates.observable(0) { _, _, newColor ->
        red = Color.red(newColor)
        green = Color.green(newColor)
        blue = Color.blue(newColor)
    }

    /**
     * Left empty, since alpha here reaches the image through the filter color.
     */
    override fun updateAlpha(alpha: Int) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearColorFilter()
    }

    override fun onDraw(canvas: Canvas) {
        if (animationEnabled || animationSyncReady) {
            val alpha = calculateAlpha()
            val alphaColor = Color.argb(alpha, red, green, blue)
            // SRC_ATOP paints the color only over the image's opaque pixels, keeping its shape.
            setColorFilter(alphaColor, PorterDuff.Mode.SRC_ATOP)
        }
        super.onDraw(canvas)
    }
}
