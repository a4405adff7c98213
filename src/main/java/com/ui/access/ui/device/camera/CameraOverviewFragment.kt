/*
 * Shows a camera device's details in a RecyclerView that an injected controller fills, reading all
 * state from a view model owned by the parent fragment. Pull-to-refresh asks the view model to
 * refresh; a finished refresh request, success or failure, stops the spinner, and a new
 * connect-to-device result scrolls the list to the top once the controller has built. Each
 * invalidate hands the whole state to the controller, and the controller's callbacks send clicks
 * back to the view model or, for live view, start a remote view through the access service. The
 * controller is cleared when the view is destroyed.
 */
package com.ui.access.ui.device.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.databinding.AccessFragmentDeviceDetailV2Binding
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.extensions.scroll2TopAfterBuildFinish
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.RemoteViewArg
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.Device
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class CameraOverviewFragment : MvRxFragmentWithBinding<AccessFragmentDeviceDetailV2Binding>() {
    /**
     * Scoped to the parent fragment, so this state is shared with it and outlives this fragment's
     * view.
     */
    val viewModel: CameraDetailsViewModel by parentFragmentViewModel()
    @Inject
    lateinit var controller: CameraOverviewController

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var appController: AppController

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var userProfileManager: UserProfileManager

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentDeviceDetailV2Binding {
        return AccessFragmentDeviceDetailV2Binding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: AccessFragmentDeviceDetailV2Binding,
        savedInstanceState: Bundle?
    ) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // Only pull-to-refresh is offered; the list never pages.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        initControllerCallback()
        viewModel.apply {
            // uniqueOnly reacts once per distinct request value; both the failure and success
            // handlers finish the refresh so an error does not leave the spinner running.
            asyncSubscribe(
                CameraDetailsViewState::refreshRequest,
                uniqueOnly(),
                { binding.refreshLayout.finishRefresh() },
                { binding.refreshLayout.finishRefresh() })
            // Only a successful connect result scrolls; failures leave the position alone.
            asyncSubscribe(CameraDetailsViewState::connectToDeviceRequest, uniqueOnly()) {
                controller.scroll2TopAfterBuildFinish(binding.rvList)
            }
        }
    }

    private fun initControllerCallback() {
        controller.callback = object : CameraOverviewController.Callback {
            override fun onDeviceClicked(device: Device) {
                viewModel.onDeviceClicked(device)
            }

            override fun onGoToProtectApp() {
                viewModel.jump2Protect()
            }

            override fun onGoToNetworkApp(deviceMac: String?) {
                this@CameraOverviewFragment.viewModel.jump2Network(deviceMac)
            }

            override fun onPairedDeviceClicked(device: Device) {
                viewModel.jumpInternalDevice(device)
            }

            override fun onLiveViewClicked() {
                // Reads the current state snapshot; if either the paired hub or the protect device
                // is null, the tap does nothing.
                withState(viewModel) { state ->
                    val hubDevice = state.pairedHubDevice ?: return@withState
                    val protectDevice = state.protectDevice ?: return@withState

                    // The location comes from the hub alone, passed as a one-item list.
                    val locationId =
                        DeviceHelper.getDashboardDeviceLocationId(listOf(hubDevice))

                    val isHubAlreadyForRemoteViewing =
                        DeviceHelper.isHubCategorySupportRemoteUnlock(hubDevice.deviceType)

                    // Hub extension bound to the hub's dashboard location
                    val hubExtensions =
                        hubDevice.extensions?.find { it.targetValue == locationId }

                    val isHubGateManuallyAction = DeviceHelper.isHubGateManuallyAction(hubDevice, hubExtensions)
                    // Given as readerDevices below, so the remote view gets no reader devices.
                    val protectDevices: List<Device> = emptyList()

                    // Without an extension for this location the gate is treated as single
                    // driveway and the check is skipped.
                    val isDoubleDriveway = if (hubExtensions == null) {
                        false
                    } else {
                        AccessUtils.checkIsHubGateDoubleDriveway(hubDevice, hubExtensions)
                    }
                    val arg = RtcViewExtArg(
                        locationId,
                        isHubAlreadyForRemoteViewing,
                        isDoubleDriveway,
                        targetDeviceId = protectDevice.uniqueId,
                        isUnlockTypeManually = isHubGateManuallyAction,
                        manuallyControlAction = hubDevice.fetchManuallyControlAction()
                    )

                    // Only the one protect device from state is passed for viewing.
                    val remoteViewArg = RemoteViewArg(
                        hubDevice = hubDevice,
                        readerDevices = protectDevices,
                        protectDevices = listOf(protectDevice),
                        deviceExtensionsExtras = hubExtensions,
                        extArg = arg
                    )

                    // If the access service is null, no remote view starts and nothing is shown to
                    // the user.
                    serverHolder.accessService?.startRemoteView(activity, remoteViewArg)
                }
            }
        }
    }

    /**
     * Every state change pushes the full state into the controller and asks it to show content.
     */
    override fun invalidate(binding: AccessFragmentDeviceDetailV2Binding) = withState(viewModel) { state ->
        controller.state = state
        controller.showContent(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller field outlives the view whose rvList used its adapter, so it is cleared
        // here after the base class tears the view down.
        controller.clear()
    }

}
