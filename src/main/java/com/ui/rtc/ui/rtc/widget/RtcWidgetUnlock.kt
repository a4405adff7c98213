/*
 * Shows the unlock buttons for an RTC session in one of three layouts and passes taps to a
 * listener. setUnlockType picks the layout from the unlock style, sets up and wires its buttons,
 * and hides the other direct children. It must run first, because refreshDoorState only updates
 * buttons whose layout is visible. setState sends per-entry-method states to the matching button
 * whether or not its layout is visible. Each button reports its fixed RtcEntryMethod through
 * callback, which is read when the click happens, so it can be set or replaced after the buttons
 * are wired.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.rtc.databinding.WidgetRtcUnlockLayoutBinding
import com.ui.rtc.ui.rtc.RtcUnlockState
import com.privovio.data.utils.DoorStatusInfo
import timber.log.Timber

class RtcWidgetUnlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this as parent, so the layout's views become children of this view and are
     * toggled by the loop in setUnlockType.
     */
    val binding = WidgetRtcUnlockLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var mType: RtcUnlockStyle? = null

    /**
     * Read on each click, so while it is null, taps do nothing.
     */
    var callback: Callback? = null

    fun setUnlockType(type: RtcUnlockStyle?) {
        Timber.i("setUnlockType $type")
        mType = type
        visibility = if (type != null) VISIBLE else GONE
        var visibleView: View? = null
        when (type) {
            RtcUnlockStyle.SINGLE, RtcUnlockStyle.MANUALLY, RtcUnlockStyle.VISITOR_CHECK_IN -> {
                visibleView = binding.layoutSingle
                binding.btnSingle.setUnlockStyle(type)
                setupClick(binding.btnSingle, RtcEntryMethod.DEFAULT)
            }

            RtcUnlockStyle.DOUBLE -> {
                visibleView = binding.layoutDouble
                binding.btnEntry.setUnlockStyle(type, RtcEntryMethod.IN)
                binding.btnExit.setUnlockStyle(type, RtcEntryMethod.OUT)
                setupClick(binding.btnEntry, RtcEntryMethod.IN)
                setupClick(binding.btnExit, RtcEntryMethod.OUT)
            }

            // For example, ACTION_1 shows only Open, ACTION_2 shows Open and Close, and ACTION_3
            // shows Open, Stop and Close; hidden buttons are still styled and wired.
            RtcUnlockStyle.MANUALLY_CONTROL_ACTION_1, RtcUnlockStyle.MANUALLY_CONTROL_ACTION_2, RtcUnlockStyle.MANUALLY_CONTROL_ACTION_3 -> {
                visibleView = binding.layoutMultiBtn
                binding.btnOpen.visibility = VISIBLE
                binding.btnStop.visibility =
                    if (type == RtcUnlockStyle.MANUALLY_CONTROL_ACTION_3) VISIBLE else GONE
                binding.btnClose.visibility =
                    if (type != RtcUnlockStyle.MANUALLY_CONTROL_ACTION_1) VISIBLE else GONE
                binding.btnOpen.setUnlockStyle(type, RtcEntryMethod.CONTROL_OPEN)
                binding.btnStop.setUnlockStyle(type, RtcEntryMethod.CONTROL_STOP)
                binding.btnClose.setUnlockStyle(type, RtcEntryMethod.CONTROL_CLOSE)
                setupClick(binding.btnOpen, RtcEntryMethod.CONTROL_OPEN)
                setupClick(binding.btnStop, RtcEntryMethod.CONTROL_STOP)
                setupClick(binding.btnClose, RtcEntryMethod.CONTROL_CLOSE)
            }

            else -> {
                // Any other style, including null, hides the whole widget; visibleView stays null,
                // so the loop below hides every child too.
                visibility = GONE
            }
        }
        // Only the chosen layout stays shown, so a layout shown by an earlier call with a
        // different style is hidden here.
        children.forEach { view ->
            view.visibility = if (view == visibleView) VISIBLE else GONE
        }
    }

    /**
     * setOnClickListener replaces the view's previous listener, so calling setUnlockType again
     * does not stack handlers.
     */
    fun setupClick(view: View, entryMethod: RtcEntryMethod) {
        view.setOnClickListener {
            callback?.onUnlockClicked(entryMethod)
        }
    }

    /**
     * Depends on visibility set by setUnlockType; if no layout is visible, only the text below is
     * updated.
     */
    fun refreshDoorState(state: DoorStatusInfo) {
        if (binding.layoutSingle.isVisible) {
            binding.btnSingle.refreshDoorState(state)
        }
        if (binding.layoutDouble.isVisible) {
            binding.btnEntry.refreshDoorState(state)
            binding.btnExit.refreshDoorState(state)
        }
        if (binding.layoutMultiBtn.isVisible) {
            binding.btnOpen.refreshDoorState(state)
            binding.btnStop.refreshDoorState(state)
            binding.btnClose.refreshDoorState(state)
        }
        // The text is always updated, but it is shown only while state.disableUnlock is true.
        binding.tvUnableClick.text = state.actionBtnText
        binding.tvUnableClick.isVisible = state.disableUnlock
    }

    /**
     * A null map changes nothing, and buttons whose entry method is missing from the map keep
     * their current state.
     */
    fun setState(stateMap: Map<RtcEntryMethod, RtcUnlockState>?) {
        if (stateMap != null) {
            stateMap.keys.forEach { type ->
                when (type) {
                    RtcEntryMethod.DEFAULT -> {
                        binding.btnSingle.setState(stateMap[type])
                    }

                    RtcEntryMethod.IN -> {
                        binding.btnEntry.setState(stateMap[type])
                    }

                    RtcEntryMethod.OUT -> {
                        binding.btnExit.setState(stateMap[type])
                    }

                    RtcEntryMethod.CONTROL_OPEN -> {
                        binding.btnOpen.setState(stateMap[type])
                    }

                    RtcEntryMethod.CONTROL_STOP -> {
                        binding.btnStop.setState(stateMap[type])
                    }

                    RtcEntryMethod.CONTROL_CLOSE -> {
                        binding.btnClose.setState(stateMap[type])
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }


    /**
     * Receives the entry method bound to the button that was tapped.
     */
    interface Callback {
        fun onUnlockClicked(entryMethod: RtcEntryMethod)
    }
}
