/*
 * Shows a dialog where the user picks which devices the devices tab lists. It shares
 * DevicesTabViewModel with its parent fragment. Each state change reaches invalidate, which tells
 * the Controller to show loading, an error or content. The Controller builds toggle rows for all
 * devices, paired cameras, each model and each status. Every toggle reports to the view model,
 * whose new state then flows back through invalidate.
 */
package com.ui.app.ui.main.devices.options

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.ui.main.devices.DevicesTabViewModel
import com.ui.app.ui.main.devices.DisplayOptions
import com.ui.app.ui.main.devices.DisplayOptionsChooseType
import com.ui.app.ui.main.devices.model.DeviceOptionsItemModel.OnCheckedChangeListener
import com.ui.app.ui.main.devices.model.DeviceOptionsItemModel_
import com.ui.app.inject.UlpInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.library.mvrx.MvRxDialogFragment

class DeviceOptionsDialogFragment : MvRxDialogFragment() {

    /**
     * Taken from the parent fragment, so this dialog and the devices tab read and change the same
     * options state.
     */
    private val viewModel: DevicesTabViewModel by parentFragmentViewModel()

    private var controller = Controller()

    private lateinit var binding: UlpFragmentListWithEditLayoutBinding

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun initContentView(): Int {
        // Returns no layout id because the view comes from the binding inflated in onCreateView.
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // The cancel slot is labelled Reset and clears the options. The save slot is labelled Done
        // and only dismisses, because each toggle already went to the view model when it was
        // changed.
        binding.uiToolbarView.init(
            getString(R.string.uum_display_options),
            getString(R.string.uum_reset),
            getString(R.string.uum_done),
            mode = UiToolbarMode.Edit,
            onCancelBtnClick = {
                viewModel.resetOptions()
            },
            onSaveBtnClick = {
                dismiss()
            }
        )
        // Retry on the error view asks the view model to fetch the device stats again.
        controller.setOnRetryClickListener {
            viewModel.onRetryDeviceStats()
        }
    }

    /**
     * Runs for every state change and maps the device stats request onto the controller's loading,
     * error or content view.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state.deviceStatsRequest) {
            is Loading -> {
                // While options already exist, for example during a reload, the current content
                // stays on screen instead of a loading view.
                if (state.displayOptions == null) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                // Any failure replaces the list with the error message, even if options were shown
                // before.
                controller.showError(ErrorUtils.getErrorMessage(state.deviceStatsRequest.error))
            }
            is Success -> {
                val changed = state.displayOptionsChanged
                controller.displayOptions = state.displayOptions
                controller.showContent(true)
                // Reset can be pressed only when displayOptionsChanged is true in the state.
                binding.uiToolbarView.updateCancelBtnEnabled(changed)
            }
            else -> {
                // Covers the request states other than Loading, Fail and Success, such as before
                // the first fetch.
                controller.showLoading()
            }
        }
    }

    /**
     * Builds the list from displayOptions, which invalidate sets before each showContent call.
     */
    inner class Controller : AccessMultiStatusController() {
        var displayOptions: DisplayOptions? = null
        override fun buildContentModels() {
            // With no options, nothing is built.
            val options = displayOptions ?: return
            val showAllDevice = options.showAllDeviceType
            val totalDeviceCount = options.total
            val showPairedCameras = options.showPairedCameras
            val totalPairedCamera = options.totalPairedCameras
            val topList = arrayListOf<EpoxyModel<*>>()
            // Each of the two top rows appears only when its choose type is non-null.
            if (showAllDevice != null) {
                topList.add(DeviceOptionsItemModel_()
                    .id("uum_show_all_device")
                    .name(getString(R.string.uum_show_all_device))
                    .optionsChooseType(showAllDevice)
                    .count(totalDeviceCount)
                    .checkedChangeListener(object : OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            viewModel.optionsShowAllDeviceChanged(isChecked)
                        }
                    }))
            }
            if (showPairedCameras != null) {
                topList.add(DeviceOptionsItemModel_()
                    .id("uum_show_paired_cameras")
                    .name(getString(R.string.uum_show_paired_cameras))
                    .count(totalPairedCamera)
                    .optionsChooseType(showPairedCameras)
                    .checkedChangeListener(object : OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            viewModel.optionsShowCameraChanged(isChecked)
                        }
                    }))
            }
            // The top rows form their own group with dividers, ahead of the model and status
            // sections.
            addModelsAutoBgDivider(topList)
            val modelStats = options.modelStats
            val modelList = arrayListOf<EpoxyModel<*>>()
            // Section titles go straight to the controller, outside the divider groups
            add(TitleDefaultBgModel_().id("model").title(getString(R.string.uum_model)))
            // Entries where isProtectType is true get no row. A check of true maps to ALL and
            // false to NONE. The display model, or an empty string, serves as both the row id and
            // its label.
            modelStats.filter { !it.isProtectType() }.forEach {
                val model = it.fetchDisplayModel() ?: ""
                val type =
                    if (it.check) DisplayOptionsChooseType.ALL else DisplayOptionsChooseType.NONE
                modelList.add(DeviceOptionsItemModel_()
                    .id(model)
                    .name(model)
                    .count(it.count ?: 0)
                    .optionsChooseType(type)
                    .checkedChangeListener(object : OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            // The stats entry itself is passed, so the view model knows which
                            // model was toggled.
                            viewModel.optionsModelChanged(it, isChecked)
                        }
                    })
                )
            }
            addModelsAutoBgDivider(modelList)

            val statusStats = options.statusStats
            val statusList = arrayListOf<EpoxyModel<*>>()
            add(
                TitleDefaultBgModel_().id("status").title(getString(R.string.uum_status))
            )
            // The label is the string resource of the status type. It also serves as the row id,
            // like the model names above.
            statusStats.forEach { stats ->
                val name = getString(stats.statusType.showNameRes)
                val type =
                    if (stats.check) DisplayOptionsChooseType.ALL else DisplayOptionsChooseType.NONE
                statusList.add(DeviceOptionsItemModel_()
                    .id(name)
                    .name(name)
                    .count(stats.count)
                    .optionsChooseType(type)
                    .checkedChangeListener(object : OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            // The status entry itself is passed, so the view model knows which
                            // status was toggled.
                            viewModel.optionsStatusChanged(stats, isChecked)
                        }
                    }))
            }
            addModelsAutoBgDivider(statusList)
        }
    }

    companion object {
        /**
         * Build the dialog through this method so that it gets the no-title bottom sheet style.
         */
        fun create(): DeviceOptionsDialogFragment = DeviceOptionsDialogFragment().apply {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The slide transition is added to the dialog that the superclass creates.
        return super.onCreateDialog(savedInstanceState).also {
            it.applySlideTransition()
        }
    }

}
