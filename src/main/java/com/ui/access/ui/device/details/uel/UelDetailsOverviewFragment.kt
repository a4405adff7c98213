/*
 * Extends the shared device overview screen with a second view model, UelDetailsViewModel, which
 * is scoped to the parent fragment. The base class builds the controller through
 * initDeviceOverviewController; initControllerCallback then casts it and connects its hub
 * callbacks to view-model actions, confirmation dialogs and routed screens. Failed unlock and
 * reset requests appear as error toasts, and refreshing reloads both view models. Before each
 * render, showContentView hands the latest UelDetailsViewState to the controller, so the callbacks
 * must be wired before content is shown.
 */
package com.ui.access.ui.device.details.uel

import android.content.Intent
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.device.DeviceOverviewFragment
import com.ui.access.ui.device.details.common.hub.HubOverviewController
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.ThumbnailSelectArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs
import com.privovio.router.Router

class UelDetailsOverviewFragment : DeviceOverviewFragment() {

    /**
     * Resolved from the parent fragment, so this fragment works on the same instance and state as
     * its parent.
     */
    private val uelViewModel: UelDetailsViewModel by parentFragmentViewModel()

    /**
     * Set in initControllerCallback and read in showContentView, so it must be assigned before the
     * first render or access throws.
     */
    lateinit var uelOverviewController: UelDetailsOverviewController

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun initDeviceOverviewController(): DeviceOverviewController {
        return UelDetailsOverviewController(requireContext(), uniFiScopesValidator)
    }

    override fun initViewModelRequest() {
        super.initViewModelRequest()
        // uniqueOnly means each distinct failed request triggers one toast, not a new one every
        // time the subscription replays.
        uelViewModel.asyncSubscribe(UelDetailsViewState::unlockRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        })

        uelViewModel.asyncSubscribe(UelDetailsViewState::resetEmerRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        })
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
        // This cast holds only because initDeviceOverviewController returns a
        // UelDetailsOverviewController; returning any other controller type would throw here.
        uelOverviewController = controller as UelDetailsOverviewController
        uelOverviewController.hubCallback = object : HubOverviewController.HubCallback {
            override fun onPairedDevicesManageClicked() {
                gotoPairedDeviceManager()
            }

            override fun onConfigureUnlockSchedule() {

            }

            override fun onNormalUnlockClicked() {
                // The unlock request is sent only after the user confirms the dialog.
                DialogUtils.showElevatorUnlockConfirmDialog(requireContext()) {
                    uelViewModel.unlockDevice()
                }
            }

            override fun onReaderDeviceClicked(device: Device) {
                detailsMainViewModel.jumpInternalDeviceClicked(device)
            }

            override fun onProtectDeviceClicked(protectDeviceInfo: ProtectDeviceInfo) {

            }

            override fun onDoorRuleClicked(param: DoorUnlockTypeParam, successTip: String) {
            }

            override fun onReaderPoeClicked(port: Int?, id: String) {
                // Asks for confirmation before power-cycling the reader; port may be null and is
                // passed through to restart unchanged.
                DialogUtils.showDialogWithTitleV2(
                    context = requireContext(),
                    title = requireContext().getString(R.string.uum_device_hub_overview_power_cycle_title),
                    tip = requireContext().getString(R.string.uum_device_hub_overview_power_cycle_content),
                    confirm = requireContext().getString(R.string.uum_restart),
                    cancelTip = requireContext().getString(R.string.uum_cancel),
                    confirmAction = {
                        uelViewModel.restart(port, id)
                    })
            }

            override fun onLiveViewDeviceSelected(index: Int) {
            }

            override fun uploadThumbnail(url: String?) {
                withState(uelViewModel) { state ->
                    val hasAlbum = !url.isNullOrEmpty()
                    val router = if(hasAlbum){
                        Router.build("/thumbnail/manager")
                    }else{
                        Router.build("/thumbnail/select")
                    }
                    // Request code 21 must match the check in onActivityResult, or returning from
                    // the thumbnail screen will not refresh.
                    router
                        .with("mavericks:arg", ThumbnailSelectArgs(state.device?.locationId, state.device?.uniqueId, state.device?.oper, url))
                        .requestCode(21)
                        .go(this@UelDetailsOverviewFragment)
                }
            }

            override fun onResetEmerClicked() {
                uelViewModel.resetEmer()
            }
        }
    }

    fun gotoPairedDeviceManager() {
        withState(uelViewModel) { state ->
            val device = state.device ?: return@withState
            val listTabArgs = arrayListOf(getPairedReaderTab(state))
            // Combines the selected ids of every tab; with the single reader tab this is just the
            // paired reader ids.
            val selectedIds = arrayListOf<String>().apply {
                listTabArgs.forEach {
                    addAll(it.selectedDeviceIds)
                }
            }
            // For example, two paired readers give a non-empty list, so the screen is titled as
            // the paired device manager with an apply button; with none it becomes an add-devices
            // screen with an add button.
            val isEmptySelect = selectedIds.isEmpty()
            val mainTitle = if (isEmptySelect) getString(R.string.access_device_add_devices) else getString(
                R.string.access_device_paired_device_manager
            )
            val bottomBtnText = if (isEmptySelect) getString(R.string.uum_add) else getString(
                R.string.uum_apply
            )
            val selectArgs = SelectDeviceArgs(
                "",
                null,
                listTabArgs,
                device,
                mainTitle,
                bottomBtnText
            )
            Router.build("/da/select_device").with(
                "mavericks:arg",
                selectArgs
            ).go(this)
        }
    }

    private fun getPairedReaderTab(
        state: UelDetailsViewState
    ): SelectDeviceTabArgs {
        // Paired readers are marked as preselected and are also passed as the tab's default
        // devices.
        val pairedIds = state.pairedDevices.map { it.uniqueId }
        return SelectDeviceTabArgs(
            selectedDeviceIds = pairedIds,
            deviceType = "reader",
            tabTitle = getString(R.string.uum_device_tab_reader),
            defaultDevice = state.pairedDevices,
            portReaderMacMap = state.portReaderMacMap
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        // Both the base overview data and this device's state are reloaded.
        viewModel.refresh()
        uelViewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the thumbnail flow started with request code 21 triggers a reload and a fresh model
        // build.
        if (requestCode == 21) {
            onRefresh()
            controller.requestModelBuild()
        }
    }

    override fun showContentView() {
        // The loading overlay stays visible while either a restart or an emergency reset request
        // is still in flight.
        withState(uelViewModel) { uelState ->
            ViewUtilsK.showBaseLoading(
                this,
                ViewUtilsK.isLoading(uelState.restartRequest) || ViewUtilsK.isLoading(uelState.resetEmerRequest)
            )
            // The state is set before super.showContentView so that the controller builds its
            // models from the current state.
            uelOverviewController.uelState = uelState
            super.showContentView()
        }
    }
}
