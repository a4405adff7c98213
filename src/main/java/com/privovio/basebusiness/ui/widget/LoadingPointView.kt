/*
 * Draws three dots at fixed positions, and each dot's opacity and radius come from its own
 * infinite reversing ValueAnimator. showLoading replaces any running animators with new ones that
 * start at staggered delays. Each animator writes into its DotStatus and calls invalidate, and
 * onDraw reads those values. valueAnimators records what is running: detaching checks it to decide
 * whether the next attach restarts the dots, and cancelDotAnimation empties it.
 */
package com.privovio.basebusiness.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.getDp

/**
 * Draws three dots that pulse in a staggered loop once showLoading starts them; reset stops them,
 * and detaching from the window stops them until the view is attached again.
 */
class LoadingPointView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One DotStatus per dot; its index picks the horizontal slot in onDraw and the start delay in
     * showLoading.
     */
    private val dots: List<DotStatus> by lazy {
        listOf(
            DotStatus(),
            DotStatus(),
            DotStatus()
        )
    }

    private val mWidth = 50.getDp()
    private val mHeight = 12.getDp()
    private val dotMiddleSize = 2.getDp().toFloat()
    private val dotMaxSize = 2.getDp().toFloat()
    private val dotSize = 2.getDp().toFloat()
    private val dotMargin = 8.getDp().toFloat()

    private var pointColor: Int = Color.WHITE
    val paint: Paint

    init {
        // Reads point_color with white as the fallback; finally recycles the TypedArray even if
        // reading throws.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.loadingPointView,
                0, 0
        ).apply {
            try {
                pointColor = getColor(R.styleable.loadingPointView_point_color, Color.WHITE)
            } finally {
                recycle()
            }
        }
        paint = Paint().apply {
            color = pointColor
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces whatever the parent's specs produced with the fixed size.
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dots.forEachIndexed { index, dotStatus ->
            val cx = when (index) {
                // Dots sit at the horizontal center and one dotMargin to either side, all on the
                // vertical center.
                0 -> mWidth / 2 - dotMargin
                1 -> (mWidth / 2).toFloat()
                else -> mWidth / 2 + dotMargin
            }
            // Animated alpha between 0.5 and 1 maps to paint alpha 127 to 255.
            paint.alpha = (dotStatus.alpha * 255).toInt()
            canvas.drawCircle(cx, mHeight / 2.0F, dotStatus.radius, paint)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            // Restarts with the color still on the paint, so a color passed to showLoading
            // survives a detach.
            showLoading(paint.color)
        }
    }

    override fun onDetachedFromWindow() {
        // Must be read before cancelDotAnimation, which empties the list.
        resumeOnAttach = valueAnimators.isNotEmpty()
        cancelDotAnimation()
        super.onDetachedFromWindow()
    }

    fun reset(){
        // Clearing the flag keeps a later attach from restarting the dots.
        resumeOnAttach = false
        cancelDotAnimation()
    }

    fun showLoading(dotColor: Int? = null) {
        paint.color = dotColor ?: pointColor
        // Cancelling first keeps repeated calls from stacking animators on the same dots.
        cancelDotAnimation()
        dots.forEachIndexed { index, dotStatus ->
            createBufferAnimator(dotStatus, index * 240L)
        }
    }

    val valueAnimators: ArrayList<ValueAnimator> = arrayListOf()

    private var resumeOnAttach = false

    private fun createBufferAnimator(dotStatus: DotStatus, delay: Long) {
        // Runs from 1 to 0.5 in 800 ms and back, forever, so one cycle takes 1600 ms; delays of 0,
        // 240 and 480 ms stagger the dots. Example: a value of 0.7 is under 5/6 but not under 2/3,
        // so the radius becomes dotMiddleSize.
        val widthAnimator = ValueAnimator.ofFloat(1f, 0.5f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                dotStatus.alpha = value
                when {
                    value < 2 / 3.0 -> {
                        dotStatus.radius = dotSize
                    }
                    value < 5 / 6.0 -> {
                        dotStatus.radius = dotMiddleSize
                    }
                    else -> {
                        dotStatus.radius = dotMaxSize
                    }
                }
                invalidate()
            }
            duration = 800
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        widthAnimator.start()
        valueAnimators += widthAnimator
    }

    private fun cancelDotAnimation() {
        for (animator in valueAnimators) {
            animator.cancel()
        }
        valueAnimators.clear()
    }

    @Keep
    data class DotStatus(
            var alpha: Float = 0.5f,
            var radius: Float = 2.getDp().toFloat()
    )
}
