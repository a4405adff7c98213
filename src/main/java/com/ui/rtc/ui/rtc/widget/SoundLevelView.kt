/*
 * Shows a row of 26 thin bars whose heights follow a list of sound levels. setSoundLevel scales
 * each bar and makes the view visible only when both the mic flag and the state flag are true.
 * setStateOK and setMicEnable can only hide it, so a hidden meter comes back on the next
 * setSoundLevel call. Clearing the state flag also cancels bar animations.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import com.ui.rtc.ui.rtc.RtcViewUtils.toPxInt
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.RtcViewUtils
import kotlin.math.max

class SoundLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val levelViews = mutableListOf<View>()

    var mStateOk = false
    var mMicEnable = false

    /**
     * Pivots at the bar's center, so scaleY shrinks each bar toward its middle.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 1..26) {
            val levelView = getLevelView()
            levelViews.add(levelView)
            val layoutParams = LayoutParams(SOUND_WEIGHT, SOUND_HEIGHT)
            levelView.pivotY = layoutParams.height / 2F
            levelView.pivotX = layoutParams.width / 2F
            layoutParams.marginStart = 4.toPxInt
            addView(levelView, layoutParams)
        }
    }

    private fun getLevelView(): View {
        return View(context).apply {
            setBackgroundResource(R.drawable.access_sound_level_bg)
            // Bars start at the 0.1 floor that setSoundLevel also keeps.
            scaleY = 0.1f
        }
    }

    /**
     * An empty list leaves bars and visibility unchanged; bars beyond the list's size reuse the
     * first level.
     */
    fun setSoundLevel(soundLevels: List<Double>) {
        if (soundLevels.isEmpty()) return
        visibility = if (shouldShow()) View.VISIBLE else View.GONE
        for ((index, levelView) in levelViews.withIndex()) {
            val soundLevel = if (index >= soundLevels.size) soundLevels[0] else soundLevels[index]
            // NaN or at least 80 gives full height, below 35 gives 0.1, and between them it is
            // linear: 57.5 gives (57.5 − 35) / 45 = 0.5.
            var value = if (soundLevel.isNaN() || soundLevel >= 80) {
                1.0f
            } else if (soundLevel < 35) {
                0.1f
            } else {
                // [35,80] r=45
                ((soundLevel - 35) / 45).toFloat()
            }
            // Levels just above 35 give values under 0.1, so the floor keeps them at the minimum
            // height.
            value = max(value, 0.1f)
            // Zero duration makes each bar jump straight to its new height.
            levelView.animate()
                .scaleY(value)
                .setDuration(0)
        }
    }

    fun setStateOK(ok: Boolean) {
        mStateOk = ok
        if (!shouldShow()) this@SoundLevelView.visibility = GONE
        if (!ok) cancelAnimation()
    }

    fun setMicEnable(enable: Boolean) {
        mMicEnable = enable
        if (!shouldShow()) this@SoundLevelView.visibility = GONE
    }

    fun shouldShow() = mMicEnable && mStateOk

    fun cancelAnimation() {
        for (levelView in levelViews) {
            // Clears any end action before cancelling.
            levelView.animate().withEndAction(null).cancel()
        }
    }

    companion object {
        private val SOUND_HEIGHT = 20.toPxInt
        private val SOUND_WEIGHT = 2.toPxInt
    }
}
