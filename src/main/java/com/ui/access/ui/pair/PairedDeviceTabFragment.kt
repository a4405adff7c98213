/*
 * Shows a bottom sheet, kept from hiding, that hosts paired-device selection in a one-page view
 * pager and sends the chosen reader, camera and chime ids back to a caller. Instances come from
 * create, which stores the args under Mavericks.KEY_ARG, the key Mavericks reads fragment
 * arguments from. Tapping save calls the view model's onConfirmClicked. When the confirmRequest
 * async succeeds, the current state is wrapped in PairedDeviceArgs, passed to callback, and the
 * sheet is dismissed. The callback is a plain field that the caller assigns and that onDestroy
 * clears.
 */
package com.ui.access.ui.pair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.pair.reader.PairedDeviceFragment
import com.privovio.basebusiness.databinding.UlpFragmentTabContentWithActionSearchLayoutBinding
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.baseservice.access.PairedDeviceArgs
import com.privovio.baseservice.access.PairedDeviceData
import com.privovio.baseservice.access.SelectPairedDeviceCallback
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.library.utils.DeviceUtils
import javax.inject.Inject

class PairedDeviceTabFragment : MvRxBottomSheetFragmentWithBinding<UlpFragmentTabContentWithActionSearchLayoutBinding>() {

    override val isFullScreen: Boolean = false
    private val viewModel by fragmentViewModel(PairedDeviceViewModel::class)

    @Inject
    lateinit var appPreference: AppPreference
    /**
     * The caller sets this after create, and it is not stored in the arguments bundle, so a
     * recreated fragment starts with null and its confirm result is dropped.
     */
    var callback: SelectPairedDeviceCallback? = null

    companion object {

        fun create(args: PairedDeviceArgs): PairedDeviceTabFragment {
            return PairedDeviceTabFragment().apply {
                setArguments(bundleOf(Mavericks.KEY_ARG to args))
            }
        }
    }


    override fun invalidate(binding: UlpFragmentTabContentWithActionSearchLayoutBinding) {
    }


    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentTabContentWithActionSearchLayoutBinding {
        return UlpFragmentTabContentWithActionSearchLayoutBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun getTheme() = R.style.BottomSheetDialogFullScreenWhiteTheme
    override fun initUi() {
        super.initUi()
        // The cast assumes the base class builds a BottomSheetDialog, and design_bottom_sheet is
        // the Material container whose behavior is changed below.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With hiding off and the peek height equal to the screen height, the collapsed state
        // already shows the whole sheet, and dragging down cannot hide it.
        behavior.isHideable = false
        behavior.peekHeight = DeviceUtils.getScreenHeight(activity)

    }

    override fun onViewCreated(
        binding: UlpFragmentTabContentWithActionSearchLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // Assigning replaces every other UI flag and leaves only the light status bar, so status
        // icons draw dark over the white theme.
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvAdd.text = getString(R.string.uum_save)
        binding.tvTitle.text = getString(R.string.uum_pair_device)
        binding.tvAdd.setOnClickListener {viewModel.onConfirmClicked()}

        // Passing uniqueOnly() keeps the same success value from firing again when the view is
        // recreated. The empty lambda ignores failures, so the sheet stays open.
        viewModel.asyncSubscribe(
            PairedDeviceViewState::confirmRequest,
            uniqueOnly(),
            {}
        ) {
            // The ids come from the state at success time, not from the moment save was tapped.
            withState(viewModel) { state ->
                val pairedDeviceData = PairedDeviceData(state.selectedReaderIds, state.selectedCameraIds, state.selectedChimeIds)
                callback?.onSelectPairedDeviceChanged(PairedDeviceArgs(state.doorId, pairedDeviceData))
                dismiss()
            }
        }
        initTab(binding)
    }

    private fun initTab(binding: UlpFragmentTabContentWithActionSearchLayoutBinding) {
        withState(viewModel) { state ->
            val fragments = arrayListOf<Fragment>()
            val tabs = arrayListOf<CharSequence>()

            tabs.add(getString(R.string.uum_device_reader))
            fragments.add(PairedDeviceFragment.create())

            // Only one tab is shown, so the tab strip stays hidden
            binding.tabs.isVisible = false
            binding.viewPager.adapter = SimpleAdapter(
                fragments,
                emptyList(),
                this@PairedDeviceTabFragment.childFragmentManager
            )
            binding.viewPager.offscreenPageLimit = 2
            binding.tabs.setTabs(tabs.toTypedArray())
            binding.tabs.setupViewPager(binding.viewPager)
        }
    }


    /**
     * The callback is cleared before super so the destroyed fragment no longer refers to the
     * caller.
     */
    override fun onDestroy() {
        callback = null
        super.onDestroy()

    }
}
