/*
 * Draws a door unlock button from a background, an icon, a loading view and a label, and moves it
 * between idle, in-progress and finished looks. A mode number picks the three labels, the icon and
 * the background through the get helpers. The mode comes from the rwub_mode layout attribute in
 * init or from setUnlockStyle. setState then drives unlocking and unlockResult. refreshDoorState
 * stores door status that can override the idle label, icon, tints and enabled state, and reset
 * applies all of it again; mTextList and mIconRes must be rebuilt whenever mMode changes, before
 * reset runs.
 */
package com.ui.rtc.ui.rtc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcUnlockStyle
import com.ui.rtc.R
import com.ui.rtc.databinding.WidgetRtcUnlockBinding
import com.ui.rtc.ui.rtc.RtcUnlockState
import com.privovio.data.utils.DoorStatusInfo

/**
 * Unlock button
 */
@SuppressLint("UseKtx")
class RtcWidgetUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Mode codes held in mMode; the rwub_mode attribute value is compared against these, so
     * changing a number changes which XML value selects that mode.
     */
    private val mode_unlock = 0
    private val mode_entry = 121
    private val mode_exit = 122
    private val mode_manually = 22
    private val control_action_trigger = 220
    private val control_action_open = 221
    private val control_action_stop = 222
    private val control_action_close = 223
    private val mode_visitor_check_in = 300
    /**
     * Latest status from refreshDoorState, null until the first call; a non-empty actionBtnText
     * replaces only the idle label.
     */
    private var mState: DoorStatusInfo? = null // state

    /**
     * Indexes into mTextList: 0 idle label, 1 in-progress label, 2 finished label.
     */
    private val state_normal = 0 // Initial
    private val state_ing = 1 // Doing
    private val state_ed = 2 // Completed

    /**
     * Passing this as parent attaches the inflated views straight into this ConstraintLayout.
     */
    val binding: WidgetRtcUnlockBinding =
        WidgetRtcUnlockBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Color resource ids, not colors; reset resolves them, and refreshDoorState replaces them,
     * falling back to these same defaults when the status gives null.
     */
    private var bgColorTint = R.color.rtc_unlock_bg_normal
    private var iconColorTint = R.color.rtc_unlock_icon_default_tint

    // param
    private var mMode: Int = mode_unlock
    /**
     * Assigned in init before any read; every mode change must rebuild both so the label and icon
     * match the mode.
     */
    private var mTextList: List<String>
    private var mIconRes: Int

    /**
     * DOUBLE with IN gives mode_entry, and any other method, null included, gives mode_exit. For
     * ACTION_2 and ACTION_3 any method other than CONTROL_OPEN or CONTROL_STOP becomes close.
     */
    fun setUnlockStyle(style: RtcUnlockStyle, method: RtcEntryMethod? = null) {
        mMode = when (style) {
            RtcUnlockStyle.SINGLE -> mode_unlock
            RtcUnlockStyle.MANUALLY -> mode_manually
            RtcUnlockStyle.DOUBLE -> if (method == RtcEntryMethod.IN) mode_entry else mode_exit
            RtcUnlockStyle.VISITOR_CHECK_IN -> mode_visitor_check_in
            RtcUnlockStyle.MANUALLY_CONTROL_ACTION_1 -> control_action_trigger
            RtcUnlockStyle.MANUALLY_CONTROL_ACTION_2,
            RtcUnlockStyle.MANUALLY_CONTROL_ACTION_3 -> when (method) {
                RtcEntryMethod.CONTROL_OPEN -> control_action_open
                RtcEntryMethod.CONTROL_STOP -> control_action_stop
                else -> control_action_close
            }
        }
        // Both helpers read mMode, so they must run after it is set; reset then redraws the idle
        // look.
        mTextList = getTextRes()
        mIconRes = getIconRes()
        reset()
    }

    /**
     * Returns three labels indexed by progress state; control-action and visitor modes repeat one
     * label, so their text never changes during progress. mode_unlock and unknown codes fall to
     * else.
     */
    private fun getTextRes() = when (mMode) {
        mode_entry -> listOf(
            context.getString(R.string.rtc_ui_entry),
            context.getString(R.string.rtc_ui_unlocking),
            context.getString(R.string.rtc_ui_unlocked)
        )

        mode_exit -> listOf(
            context.getString(R.string.rtc_ui_exit),
            context.getString(R.string.rtc_ui_unlocking),
            context.getString(R.string.rtc_ui_unlocked)
        )

        mode_manually -> listOf(
            context.getString(R.string.rtc_ui_manually),
            context.getString(R.string.rtc_ui_manually_ing),
            context.getString(R.string.rtc_ui_manually_ed)
        )

        control_action_trigger -> {
            val unlockAction = context.getString(R.string.rtc_ui_unlock_action_trigger_open)
            listOf(unlockAction, unlockAction, unlockAction)
        }
        control_action_open -> {
            val unlockAction = context.getString(R.string.rtc_ui_unlock_action_open)
            listOf(unlockAction, unlockAction, unlockAction)
        }
        control_action_stop -> {
            val unlockAction = context.getString(R.string.rtc_ui_unlock_action_stop)
            listOf(unlockAction, unlockAction, unlockAction)
        }
        control_action_close -> {
            val unlockAction = context.getString(R.string.rtc_ui_unlock_action_close)
            listOf(unlockAction, unlockAction, unlockAction)
        }
        mode_visitor_check_in -> {
            val unlockAction = context.getString(R.string.rtc_ui_action_approve)
            listOf(unlockAction, unlockAction, unlockAction)
        }
        else -> listOf(
            context.getString(R.string.rtc_ui_unlock),
            context.getString(R.string.rtc_ui_unlocking),
            context.getString(R.string.rtc_ui_unlocked)
        )
    }

    /**
     * Status text wins only at state 0 and when non-empty; otherwise the mode label at that index,
     * or the generic unlock text if the index is out of range. Example: state_ing with
     * actionBtnText "Open" still yields mTextList[1].
     */
    private fun getTextStr(state: Int): String {
        return (mState?.actionBtnText?.takeIf { it.isNotEmpty() && state == state_normal }
            ?: mTextList.getOrNull(state) ?: context.getString(R.string.rtc_ui_unlock))
    }

    /**
     * mode_unlock and mode_manually both fall to the normal icon; refreshDoorState can replace the
     * result with actionIcon.
     */
    private fun getIconRes() = when (mMode) {
        mode_entry -> R.drawable.rtc_unlock_icon_entry
        mode_exit -> R.drawable.rtc_unlock_icon_exit
        control_action_trigger -> R.drawable.rtc_unlock_icon_normal
        control_action_open -> R.drawable.rtc_unlock_icon_action_open
        control_action_stop -> R.drawable.rtc_unlock_icon_action_stop
        control_action_close -> R.drawable.rtc_unlock_icon_action_close
        mode_visitor_check_in -> R.drawable.rtc_unlock_icon_succeed
        else -> R.drawable.rtc_unlock_icon_normal
    }

    /**
     * Only the three control actions have their own backgrounds.
     */
    private fun getUnlockBgRes() = when (mMode) {
        control_action_open -> R.drawable.rtc_unlock_bg_action_open
        control_action_stop -> R.drawable.rtc_unlock_bg_action_stop
        control_action_close -> R.drawable.rtc_unlock_bg_action_close
        else -> R.drawable.rtc_unlock_bg_normal
    }

    /**
     * Restores the idle look; when disabled the label is INVISIBLE, so it keeps its space in the
     * layout.
     */
    private fun reset() {
        unlocking(false)
        binding.ivUnlockState.setImageResource(mIconRes)
        binding.tvUnlock.text = getTextStr(state_normal)
        binding.tvUnlock.visibility = if (!isEnabled) INVISIBLE else VISIBLE
        binding.bgUnlock.setBackgroundResource(getUnlockBgRes())
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        binding.bgUnlock.background.mutate().setTint(ContextCompat.getColor(context, bgColorTint))
        // SRC_IN repaints only the icon's opaque pixels with the tint color.
        binding.ivUnlockState.setColorFilter(ContextCompat.getColor(context, iconColorTint), PorterDuff.Mode.SRC_IN)
    }

    /**
     * A missing attribute gives mode_unlock. Labels and icon are built before reset because reset
     * reads them.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RtcWidgetUnlockButton)
        mMode = typedArray.getInt(R.styleable.RtcWidgetUnlockButton_rwub_mode, mode_unlock)
        mTextList = getTextRes()
        mIconRes = getIconRes()
        typedArray.recycle()
        reset()
    }

    /**
     * Null is ignored, and any state not listed leaves the view as it is.
     */
    fun setState(state: RtcUnlockState?) {
        if (state == null) return
        Log.i("RtcWidgetUnlockButton", "setState $state")
        when (state) {
            RtcUnlockState.INIT -> reset()
            RtcUnlockState.UNLOCKING -> unlocking(true)
            RtcUnlockState.SUCCEED -> unlockResult(true)
            RtcUnlockState.FAILED -> unlockResult(false)
            else -> {}
        }
    }

    /**
     * Set unlocking state
     */
    private fun unlocking(unlocking: Boolean) {
        // The loader takes the icon's place, and the label switches to the in-progress text.
        if (unlocking) {
            binding.ivUnlockState.visibility = View.GONE
            binding.unlockLoadingView.visibility = View.VISIBLE
            binding.unlockLoadingView.showLoading()
            binding.tvUnlock.text = getTextStr(state_ing)
        } else {
            binding.ivUnlockState.visibility = View.VISIBLE
            binding.unlockLoadingView.visibility = View.GONE
        }
    }

    /**
     * Set unlock success or failure
     */
    private fun unlockResult(success: Boolean) {
        // The result look stays until reset runs through setState(INIT), setUnlockStyle or
        // refreshDoorState. Failure shows the idle label with the error color and fail icon.
        unlocking(false)
        if (success) {
            binding.ivUnlockState.visibility = View.VISIBLE
            binding.unlockLoadingView.visibility = View.GONE
            // Tints the current background directly; reset later reapplies bgColorTint.
            binding.bgUnlock.background.setTint(ContextCompat.getColor(context, R.color.rtc_unlock_bg_succeed))
            binding.ivUnlockState.setImageResource(R.drawable.rtc_unlock_icon_succeed)
            binding.tvUnlock.text = getTextStr(state_ed)
        } else {
            binding.ivUnlockState.visibility = View.VISIBLE
            binding.unlockLoadingView.visibility = View.GONE
            binding.bgUnlock.background.setTint(ContextCompat.getColor(context, R.color.rtc_unlock_bg_error))
            binding.ivUnlockState.setImageResource(R.drawable.rtc_unlock_icon_fail)
            binding.tvUnlock.text = getTextStr(state_normal)
        }
    }

    /**
     * 更新门禁状态
     */
    fun refreshDoorState(state: DoorStatusInfo) {
        // reset runs last, so a status update replaces any in-progress or result look with the
        // idle look. A null actionIcon falls back to the mode icon.
        Log.i("RtcWidgetUnlockButton", "refreshDoorState $state")
        mState = state
        // Set before reset, which reads isEnabled to hide the label.
        isEnabled = !state.disableUnlock
        mIconRes = state.actionIcon ?: getIconRes()
        iconColorTint = state.actionIconTint ?: R.color.rtc_unlock_icon_default_tint
        bgColorTint = state.btnBgTint ?: R.color.rtc_unlock_bg_normal
        reset()
    }
}
