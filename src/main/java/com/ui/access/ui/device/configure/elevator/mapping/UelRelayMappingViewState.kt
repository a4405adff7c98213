/*
 * Holds the Mavericks state for the relay mapping screen. It carries the device identity and
 * online flag, three config lists (wiring, default and current), the async results of the mapping,
 * update and confirm requests, and the loading and update flags.
 */
package com.ui.access.ui.device.configure.elevator.mapping

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceConfig

data class UelRelayMappingViewState(
    val id: String = "",
    val isOnline: Boolean = false,
    val isAdopting: Boolean = false,
    val locationId: String = "",
    val wiringConfigs: List<DeviceConfig> = listOf(),
    val defaultConfigs: List<DeviceConfig> = listOf(),
    val curConfigs: List<DeviceConfig> = listOf(),

    val mappingRequest: Async<Boolean> = Uninitialized,
    val updateMappingRequest: Async<JsonResult<String>> = Uninitialized,
    val confirmRequest: Async<List<DeviceConfig>> = Uninitialized,
    val showLoading: Boolean = false,
    val update: Boolean = false
) : MvRxState {

    /**
     * Builds the initial state from screen args; only id and isOnline come from them, and every
     * other field keeps its default of empty text, empty lists, false or Uninitialized.
     */
    constructor(args: DeviceDetailsArgs) : this(
        id = args.id,
        isOnline = args.isOnline
    )
}
