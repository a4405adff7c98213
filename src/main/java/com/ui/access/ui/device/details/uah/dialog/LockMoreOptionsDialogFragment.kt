/*
 * Bottom sheet listing door rules: leave unlocked, lock down, or unlock for 10, 30 or 60 minutes.
 * Each option builds a DoorUnlockTypeParam and a message for the user, hands both to the callback
 * and then closes the sheet. For timed unlocks the message holds the local end time, formatted
 * with timeFormat. Nothing is sent when no callback is set, but the sheet still closes. Cancel and
 * the close icon only dismiss.
 */
package com.ui.access.ui.device.details.uah.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.access.databinding.AccessDialogLockRuleBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.library.utils.TimeUtils

import java.text.DateFormat

class LockMoreOptionsDialogFragment : MvRxBottomSheetFragmentWithBinding<AccessDialogLockRuleBinding>() {
    override fun getPeekHeight(): Int {
        return getDp(470)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    /**
     * Lazy, so the format is built on the first timed-unlock tap, when requireContext() can
     * succeed because the fragment is attached.
     */
    val timeFormat: DateFormat by lazy {
        DateFormatHelper.getAccessTimeZoneTimeFormat(requireContext())
    }
    private var callback: Callback? = null

    companion object {
        fun create() = LockMoreOptionsDialogFragment()
    }

    override fun initInjector() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessDialogLockRuleBinding {
        return AccessDialogLockRuleBinding.inflate(inflater, container, false)
    }

    override fun invalidate(binding: AccessDialogLockRuleBinding) {
    }

    /**
     * Same setup as the hold-time sheet: isHideable = false stops a downward drag from dismissing
     * the sheet, leaving the buttons as the ways to close it.
     */
    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        //禁止下拉隐藏
        behavior.isHideable = false
    }

    override fun onViewCreated(binding: AccessDialogLockRuleBinding, savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvLeaveUnlocked.setOnClickListener {
            val doorUnlockTypeParam = DoorUnlockTypeParam("keep_unlock")
            callback?.onDoorRuleClicked(doorUnlockTypeParam, getString(R.string.uum_left_unlocked))
            dismiss()
        }
        binding.tvLockDown.setOnClickListener {
            val doorUnlockTypeParam = DoorUnlockTypeParam("keep_lock")
            callback?.onDoorRuleClicked(doorUnlockTypeParam, getString(R.string.uum_door_lockdown_activated))
            dismiss()
        }
        binding.tvUnlock10.setOnClickListener {
            // The end time is computed on the device clock at tap time: 600000 ms is 10 minutes,
            // so a tap at 14:05 shows 14:15.
            val doorUnlockTypeParam = DoorUnlockTypeParam("custom", 10)
            val date = TimeUtils.millis2String(System.currentTimeMillis() + 600000L, timeFormat)
            val toastMsg = getString(R.string.uum_unlock_rule_tip, date)
            callback?.onDoorRuleClicked(doorUnlockTypeParam, toastMsg)
            dismiss()
        }
        binding.tvUnlock30.setOnClickListener {
            val doorUnlockTypeParam = DoorUnlockTypeParam("custom", 30)
            // 600000L * 3 = 1,800,000 ms, matching the 30 minutes sent in the param.
            val date = TimeUtils.millis2String(System.currentTimeMillis() + 600000L * 3, timeFormat)
            val toastMsg = getString(R.string.uum_unlock_rule_tip, date)
            callback?.onDoorRuleClicked(doorUnlockTypeParam, toastMsg)
            dismiss()
        }
        binding.tvUnlock60.setOnClickListener {
            val doorUnlockTypeParam = DoorUnlockTypeParam("custom", 60)
            // 600000L * 6 = 3,600,000 ms, one hour, matching the 60 minutes sent in the param.
            val date = TimeUtils.millis2String(System.currentTimeMillis() + 600000L * 6, timeFormat)
            val toastMsg = getString(R.string.uum_unlock_rule_tip, date)
            callback?.onDoorRuleClicked(doorUnlockTypeParam, toastMsg)
            dismiss()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun onDoorRuleClicked(param: DoorUnlockTypeParam, successTip: String)
    }
}
