/*
 * Builds the list models for a UEL device's overview on top of the hub overview. The order is the
 * unlock header, an optional paired-devices section, device information, then a bottom space. Each
 * section reads the UelDetailsViewState that the caller assigns to uelState before a build. When
 * uelState is null, both the paired section and the unlock header are left out.
 */
package com.ui.access.ui.device.details.uel

import android.content.Context
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.ui.access.ui.device.details.common.hub.HubOverviewController
import com.ui.access.ui.device.details.model.DeviceHubHeadModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.UniFiDevice

class UelDetailsOverviewController(context: Context, scopesValidator: UniFiScopesValidator) :
    HubOverviewController(context, scopesValidator) {

    /**
     * Every UEL-specific section reads this, so it has to be set before requestModelBuild runs.
     */
    var uelState: UelDetailsViewState? = null

    override fun buildDeviceContentModels(device: Device) {
        showHubUnlockLayout()
        // The paired section is considered only while the device is online and the state lists at
        // least one paired device.
        if (isOnline() && uelState?.pairedDevices.orEmpty().isNotEmpty()) {
            showPairedDevices(uelState)
        }
        showInformation(device)
        addSpaceTopIfNeed("space bottom")
    }


    private fun showPairedDevices(uelState: UelDetailsViewState?) {
        uelState ?: return
        val pairedDevices = uelState.pairedDevices
        // A failed wiring request hides the whole section instead of showing a partial list.
        if (uelState.deviceWiringRequest is Fail) {
            return
        }
        // The loading indicator stays only while the wiring request is still running with no devices yet
        if (showPairedDevicesLoading) {
            // This method only ever switches the flag off. For example, Loading with no devices
            // keeps it true, but the first state that is no longer Loading, or that has devices,
            // turns it off for good.
            showPairedDevicesLoading = uelState.deviceWiringRequest is Loading && pairedDevices.isEmpty()
        }
        if (showPairedDevicesLoading.not() && pairedDevices.isEmpty()) return
        addSpaceTopIfNeed("showPairedDevices")
        showPairDeviceView(
            pairedDevices,
            portReaderMacMap = uelState.portReaderMacMap,
            poeIconMap = uelState.poeIconMap,
            isLoading = showPairedDevicesLoading
        )
    }

    /**
     * Returns no header unless the state explicitly allows unlocking. The door state defaults to
     * -1 when unknown, and the thumbnail and lock-rule status are read from uahState, not
     * uelState.
     */
    override fun getUnlockModel() = if (uelState?.canUnlockDoor == true) {
        DeviceHubHeadModel_()
            .id("live view")
            .thumbnailUrl(uahState?.thumbnailUrl)
            .showChangePencil(hasEditPrivilege)
            .doorState(uelState?.doorState ?: -1)
            .hubDevice(uelState?.device)
            .doorLockRuleStatus(uahState?.doorLockRuleStatus)
            .doorLockStatus(uelState?.doorLockStatus)
            .editable(true)
            .doorLockRuleType(uelState?.doorLockRuleType)
            .callback(getUnlockCallback())
            .clickListener {
                // Passes the click argument on to hubCallback; if no callback is set, nothing
                // happens.
                hubCallback?.uploadThumbnail(it)
            }
    } else null

    /**
     * Returning null shows no title tip for any paired device.
     */
    override fun getPairDeviceTitleTip(device: UniFiDevice): String? {
        return null
    }

    override fun onClear() {
        super.onClear()
    }
}
