/*
 * Holds the MvRx screen state for configuring elevators: the device id, loaded devices, default
 * and current alias maps, async status of the device and confirm requests, and a UI update flag.
 */
package com.ui.access.ui.device.configure.elevator

import android.util.ArrayMap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.Device

data class ElevatorsConfigureViewState(
    val deviceId: String,
    val devices: List<Device> = emptyList(),
    val defaultAliasMap: ArrayMap<String, String> = ArrayMap(),
    val curAliasMap: ArrayMap<String, String> = ArrayMap(),
    val deviceRequest: Async<Any> = Uninitialized,
    val confirmRequest: Async<Any> = Uninitialized,
    val update: Boolean = false // if UI update
) : MvRxState {
    /**
     * Builds the initial state from a single String argument, used as deviceId, with every other
     * field at its default.
     */
    constructor(args: String) : this(deviceId = args)
}
