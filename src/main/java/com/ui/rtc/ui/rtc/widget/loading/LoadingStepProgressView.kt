/*
 * Draws three horizontally centred dots whose opacity pulses as a loading indicator. Each dot has
 * its own DotStatus, driven by the ValueAnimator at the same index. The lazy dots list attaches
 * the update listeners the first time onDraw reads it. Each listener writes the animated value
 * into its dot and calls invalidate, so every animation frame redraws the view. showLoading and
 * cancelAnimation start and stop all three animators together.
 */
package com.ui.rtc.ui.rtc.widget.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.graphics.toColorInt
import com.privovio.basebusiness.extensions.dp

/** Inflated from the rtc layouts, whose attributes (its id) it keeps. */
class LoadingStepProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    val paint = Paint().apply {
        isAntiAlias = true
        color = "#00A9FF".toColorInt()
    }

    /**
     * Each animator takes 400 ms from 1 to 0.5 and 400 ms back, forever. The start delays of 0, 66
     * and 132 ms make the pulse run from left to right.
     */
    val valueAnimators = ArrayList<ValueAnimator>().apply {
        ValueAnimator.ofFloat(1f, 0.5f).apply {
            duration = 400
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }.let { add(it) }

        ValueAnimator.ofFloat(1f, 0.5f).apply {
            duration = 400
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 66
        }.let { add(it) }

        ValueAnimator.ofFloat(1f, 0.5f).apply {
            duration = 400
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = 132
        }.let { add(it) }
    }

    private var mWidth = 0
    private var mHeight = 0
    /**
     * Distance between neighbouring dot centres; at density 3 this is 48 px.
     */
    private var dotMargin = 16.dp.toFloat()
    /**
     * Listeners added here on first draw still get every later frame, even if showLoading ran
     * earlier.
     */
    private val dots: List<DotStatus> by lazy {  // 三个圆点的动画状态
        val status1 = DotStatus().let {
            valueAnimators.getOrNull(0)?.addUpdateListener { animation ->
                val v = animation.animatedValue as Float
                // The animated range is already 1 to 0.5, so coerceIn only guards the alpha
                // bounds.
                it.alpha = v.coerceIn(0f, 1f)
                invalidate()
            }
            it
        }
        val status2 = DotStatus().let {
            valueAnimators.getOrNull(1)?.addUpdateListener { animation ->
                val v = animation.animatedValue as Float
                it.alpha = v.coerceIn(0f, 1f)
                invalidate()
            }
            it
        }
        val status3 = DotStatus().let {
            valueAnimators.getOrNull(2)?.addUpdateListener { animation ->
                val v = animation.animatedValue as Float
                it.alpha = v.coerceIn(0f, 1f)
                invalidate()
            }
            it
        }
        listOf(status1, status2, status3)
    }

    /** Starts the three dots pulsing. */
    fun showLoading() {
        valueAnimators.forEach { it.start() }
    }

    fun cancelAnimation() {
        valueAnimators.forEach { it.cancel() }
    }

    /**
     * Stores the measured size for onDraw; setMeasuredDimension sets the same values again.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 3个进度点
        dots.forEachIndexed { index, status ->
            // 由左到右
            val px: Number = when (index) {
                // mWidth / 2 is integer division. For example, a width of 201 px with a 48 px
                // margin puts the centres at 52, 100 and 148.
                0 -> mWidth / 2 - dotMargin  // 靠左
                1 -> mWidth / 2             // 居中
                else -> mWidth / 2 + dotMargin // 靠右
            }
            // The paint is shared by all dots, so the alpha is set for each one; an alpha of 0.5
            // becomes 127.
            paint.alpha = (status.alpha * 255).toInt()
            canvas?.drawCircle(px.toFloat(), mHeight / 2f, status.radius, paint)
        }
    }

    /**
     * Default alpha 0.5 means the dots are drawn half transparent until an animator updates them.
     */
    @Keep
    data class DotStatus(
        var alpha: Float = 0.5f, var radius: Float = 3.dp.toFloat()
    ) {
    }
}
