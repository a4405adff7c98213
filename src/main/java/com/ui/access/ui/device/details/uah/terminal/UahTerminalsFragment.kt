/*
 * Shows and edits a device's terminal wiring configuration as a list under a toolbar with save and
 * cancel buttons. The state lives in a view model, and the fragment chooses one of two list
 * controllers by device type and forwards that controller's edit callbacks into the view model.
 * Each state change comes back through invalidate. Invalidate switches the toolbar mode and sends
 * the wiring request's result to the controller as loading, an error or content. A successful save
 * leaves the screen through the view model's back handling.
 */
package com.ui.access.ui.device.details.uah.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class UahTerminalsFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    @Inject
    lateinit var controller: UahTerminalsController

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * The view model is scoped to the activity, so fragments of the same activity share this
     * state.
     */
    private val viewModel: UahTerminalsViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // The order matters here: initView replaces the injected controller, so the callback must
        // be attached afterwards or it would go to the discarded instance.
        initView()
        initViewModelSubscribe()
        initControllerCallback()
    }

    private fun initControllerCallback() {
        // Each callback only delegates to the view model, and the resulting state change reaches
        // the list again through invalidate.
        controller.callback = object : UahTerminalsController.Callback {
            override fun refreshDifConfig(key: String, value: String) {
                viewModel.refreshDifConfig(key, value)
            }

            override fun refreshSelectedPort(port: UahTerminalsPort) {
                viewModel.refreshSelectedPort(port)
            }

            override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
                viewModel.gotoTransSelectConfigChange(commonSelectConfigArg)
            }

        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each distinct request value once, so a failed save shows one error
        // toast and a successful save calls backPressed once.
        viewModel.asyncSubscribe(UahTerminalsViewState::confirmRequest, uniqueOnly(), {
            appToast.showError(it)
        }) {
            viewModel.backPressed()
        }
    }

    private fun initView() {
        withState(viewModel) { state ->
            /**
             * UAH 与其他型号的配置不同，因此根据设备类型选择不同的 controller。
             */
            controller = if (DeviceHelper.isUahOrUahDoorType(state.device.deviceType)) {
                UahTerminalsController(requireContext())
            } else {
                UahMiniTerminalsController(requireContext(), uniFiScopesValidator)
            }
            ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
            // Rows are rebuilt on every invalidate, and with no item animator they update without
            // change animations.
            binding.rvList.itemAnimator = null
            binding.uiToolbarView.init(
                title = requireContext().getString(R.string.uum_terminal_manager),
                saveBtnText = requireContext().getString(R.string.uum_save),
                onBackClick = {
                    viewModel.backPressed()
                },
                onCancelBtnClick = {
                    viewModel.clearDifConfigs()
                    viewModel.backPressed()
                },
                onSaveBtnClick = {
                    viewModel.onConfirmClicked()
                },
            )
        }
    }

    private fun refreshIsChanged(configChanged: Boolean) {
        // The toolbar is in Edit mode while the state reports a change and in Normal mode
        // otherwise.
        binding.uiToolbarView.updateMode(if (configChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            refreshIsChanged(state.configChanged)
            // The progress indicator tracks only the save request, not the loading of the wiring
            // configs.
            binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(state.confirmRequest))
            when (state.wiringConfigsRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage((state.wiringConfigsRequest as Fail).error))
                }
                else -> {
                    controller.state = state
                    controller.showContent(true)
                }
            }
        }
    }
}
