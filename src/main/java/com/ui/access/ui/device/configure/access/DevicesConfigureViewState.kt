/*
 * Screen state for configuring a device's access, holding its device list, current and default
 * door and floor selections, direction maps and the progress of its load and confirm requests.
 */
package com.ui.access.ui.device.configure.access

import android.util.ArrayMap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device

/**
 * Every field but deviceId has a default, so a new state starts with empty strings and maps, no
 * devices, and both requests Uninitialized.
 */
data class DevicesConfigureViewState(
    val deviceId: String,
    val devices: List<Device> = emptyList(),
    val curDoorName: String = "",
    val curFloorName: String = "",
    val curDoorId: String = "",
    val curFloorId: String = "",
    val defaultDoorName: String = "",
    val defaultFloorId: String = "",
    val defaultDirectionMap: ArrayMap<String, String> = ArrayMap(),
    val curDirectionMap: ArrayMap<String, String> = ArrayMap(),
    val deviceRequest: Async<Any> = Uninitialized,
    val confirmRequest: Async<Any> = Uninitialized,
    val update: Boolean = false
) : MvRxState {
    // Initial state built from the fragment argument, which is the device id.
    constructor(args: String) : this(deviceId = args)
}
