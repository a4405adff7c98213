/*
 * Opens the remote live view for a camera-equipped reader. It reads both view model states at once
 * and finds the paired protect device that shares the reader's uniqueId. From that device it takes
 * the location, the matching location extension and the gate flags. These go into an
 * RtcViewExtArg, which a RemoteViewArg carries with the access device and one RTC camera to the
 * access service.
 */
package com.ui.access.ui.device.details.common.reader

import com.airbnb.mvrx.withState
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.RemoteViewArg
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.Device

internal class CameraReaderOverviewFragment : ReaderOverviewFragment() {

    override fun handleLiveViewClicked() {
        // Each guard below ends the handler without opening anything, including while the
        // paired-device request has not yet produced a value.
        withState(daViewModel, detailsMainViewModel) { state, detailsMainState ->
            val device = state.device ?: return@withState
            val accessDevice = state.accessDevice ?: return@withState
            val pairedProtectDevices = detailsMainState.pairedProtectDevicesRequest.invoke()
                ?: return@withState

            val protectDevice =
                pairedProtectDevices.find { it.uniqueId == device.uniqueId } ?: return@withState

            // Unlocking in the live view needs both the unlock permission and a device that is not
            // isConnectNotHub.
            val enableRTC = state.canUnlockDoor && !device.isConnectNotHub
            val locationId = protectDevice.location?.firstOrNull()?.uniqueId ?: ""
            val extensionsExtras =
                accessDevice.extensions?.firstOrNull { it.targetValue == locationId }
            val isManuallyControl = DeviceHelper.isHubGateManuallyAction(accessDevice, extensionsExtras)

            val relatedCameras = emptyList<Device>()
            // The first field of the copy is replaced by the camera id of the paired device
            val rtcCameras = listOf(
                protectDevice.copy(protectDevice.metadata?.cameraID.orEmpty())
            )
            // Without a matching extension, the double-driveway flag is false.
            val categoryCloud = extensionsExtras?.run {
                AccessUtils.checkIsHubGateDoubleDriveway(accessDevice, this)
            } ?: false

            val rtcExtras = RtcViewExtArg(
                locationId = locationId,
                enableUnlock = enableRTC,
                isHubGateDoubleDrive = categoryCloud,
                cameraId = protectDevice.metadata?.cameraID,
                isHubGateManuallyAction = isManuallyControl,
                manuallyControlAction = accessDevice.fetchManuallyControlAction()
            )
            val gateData = RemoteViewArg(
                device = accessDevice,
                relatedCameras = relatedCameras,
                rtcCameras = rtcCameras,
                locationResourceExtensionsExtras = extensionsExtras,
                rtcExt = rtcExtras
            )
            // Nothing opens when no access service is available.
            serverHolder.accessService?.startRemoteView(activity, gateData)
        }
    }
}
