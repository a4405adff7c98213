/*
 * Bottom sheet where the user picks an in or out direction and confirms it with Done.
 * onViewCreated preselects the direction passed to create. Each row tap goes through refreshCheck,
 * which marks one icon and stores the choice. Done hands the stored value to the callback set with
 * setCallback, then dismisses the sheet.
 */
package com.privovio.basebusiness.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovio.basebusiness.databinding.UlpDeviceDirectionDialogBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class DeviceDirectionDialogFragment : MvRxBottomSheetFragmentWithBinding<UlpDeviceDirectionDialogBinding>() {

    /**
     * Falls back to "normal" when no argument is present. That matches neither constant, so both
     * icons start unselected and Done reports "normal" unless a row is tapped.
     */
    private val defaultDirection: String by lazy {
        arguments?.getString(DEFAULT_DIRECTION_KEY) ?: "normal"
    }
    private var direction = DIRECTION_IN
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UlpDeviceDirectionDialogBinding {
        return UlpDeviceDirectionDialogBinding.bind(inflater.inflate(com.privovio.basebusiness.R.layout.ulp_device_direction_dialog, container, false))
    }

    override fun onViewCreated(binding: UlpDeviceDirectionDialogBinding, savedInstanceState: Bundle?) {
        refreshCheck(defaultDirection)
        binding.entryLayout.setOnClickListener { refreshCheck(DIRECTION_IN) }
        binding.exitLayout.setOnClickListener { refreshCheck(DIRECTION_OUT) }
        binding.tvDone.setOnClickListener {
            callback?.onEntryMethodChange(direction)
            dismiss()
        }
    }

    /**
     * Keeps the icons and the stored direction in step; a value other than in or out leaves both
     * icons unselected.
     */
    private fun refreshCheck(direction: String) {
        binding.ivEntry.isSelected = direction == DIRECTION_IN
        binding.ivExit.isSelected = direction == DIRECTION_OUT
        this.direction = direction
    }

    override fun isFullScreen() = false

    override fun isSheetAlwaysExpanded() = false

    /**
     * Collapsed height of the sheet, 230 converted by getDp.
     */
    override fun getPeekHeight() = getDp(230)

    override fun invalidate(binding: UlpDeviceDirectionDialogBinding) {}

    override fun initInjector() {
    }

    interface Callback {

        fun onEntryMethodChange(direction: String)
    }

    companion object {

        private const val DEFAULT_DIRECTION_KEY = "EXTRA_DATE"
        private const val DIRECTION_IN = "in"
        private const val DIRECTION_OUT = "out"

        /**
         * Puts the initial direction in the arguments, where defaultDirection reads it.
         */
        fun create(direction: String): DeviceDirectionDialogFragment {
            return DeviceDirectionDialogFragment().apply {
                arguments = Bundle().apply { putString(DEFAULT_DIRECTION_KEY, direction) }
            }
        }
    }
}
