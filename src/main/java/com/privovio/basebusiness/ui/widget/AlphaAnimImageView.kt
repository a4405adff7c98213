/*
 * Pulses the image alpha on a sine wave between minAlpha and maxAlpha, recomputed from the clock
 * on each onDraw and reapplied with invalidate. Starting and stopping wait until the wave reaches
 * minAlpha past the start or end time threshold, so the pulse begins and ends at its lowest level.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.properties.Delegates

open class AlphaAnimImageView protected constructor(context: Context, attrs: AttributeSet?): ImageView(context, attrs) {

    open var maxAlpha = 0
    open var minAlpha = 0
    open var animationDuration = 0
    /**
     * Must be assigned before the first draw; reading it while still unset throws.
     */
    var animationEnabled by Delegates.notNull<Boolean>()

    protected var animationSyncReady = false

    protected var startTimeThreshold: Long = 0

    protected var endTimeThreshold: Long = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationEnabled = false
        animationSyncReady = false
    }

    override fun onDraw(canvas: Canvas) {
        if (animationEnabled || animationSyncReady) {
            updateAlpha(calculateAlpha())
        }
        super.onDraw(canvas)
    }

    protected open fun updateAlpha(alpha: Int) {
        setAlpha(alpha)
        // Invalidating from inside onDraw schedules the next frame, which keeps the pulse running.
        invalidate()
    }

    protected fun calculateAlpha(): Int {
        var elapsed = (System.currentTimeMillis() % animationDuration).toDouble()
        elapsed /= animationDuration
        val f = 1.0 * 360 * elapsed
        val a = Math.sin(Math.toRadians(f))

        // Example: min 0, max 255 and duration 2000 ms, with the clock 500 ms into the cycle, give
        // 90 degrees, sine 1 and alpha 255; at 1500 ms the result is 0.
        var result = (minAlpha + (maxAlpha - minAlpha) * (1 + a) / 2).toInt()
        if (animationSyncReady) {
            if (!animationEnabled) {
                if (result == minAlpha && System.currentTimeMillis() > endTimeThreshold) {
                    animationSyncReady = false
                    result = minAlpha
                    clearColorFilter()
                }
            }
        } else {
            if (animationEnabled) {
                animationSyncReady = result == minAlpha && System.currentTimeMillis() > startTimeThreshold
                if (!animationSyncReady) {
                    result = minAlpha
                }
            } else {
                result = minAlpha
            }
        }
        return result
    }

}
