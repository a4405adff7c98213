/*
 * Shows the state of one connection step with three ImageViews stacked in a FrameLayout, arranged
 * as a row of pulsing dots, a single image in the third slot, a dash-status-dash row, or nothing.
 * Callers drive it through showStatus, passing either a Status or two drawable resources, and
 * reset stops pulsing and clears the images. Each dot keeps its running pulse animator in its view
 * tag, so every layout change first cancels that animator through cancelDotAnimation before it
 * moves the dot.
 */
package com.privovio.basebusiness.unifi.controller.connector.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.privovio.basebusiness.R

/**
 * Three-dot progress indicator for connection steps
 */
class ConnectingStepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * NONE hides the dots, LOADING and SLOW_MOVING pulse three dots with different images, and
     * SUCCESS, ERROR and SLOW_DOT show one image in the third slot.
     */
    enum class Status {NONE, LOADING, SUCCESS, ERROR, SLOW_DOT, SLOW_MOVING}

    companion object {

        private fun createDot(c: Context) = ImageView(c).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.drawable.connecting_dot)
        }
    }

    /**
     * Three dots always in the layout
     */
    private val dots by lazy { listOf(createDot(context), createDot(context), createDot(context)) }

    private val dashWidth by lazy { resources.getDimensionPixelSize(R.dimen.connectingDashWidth) }
    private val dashHeight by lazy { resources.getDimensionPixelSize(R.dimen.connectingDashHeight) }
    private val statusSize by lazy { resources.getDimensionPixelSize(R.dimen.connectingStatusSize) }
    private val dotSize by lazy { resources.getDimensionPixelSize(R.dimen.connectingDotSize) }
    private val dotMargin by lazy { resources.getDimensionPixelSize(R.dimen.connectingDotSize) }
    /**
     * Left offset of the third item in the dash row: one dash width, then the status image width,
     * plus a margin on each side of the status image.
     */
    private val thirdLeftMargin by lazy { (dashWidth + dotMargin + dotMargin) + statusSize }

    init {
        dots.forEach { dot ->
            addView(dot, LayoutParams(dotSize, dotSize).apply { gravity = Gravity.CENTER_VERTICAL })
        }
        if (isInEditMode) {
            showStatus(Status.SUCCESS)
        }
    }

    /**
     * Leaves visibility and layout params as they are, so the next showStatus call decides how the
     * dots look.
     */
    fun reset() {
        dots.forEach {
            cancelDotAnimation(it)
            it.setImageDrawable(null)
        }
    }

    /**
     * 3 dots moving
     */
    private fun showLoading() {
        showMovingDots(R.drawable.connecting_dot)
    }

    /**
     * 3 dots moving with ! MARK background
     */
    private fun showSlowConnectionMoving() {
        showMovingDots(R.drawable.connecting_dot_error)
    }

    /**
     * !
     */
    private fun showSlowConnectionDot() {
        showOneDot(R.drawable.connecting_dot_error, dotSize)
    }

    private fun showError() {
        showOneDot(R.drawable.icon_connect_error, statusSize)
    }

    private fun showSuccess() {
        showOneDot(R.drawable.connecting_dot, dotSize)
    }

    /**
     * Every dot is made visible, opaque and size by size but emptied, and only the third dot
     * (index 2) gets the image, so the first two remain blank placeholders.
     */
    private fun showOneDot(dotRes: Int, size: Int) {
        dots.forEachIndexed { index, dot ->
            cancelDotAnimation(dot)
            dot.alpha = 1f
            dot.visibility = View.VISIBLE
            dot.layoutParams = LayoutParams(size, size)
            dot.setImageDrawable(null)
            if (index == 2) {
                dot.layoutParams = LayoutParams(size, size)
                dot.setImageResource(dotRes)
            }
        }
    }

    /**
     * Only hides the dots; their images and any running animators are left untouched.
     */
    private fun showNone() {
        dots.forEach {
            it.visibility = View.GONE
        }
    }

    /**
     * Places the dots in a row, each shifted by one dot size plus margin, and staggers their
     * pulses by 240 ms so they fade in sequence: index 0 starts at once, index 1 after 240 ms and
     * index 2 after 480 ms.
     */
    private fun showMovingDots(dotRes: Int) {
        dots.forEachIndexed { index, dot ->
            cancelDotAnimation(dot)
            dot.layoutParams = LayoutParams(dotSize, dotSize).apply {
                leftMargin = (dotSize + dotMargin) * index
                gravity = Gravity.CENTER_VERTICAL
            }
            dot.visibility = View.VISIBLE
            dot.alpha = 1f
            dot.setImageResource(dotRes)
            animateBufferItem(dot, index * 240)
        }
    }

    fun showStatus(status: Status) {
        when (status) {
            Status.SUCCESS -> showSuccess()
            Status.ERROR -> showError()
            Status.NONE -> showNone()
            Status.LOADING -> showLoading()
            Status.SLOW_MOVING -> showSlowConnectionMoving()
            Status.SLOW_DOT -> showSlowConnectionDot()
        }
    }

    /**
     * Builds a dash-status-dash row: indices 0 and 2 are dashWidth by dashHeight dashes, and index
     * 1 is a statusSize square placed after the first dash and a margin, whose image is switched
     * to statusResource after the loop.
     */
    fun showStatus(@DrawableRes statusResource: Int, @DrawableRes dashResource: Int) {
        dots.forEachIndexed { index, dot ->
            cancelDotAnimation(dot)
            dot.visibility = View.VISIBLE
            dot.setImageResource(dashResource)
            dot.animate().alpha(1f)
            val layout = LayoutParams(dashWidth, dashHeight).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            when (index) {
                1 -> {
                    layout.width = statusSize
                    layout.height = statusSize
                    layout.leftMargin = dashWidth + dotMargin
                }
                2 -> {
                    layout.leftMargin = thirdLeftMargin
                }
            }
            dot.layoutParams = layout
        }
        dots[1].setImageResource(statusResource)
    }

    /**
     * Pulses alpha down to 0.3 and back, 800 ms each way, forever, after the given delay; the
     * animator is stored in the tag so cancelDotAnimation can find it, and an animator already in
     * the tag is restarted instead of rebuilt.
     */
    private fun animateBufferItem(item: View, delay: Int) {
        val alphaAnimator = item.tag as? ObjectAnimator ?: run {
            ObjectAnimator.ofPropertyValuesHolder(
                item,
                PropertyValuesHolder.ofFloat("alpha", 0.3f)
            ).apply {
                duration = 800
                startDelay = delay.toLong()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                setAutoCancel(true)
                item.tag = this
            }
        }
        alphaAnimator.start()
    }

    /**
     * Clearing the tag after cancelling makes animateBufferItem build a fresh animator that uses
     * the new delay.
     */
    private fun cancelDotAnimation(view: View) {
        (view.tag as? ObjectAnimator)?.cancel()
        view.tag = null
    }
}
