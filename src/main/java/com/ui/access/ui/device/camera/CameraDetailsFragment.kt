/*
 * Shows a camera's detail settings as a list with an edit toolbar, and lets the user apply,
 * cancel, pair or unpair. Every user action from the list controller and the toolbar goes to a
 * view model scoped to the parent fragment. State flows back through invalidate, which redraws the
 * toolbar and loading indicator and hands the whole state to the controller. onViewCreated builds
 * the view, then subscribes to request results, then wires the controller callbacks.
 */
package com.ui.access.ui.device.camera

import com.privovio.base.ui.widget.UiToolbarMode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK.isLoading
import com.privovio.base.utils.ViewUtilsK.setupDefList
import com.privovio.base.utils.ViewUtilsK.showBaseLoading
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import timber.log.Timber

class CameraDetailsFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Must be assigned before onViewCreated runs, because initView, initControllerCallback and
     * invalidate all read it.
     */
    lateinit var controller: CameraDetailsController

    lateinit var appToast: AppToast

    /**
     * Scoped to the parent fragment, so fragments sharing that parent see the same state instance.
     */
    private val viewModel: CameraDetailsViewModel by parentFragmentViewModel()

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
        initView()
        initViewModelSubscribe()
        initControllerCallback()
    }

    /**
     * controller 回调
     */
    private fun initControllerCallback() {
        // The device argument is ignored by both click handlers, and a paired click only triggers
        // the view model's back navigation.
        controller.callback = object : CameraDetailsController.Callback {
            override fun onConnectedClicked(device: ProtectDeviceInfo?) {
                viewModel.jumpConnectHubDevice()
            }

            override fun onPairedClicked(device: ProtectDeviceInfo?) {
                viewModel.backPressed()
            }

            override fun gotoSelectCheck(key: String, configValues: List<String>, args: SelectCheckArg) {
                // Bundles the key, its choices and args into a SelectConfig so the view model can
                // react to the selection request.
                viewModel.selectConfigChange(SelectConfig(key, configValues, args))
            }

            override fun refreshDifConfig(key: String, value: String) {
                viewModel.refreshDifConfig(key, value)
            }

            override fun onDetectionZoneClicked() {
                viewModel.jumpEventChange(CameraDetailsViewModel.JumpEvent.DetectionZone)
            }

            override fun onPlateUnlockChanged(check: Boolean) {
                viewModel.plateUnlockChanged(check)
            }
            override fun onGotoProtect() {
                viewModel.jump2Protect()
            }

            override fun onUnpairedClicked() {
                viewModel.unpairDevice()
            }

        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each distinct async value once, so a failed confirm shows one error
        // toast rather than one per state emission.
        viewModel.asyncSubscribe(CameraDetailsViewState::confirmRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        })
        // A successful unpair closes the hosting activity; a failure only shows a toast and stays
        // on screen.
        viewModel.asyncSubscribe(CameraDetailsViewState::unpairRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            baseActivity.finish()
        }
    }

    /**
     * Reads state once at setup; the toolbar is hidden when the screen was opened from the
     * dashboard location.
     */
    private fun initView() = withState(viewModel) {
        binding.uiToolbarView.isVisible = !it.fromDashboardLocation
        setupDefList(binding.rvList, controller.adapter)
        // Disables item animations, so list rebuilds from each invalidate pass appear without
        // animation.
        binding.rvList.itemAnimator = null

        binding.uiToolbarView.init(
            title = it.protectDevice?.name,
            saveBtnText = getString(R.string.uum_apply),
            onBackClick = {
                viewModel.backPressed()
            },
            onCancelBtnClick = {
                viewModel.initOriginConfigs()
            },
            onSaveBtnClick = {
                viewModel.onConfirmClicked()
            }
        )
    }

    fun refreshIsChanged(configChanged: Boolean) {
        Timber.d("refreshIsChanged: $configChanged")
        // For example, configChanged true gives Edit mode and false gives Normal.
        binding.uiToolbarView.updateMode(if (configChanged) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        binding.uiToolbarView.updateTitle(it.protectDevice?.name)
        refreshIsChanged(it.configChanged)
        // The loading indicator stays visible while either the confirm or the unpair request is
        // loading.
        showBaseLoading(it.confirmRequest.isLoading() || it.unpairRequest.isLoading())
        // The state is assigned before showContent, so the controller works from the latest state.
        controller.state = it
        controller.showContent(true)
    }
}
