/*
 * Shows a call info bar with the door name, an optional device-selection arrow, the door status
 * text with an optional tip icon, and a running call timer. refreshDoorState shows or hides the
 * status views, and setStartTime shows or hides the timer. Each then calls checkItemShow, which
 * shows the divider only when both the status and the timer are visible. In layouts that contain
 * flowState, the divider is hidden again shortly afterwards if the status and timer land on
 * different rows.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ui.rtc.R
import com.ui.rtc.databinding.WidgetRtcInfoBinding
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.log.LoggerManager

/**
 * 通话信息栏, 显示门名称、门状态和通话计时
 */
class RtcWidgetInfo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's views are attached to this
     * ConstraintLayout during construction.
     */
    val binding = WidgetRtcInfoBinding.inflate(LayoutInflater.from(context), this)

    private val logger by lazy { LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "RtcWidgetInfo") }
    /**
     * Holds the current arrow state, so setupDeviceChoice returns early and skips the margin work
     * when nothing changed.
     */
    var showSelectArrow = false

    fun setLocation(location: String?) {
        binding.tvDoorName.text = location ?: ""
    }

    fun setupDeviceChoice(canSelect: Boolean) {
        if (showSelectArrow == canSelect) return
        showSelectArrow = canSelect
        // ivDeviceChoice is nullable in the binding, so layouts without the arrow simply skip this
        // step.
        binding.ivDeviceChoice?.visibility = if (canSelect) View.VISIBLE else View.GONE
        // Both side margins get the same value, 20dp each when the arrow shows and 0 otherwise,
        // and reassigning layoutParams applies the change.
        binding.tvDoorName.layoutParams = (binding.tvDoorName.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                (if (showSelectArrow) RtcViewUtils.dp2px(context, 20f) else 0).apply {
                    leftMargin = this
                    rightMargin = this
                }
            }
    }

    fun setExtPadding(extMargin: Boolean) {
        // Both sides get padding equal to rtc_top_icon_size, or zero when extMargin is false.
        val ext = if (extMargin) context.resources.getDimensionPixelSize(R.dimen.rtc_top_icon_size) else 0
        setPadding(ext, 0, ext, 0)
    }

    fun setExpand(expand: Boolean) {
        // The arrow is at 0 degrees when expanded and turned 180 degrees when collapsed.
        binding.ivDeviceChoice?.rotation = if (expand) 0f else 180f
    }

    fun resetChronometer() {
        binding.ctTime.stop()
    }


    fun refreshDoorState(state: DoorStatusInfo) {

        val stateEmpty =  state.text.isNullOrEmpty()
        // The view's context is captured here so the tip-icon callback can receive it.
        val context = binding.ctTime.context

        val ctTimeShow = binding.ctTime.isVisible
        logger.i("refreshDoorState $state, ctTime isVisible = $ctTimeShow")

        binding.tvDoorState.isVisible = !stateEmpty
        if (!stateEmpty) {
            // Prefers textShort and falls back to text, which is known to be non-empty in this
            // branch.
            binding.tvDoorState.text = state.textShort ?: state.text ?: ""
            state.textColor?.let {
                binding.tvDoorState.setTextColor(it.toInt())
            }

            val extTipIcon = state.extTipIcon != null

            binding.ivDoorStateTip.isVisible = extTipIcon
            // The listener is set even when there is no tip icon; a click only invokes the
            // callback if one exists.
            binding.ivDoorStateTip.setOnClickListener {
                state.extTipIconCallback?.invoke(context)
            }
            state.extTipIcon?.let {
                binding.ivDoorStateTip.setImageResource(it)
            }
        }
        // A status visibility change can change whether the divider should show.
        checkItemShow()
    }


    /**
     * [startTime] 开始时间
     */
    fun setStartTime(startTime: Long) {
        val tvState = binding.tvDoorState.isVisible
        logger.i("setStartTime $startTime tvDoorState isVisible = ${tvState}")


        // A startTime of zero hides and stops the timer. Any nonzero value shows it and counts
        // from the elapsedRealtime at this call.
        val timeEmpty = startTime != 0L
        binding.ctTime.isVisible = timeEmpty
        if (timeEmpty) {
            binding.ctTime.base = SystemClock.elapsedRealtime()
            binding.ctTime.start()
        } else {
            binding.ctTime.stop()
        }
        checkItemShow()
    }


    fun checkItemShow() {
        val divider = binding.tvDoorState.isVisible && binding.ctTime.isVisible
        binding.doorStateTimeDivider.isVisible = divider

        // Only layouts that contain flowState can wrap; the others keep just the rule above.
        if (binding.flowState == null) {
            return
        }


        // 状态和时间换行显示时隐藏分隔线
        binding.flowState?.let {
            // While the tip icon is visible, the divider decided above is kept as is.
            if (!binding.ivDoorStateTip.isVisible) {
                // The 10 ms delay lets layout place the views first; a different y then means the
                // status and timer sit on separate rows.
                postDelayed({
                    val stateY = binding.tvDoorState.y
                    val timeY = binding.ctTime.y

                    if (stateY != timeY) {
                        binding.doorStateTimeDivider.isVisible = false
                    }
                }, 10)
            }
        }

    }

}
