/*
 * Reducer that stores the combined protect device list and flips the update flag, so the new state
 * always differs from the old one.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.ProtectDeviceInfo

class ProtectDevicesState(private val protectDevices: List<ProtectDeviceInfo>) : Function1<EntDetailsViewState, EntDetailsViewState> {
    override fun invoke(thisState: EntDetailsViewState) = thisState.copy(protectDevices = protectDevices, update = !thisState.update)
}
