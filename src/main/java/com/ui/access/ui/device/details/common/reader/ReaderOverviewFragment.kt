/*
 * Hosts the reader overview: it creates a ReaderOverviewController, wires its callbacks and feeds
 * it the DaDetailsViewModel state shared with the parent fragment. Before each content render the
 * current state is copied into the controller, and a refresh also refreshes that view model. A
 * live-view click turns the reader and its paired access device into a RemoteViewArg for the
 * access service. A paired-location click opens the paired device through detailsMainViewModel.
 */
package com.ui.access.ui.device.details.common.reader

import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.common.device.DeviceOverviewFragment
import com.ui.access.ui.device.details.da.DaDetailsViewModel
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.RemoteViewArg
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.Device
import javax.inject.Inject

/**
 * Overview for a reader device
 * @see [ReaderOverviewController]
 */
open class ReaderOverviewFragment : DeviceOverviewFragment() {

    @Inject
    lateinit var serverHolder: ServerHolder

    /**
     * Scoped to the parent fragment, so this screen reads the same details state as its parent.
     */
    protected val daViewModel: DaDetailsViewModel by parentFragmentViewModel()
    /**
     * Assigned in initControllerCallback by casting the base controller; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var readerOverviewController: ReaderOverviewController

    override fun initDeviceOverviewController(): DeviceOverviewController {
        return ReaderOverviewController(requireContext(), uniFiScopesValidator)
    }

    override fun onRefresh() {
        super.onRefresh()
        // The reader's pairing data comes from the parent view model, so it is refreshed along
        // with the base content.
        daViewModel.onRefresh()
    }

    override fun initControllerCallback() {
        super.initControllerCallback()
        readerOverviewController = controller as ReaderOverviewController
        readerOverviewController.readerCallback = object : ReaderOverviewController.ReaderCallback {
            override fun onLiveViewClicked() {
                handleLiveViewClicked()
            }

            override fun onPairedLocationClicked(locationId: String, hubDevice: Device?) {
                hubDevice ?: return
                detailsMainViewModel.jumpInternalDeviceClicked(hubDevice)
            }
        }
    }

    open fun handleLiveViewClicked() {
        withState(daViewModel) { daState ->
            // live view
            val device = daState.device ?: return@withState
            // remote view
            val canManuallyUnlock = daState.canUnlockDoor && !device.isConnectNotHub
            // RT view extension
            val rtViewExt = listOf(device).run {
                // The list is the paired access device, when present, followed by the reader:
                // [hub, reader] with a pairing, or just [reader] without one. DeviceHelper picks
                // the location id from it.
                val locationIdList = listOfNotNull(daState.accessDevice) + this
                val hubLocationId =
                    DeviceHelper.getDashboardDeviceLocationId(locationIdList, false, null)
                val isHubGateManuallyAction = DeviceHelper.isHubGateManuallyAction(
                    daState.accessDevice,
                    daState.accessDeviceExtensionsExtras
                )
                RtcViewExtArg(
                    hubLocationId,
                    canManuallyUnlock,
                    daState.isHubGateDoubleDriveway,
                    targetDeviceId = device.uniqueId,
                    manuallyControlAction = daState.accessDevice?.fetchManuallyControlAction(),
                    isUnlockTypeManually = isHubGateManuallyAction
                )
            }

            val remoteViewArg = RemoteViewArg(
                daState.accessDevice,
                listOf(device),
                deviceExtensionsExtras = daState.accessDeviceExtensionsExtras,
                extArg = rtViewExt
            )

            // With no access service available, the click has no effect.
            serverHolder.accessService?.startRemoteView(
                activity,
                remoteViewArg
            )
        }
    }

    override fun showContentView() {
        // Assigning the state before super.showContentView means any build it starts sees this
        // snapshot rather than an older or null one.
        withState(daViewModel) { daState ->
            // update current state to show added view
            readerOverviewController.daState = daState

            super.showContentView()
        }
    }
}
