/*
 * Shows connection progress as three ImageViews laid out inside a FrameLayout, switched between
 * moving dots, a single marker and a dash–status–dash row. The public entry points are showStatus
 * with a Status value, showStatus with two drawables, and reset. Every display routine first
 * cancels any running per-view animation. The running animator for each view is kept in that
 * view's tag, and cancelDotAnimation both stops it and clears the tag.
 */
package com.privovio.basebusiness.unifi.connect.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.privovio.basebusiness.R

class ConnectingStepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily but first touched in init, so the three views exist and are attached during
     * construction.
     */
    private val dots: List<ImageView> by lazy { listOf(createDot(context), createDot(context), createDot(context)) }

    private val dashWidth by lazy { resources.getDimensionPixelSize(R.dimen.connectingDashWidth) }
    private val dashHeight by lazy { resources.getDimensionPixelSize(R.dimen.connectingDashHeight) }
    private val statusSize by lazy { resources.getDimensionPixelSize(R.dimen.connectingStatusSize) }
    private val dotSize by lazy { resources.getDimensionPixelSize(R.dimen.connectingDotSize) }
    private val dotMargin by lazy { resources.getDimensionPixelSize(R.dimen.connectingDotSize) }
    private val thirdLeftMargin by lazy { dashWidth + dotMargin + dotMargin + statusSize }

    init {
        dots.forEach {
            addView(it, LayoutParams(dotSize, dotSize).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        }

        // Layout previews have no caller, so a fixed SUCCESS state is shown there instead.
        if (isInEditMode) {
            showStatus(Status.SUCCESS)
        }
    }

    /**
     * Stops animations and clears images, but leaves visibility, alpha and layout params as the
     * last state set them.
     */
    fun reset() {
        dots.forEach { dot ->
            dot.cancelDotAnimation()
            dot.setImageDrawable(null)
        }
    }

    private fun showLoading() {
        showMovingDots(R.drawable.connecting_dot)
    }

    private fun showSlowConnectionMoving() {
        showMovingDots(R.drawable.connecting_dot_error)
    }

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
     * The local dotSize parameter shadows the field, so the error icon can be drawn at statusSize
     * while the other calls pass the regular dot size.
     */
    private fun showOneDot(@DrawableRes res: Int, dotSize: Int) {
        dots.forEachIndexed { index, dot ->
            dot.cancelDotAnimation()
            dot.alpha = 1f
            dot.visibility = View.VISIBLE

            // New params carry no gravity or margin, so each view sits at the top-left of the
            // frame.
            dot.layoutParams = LayoutParams(dotSize, dotSize)
            dot.setImageDrawable(null)
            // Only the third view gets an image; the first two stay empty and invisible to the
            // user.
            if (index == 2) {
                dot.layoutParams = LayoutParams(dotSize, dotSize)
                dot.setImageResource(res)
            }
        }
    }

    private fun showNone() {
        dots.forEach {
            it.visibility = GONE
        }
    }

    private fun showMovingDots(@DrawableRes res: Int) {
        dots.forEachIndexed { index, dot ->
            dot.cancelDotAnimation()
            dot.layoutParams = LayoutParams(dotSize, dotSize).apply {
                // Spaces the views evenly left to right: index 0 sits at 0, index 1 at
                // dotSize+dotMargin, and index 2 at twice that.
                leftMargin = (dotSize + dotMargin) * index
                gravity = Gravity.CENTER_VERTICAL
            }

            dot.visibility = View.VISIBLE
            dot.alpha = 1f
            dot.setImageResource(res)

            // Staggers the pulses, with delays of 0, 240 and 480 ms for the three views, so they
            // fade one after another.
            dot.animateBufferItem(index * 240)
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
     * Lays out dash, status icon and dash: index 0 at left 0, index 1 as a statusSize square after
     * it, index 2 at thirdLeftMargin; e.g. dashWidth 20, dotMargin 8, statusSize 24 put the third
     * at 20+8+8+24=60.
     */
    fun showStatus(@DrawableRes statusResource: Int, @DrawableRes dashResource: Int) {

        dots.forEachIndexed { index, dot ->
            dot.cancelDotAnimation()

            dot.visibility = View.VISIBLE
            dot.setImageResource(dashResource)
            dot.animate().alpha(1f)

            dot.layoutParams = LayoutParams(dashWidth, dashHeight).apply {
                gravity = Gravity.CENTER_VERTICAL
                when (index) {
                    1 -> {
                        width = statusSize
                        height = statusSize
                        leftMargin = dashWidth + dotMargin
                    }
                    2 -> {
                        leftMargin = thirdLeftMargin
                    }
                }
            }
        }

        // Runs after the loop because the loop set the dash drawable on every view, including the
        // middle one.
        dots[1].setImageResource(statusResource)
    }

    enum class Status {
        NONE, LOADING, SUCCESS, ERROR, SLOW_DOT, SLOW_MOVING
    }

    private fun ImageView.animateBufferItem(delay: Int) {
        // Reuses an animator already stored in the tag; after cancelDotAnimation the tag is null,
        // so callers here always get a fresh one.
        val animator = tag as? ObjectAnimator ?: ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("alpha", 0.3f)
        ).apply {
            duration = 800
            startDelay = delay.toLong()
            // Fades alpha from its current value to 0.3 and back, with no end, over 800 ms per
            // half-cycle.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            setAutoCancel(true)
        }.also {
            tag = it
        }

        animator.start()
    }

    private fun ImageView.cancelDotAnimation() {
        (tag as? ObjectAnimator)?.cancel()
        tag = null
    }

    companion object {

        private fun createDot(context: Context): ImageView {
            return ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.connecting_dot)
            }
        }

    }
}
