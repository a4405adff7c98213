/*
 * Bottom sheet for picking a hold time from a fixed wheel of values. create() stores the current
 * time string in arguments under "EXTRA_DATE". onViewCreated matches it to a wheel position, and
 * on Done the chosen value is passed to the callback without its "s" suffix, but only if it
 * differs. setCallback must be called before Done is tapped, or the choice is just dismissed.
 */
package com.ui.access.ui.device.details.uah.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.access.databinding.AccessHoldTimeDialogBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.wheelview.adapter.ArrayWheelAdapter
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class HoldTimeDialogFragment : MvRxBottomSheetFragmentWithBinding<AccessHoldTimeDialogBinding>() {
    override fun getPeekHeight(): Int {
        return getDp(300)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    /**
     * Typed Any because it is the argument string when present and the Int 0 when arguments or the
     * key are missing.
     */
    private val defaultTime: Any by lazy { arguments?.getString("EXTRA_DATE") ?: 0 }
    private var callback: Callback? = null

    companion object {
        /**
         * Wheel positions map directly to this list, so the Done handler reads the label at
         * currentItem from it.
         */
        private val holdTimes = arrayListOf("0.1s", "1s", "3s", "5s", "10s", "15s", "30s", "60s")
        fun create(time: String) = HoldTimeDialogFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_DATE", time)
            }
        }
    }

    override fun initInjector() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessHoldTimeDialogBinding {
        return AccessHoldTimeDialogBinding.inflate(inflater, container, false)
    }

    override fun invalidate(binding: AccessHoldTimeDialogBinding) {
    }

    override fun initUi() {
        super.initUi()
        // Needs the dialog to already exist as a BottomSheetDialog; the !! below throws if
        // design_bottom_sheet is not found.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        //禁止下拉隐藏
        behavior.isHideable = false
    }

    override fun onViewCreated(binding: AccessHoldTimeDialogBinding, savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.uum_access_details_hold_time)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvDone.setOnClickListener {
            val currentTime = holdTimes[binding.wheelView.currentItem]
            // Removes every "s", so "5s" becomes "5" and "0.1s" becomes "0.1".
            val selectedTime = currentTime.replace("s", "")
            // A String never equals the Int 0 fallback, so without an "EXTRA_DATE" argument any
            // choice reaches the callback.
            if (selectedTime != defaultTime) {
                callback?.onTimeChange(selectedTime)
            }
            dismiss()
        }

        // Re-adds the suffix to find the start position, for example "10" becomes "10s" at index
        // 4; a value not in holdTimes, such as "2", gives -1.
        val defaultIndex = holdTimes.indexOf("${defaultTime}s")
        binding.wheelView.adapter = ArrayWheelAdapter(holdTimes)
        binding.wheelView.itemsVisibleCount = 7
        binding.wheelView.gravity = Gravity.CENTER
        binding.wheelView.currentItem = defaultIndex
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    interface Callback {
        fun onTimeChange(time: String)
    }
}
