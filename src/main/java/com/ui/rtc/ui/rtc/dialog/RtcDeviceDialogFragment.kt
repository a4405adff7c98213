/*
 * Shows a bottom sheet that lists the door devices from the shared view model's state and lets the
 * user switch the RTC session to another online device. The rows are built once in onViewCreated
 * from a single state snapshot. Because invalidate does nothing, state changes after the sheet
 * opens do not redraw the list. Tapping a row saves the preferred device, asks the view model for
 * a new session, and closes the sheet.
 */
package com.ui.rtc.ui.rtc.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.rtc.R
import com.ui.rtc.databinding.DialogRtcSelectDeviceDialogBinding
import com.ui.rtc.databinding.DialogRtcSelectDeviceItemBinding
import com.ui.rtc.ui.rtc.RtcDeviceInfo
import com.ui.rtc.ui.rtc.RtcViewViewModel
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.library.utils.BaseUtilsK.toPxInt

class RtcDeviceDialogFragment : MvRxBottomSheetFragmentWithBinding<DialogRtcSelectDeviceDialogBinding>() {

    /**
     * Scoped to the activity, so the sheet reads the same state and session as the screen that
     * opened it.
     */
    private val viewModel: RtcViewViewModel by activityViewModel()

    override fun getTheme(): Int {
        return R.style.DialogWithTransBottom
    }

    override fun initInjector() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogRtcSelectDeviceDialogBinding {
        return DialogRtcSelectDeviceDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: DialogRtcSelectDeviceDialogBinding,
        savedInstanceState: Bundle?
    ) {
        initContentLayout()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun invalidate(binding: DialogRtcSelectDeviceDialogBinding) {

    }

    /**
     * Clears contentLayout first so that a repeated call does not duplicate rows. Sorting by
     * descending Boolean puts online devices (true) before offline ones, and the stable sort keeps
     * map order within each group.
     */
    private fun initContentLayout() = withState(viewModel) { state ->
        binding.contentLayout.removeAllViews()

        val rtcSession = viewModel.rtcSession
        // Online devices are listed first
        state.doorDeviceMap.values.sortedByDescending {
            it.isOnline()
        }.forEachIndexed { index, it ->
            loadDeviceSelect(
                this@RtcDeviceDialogFragment,
                viewModel,
                DialogRtcSelectDeviceItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.contentLayout,
                    false
                ),
                it,
                rtcSession?.deviceInfo?.value,
                index,
                state.doorDeviceMap.size
            )?.let { view ->
                binding.contentLayout.addView(view)
            }
        }
    }

    /**
     * Fills one row from the device, or returns null for a null device so the caller adds nothing.
     * Offline rows are dimmed to half alpha, show the offline label and ignore clicks.
     */
    fun loadDeviceSelect(
        fragment: DialogFragment,
        viewModel: RtcViewViewModel,
        binding: DialogRtcSelectDeviceItemBinding,
        device: RtcDevice?,
        current: RtcDeviceInfo?,
        index: Int,
        size: Int
    ): View? {
        if (device == null) {
            return null
        }
        device.loadIcon(binding.ivDevice)
        device.loadShowName(binding.tvName)
        device.loadShowType(binding.tvDevice)
        // Only the last row has no divider; with size 3, the row at index 2 hides it.
        binding.divider.isVisible = index != size - 1
        val online = device.isOnline()
        binding.root.isClickable = online
        binding.root.alpha = if (online) 1f else 0.5f
        binding.tvOffline.isVisible = !online
        binding.ivCheck.isVisible = current?.id == device.fetchId()

        binding.root.setOnClickListener {
            if (!online) {
                return@setOnClickListener
            }
            // Tapping the device already in use keeps the current session and leaves the sheet
            // open.
            if (current?.id == device.fetchId()) {
                return@setOnClickListener
            }
            viewModel.rtcService.setPreferViewDevice(device.fetchDoorId(), device.fetchId())
            viewModel.requestNewSession(device)
            fragment.dismiss()
        }
        return binding.root
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return false
    }

    /**
     * The sheet is not forced to stay expanded, so it first opens at this height.
     */
    override fun getPeekHeight(): Int {
        return 300.toPxInt
    }
}
