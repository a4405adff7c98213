/*
 * A slide-to-unlock control: the user drags the lockToggle image along the track, and its
 * translationX sets the lockStatus label's alpha and the toggle's background color. Touches go
 * through a GestureDetectorCompat: onDown claims the gesture only on the toggle, onScroll moves
 * it, and release or cancel calls animateToFinish. That either fires stateUnlockListener past two
 * thirds of the track or springs the toggle back. Setting state runs applyState, which picks the
 * text and icon and places the toggle. It places it instantly after a size change, otherwise with
 * a spring. onSizeChanged stores the toggle's measured width, which every position calculation
 * depends on.
 */
package com.privovio.basebusiness.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.ViewLockSliderBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.spring

class LockSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null,defStyleAttr:Int=0
) : FrameLayout(context,attrs,defStyleAttr) {

    private val viewBinding: ViewLockSliderBinding =
        ViewLockSliderBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Starts at 42dp and is replaced by the toggle's measured width in onSizeChanged.
     */
    private var toggleWidth = getDp(42)
    /**
     * While true, applyState places the toggle at once instead of animating. It is set again on
     * each size change and cleared after a state change.
     */
    private var initialState = true

    private val gestureDetector: GestureDetectorCompat
    private val colorAnimator: ValueAnimator
    /**
     * Each spring frame calls onLockPositionChanged, so the label alpha and the color follow the
     * animation as well as the drag.
     */
    private val toggleAnimator: SpringAnimation by lazy {
        viewBinding.lockToggle.spring(DynamicAnimation.TRANSLATION_X).addUpdateListener { _, _, _ ->
            onLockPositionChanged()
        }
    }

    var stateUnlockListener:(()->Unit)?=null

    /**
     * 当前滑块状态
     * @see State
     */
    var state: State = State.UNKNOWN
        set(value) {
            if (field != value) {
                field = value
                // applyState runs before initialState is cleared, so the first change after a
                // layout jumps rather than springs.
                applyState()
                initialState = false
            }
        }

    var isSlideEnable = false

    init {
        gestureDetector = GestureDetectorCompat(context, GestureListener())

        // Not started here. It works as a color interpolator that onLockPositionChanged scrubs
        // through currentPlayTime.
        colorAnimator = ValueAnimator.ofArgb(
            ContextCompat.getColor(context, R.color.lock_toggle_locked),
            ContextCompat.getColor(context, R.color.lock_toggle_unlocked)
        ).apply {
            duration = 300L
            addUpdateListener { valueAnimator ->
                val background = viewBinding.lockToggle.background
                // Only these three drawable types are recolored; any other background stays
                // unchanged.
                when (background) {
                    is ShapeDrawable -> {
                        background.paint.color = valueAnimator.animatedValue as Int
                    }
                    is GradientDrawable -> {
                        background.setColor(valueAnimator.animatedValue as Int)
                    }
                    is ColorDrawable -> {
                        background.color = valueAnimator.animatedValue as Int
                    }
                }
            }
        }

        this.setOnTouchListener { _, event ->
            this.performClick()
            // While unlocking, every touch is ignored and the gesture is dropped.
            if (state == State.UNLOCKING) {
                gestureInProgress = false
                false
            } else {
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    // 恢复到起始或终点位置
                    animateToFinish()
                    gestureInProgress = false
                    requestDisallowInterceptTouchEvent(false)
                    false
                } else {
                    // For ACTION_DOWN this is the result of onDown, so the gesture is only
                    // consumed when the press lands on the toggle.
                    gestureInProgress = gestureDetector.onTouchEvent(event)
                    if (gestureInProgress) {
                        //一旦滑块拦截了点击事件，事件拦截一直持续到手指松开为止
                        requestDisallowInterceptTouchEvent(true)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    private var gestureInProgress = false

    private fun applyState() {
        @StringRes var statusText: Int
        statusText = when (state) {
            State.UNKNOWN ->
                R.string.uum_device_action_slide_to_unlock
            State.SLIDE_TO_LOCK ->
                R.string.uum_device_action_slide_to_unlock
            State.UNLOCKING ->
                R.string.uum_device_action_unlocking
            State.SUCCESS ->
                R.string.uum_device_action_slide_to_unlock
            State.ERROR -> R.string.uum_device_action_slide_to_unlock
        }


        // The icon is drawn at about half opacity while unlocking and fully opaque otherwise.
        viewBinding.lockToggle.imageAlpha = if (state == State.UNLOCKING) 127 else 255

        // UNKNOWN changes only the text and leaves the toggle's icon and position alone.
        when (state) {
            State.SUCCESS, State.UNLOCKING -> {
                viewBinding.lockToggle.setImageResource(R.drawable.icon_device_unlock)
                if (initialState) {
                    viewBinding.lockToggle.translationX = maxTranslate().toFloat()
                    onLockPositionChanged()
                } else {
                    toggleAnimator.animateToFinalPosition(maxTranslate().toFloat())
                }
            }
            State.ERROR, State.SLIDE_TO_LOCK -> {
                viewBinding.lockToggle.setImageResource(R.drawable.icon_device_lock)
                if (initialState) {
                    viewBinding.lockToggle.translationX = 0f
                    onLockPositionChanged()
                } else {
                    toggleAnimator.animateToFinalPosition(0f)
                }
            }
            else -> Unit
        }
        viewBinding.lockStatus.setText(statusText)
    }


    /**
     * For example, width 300 and toggleWidth 42 give a travel of 258 pixels.
     */
    private fun maxTranslate() = width - toggleWidth


    private fun animateToFinish() {
        val end = maxTranslate()
        // Integer math: with end 258 the threshold is 172, so the toggle must pass 172 pixels. The
        // state is not changed here.
        if (viewBinding.lockToggle.translationX > end * 2 / 3) {
            if (state == State.SLIDE_TO_LOCK) {
                stateUnlockListener?.invoke()
            }
            toggleAnimator.animateToFinalPosition(end.toFloat())
        } else {
            // Below the threshold the state resets; if it is already SLIDE_TO_LOCK the setter does
            // nothing.
            state = State.SLIDE_TO_LOCK
            toggleAnimator.animateToFinalPosition(0f)
        }
    }

    /**
     * The position as a percentage of the travel, for example 129 of 258 gives 50.
     */
    private fun getLockProgress() = (viewBinding.lockToggle.translationX / maxTranslate() * 100).toInt()

    private fun onLockPositionChanged() {
        val t = getLockProgress()
        // The label fades out from 26 to 50 and back in from 51 to 74. At t=38 alpha is 12/24=0.5,
        // and at t=62 it is 1-12/23≈0.48. A t outside 0..100 leaves alpha as it was.
        when {
            t in 0..25 -> {
                viewBinding.lockStatus.alpha = 1f
            }
            t in 26..50 -> {
                viewBinding.lockStatus.alpha = (50 - t).toFloat() / 24
            }
            t in 51..74 -> {
                viewBinding.lockStatus.alpha = 1 - (74 - t).toFloat() / 23
            }
            t in 75..100 -> {
                viewBinding.lockStatus.alpha = 1f
            }
        }
        // Maps the progress onto the 300ms animator, so t=50 gives 150ms, halfway between the
        // locked and unlocked colors.
        colorAnimator.currentPlayTime = (300 * t.toFloat() / 100).toLong()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initialState = true
        // The measured width replaces the dp default, so maxTranslate matches the real toggle.
        toggleWidth = viewBinding.lockToggle.measuredWidth
        applyState()
    }

    private inner class GestureListener: GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // The toggle's hit range is its current left edge plus toggleWidth, in the view's x
            // coordinates.
            return if (isSlideEnable && state == State.SLIDE_TO_LOCK) {
                val end = viewBinding.lockToggle.translationX + toggleWidth
                (e.x in viewBinding.lockToggle.translationX..end)
            } else {
                false
            }
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Without a start event it falls back to the default result, false.
            e1 ?: return super.onScroll(e1, e2, distanceX, distanceY)
            // distanceX is the previous x minus the new x, so it is negated to follow the finger.
            // The result is clamped to 0..maxTranslate.
            viewBinding.lockToggle.translationX = (viewBinding.lockToggle.translationX + (-1f * distanceX))
                    .coerceAtMost(maxTranslate().toFloat())
                    .coerceAtLeast(0f)
            onLockPositionChanged()
            return true
        }
    }

    enum class State {
        /**
         * 初始未知状态
         */
        UNKNOWN,

        /**
         * 滑块可拖动，滑到末端时触发解锁回调
         */
        SLIDE_TO_LOCK,

        /**
         * 正在解锁
         */
        UNLOCKING,

        /**
         * 操作成功
         */
        SUCCESS,

        /**
         * 操作失败
         */
        ERROR
    }
}
