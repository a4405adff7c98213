/*
 * Holds the state for the intercom custom display screen: the device, its alias, its configs, and
 * an async confirm request that starts as Uninitialized.
 */
package com.ui.access.ui.device.details.intercom.display

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.IntercomCustomDisplayArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

data class IntercomCustomDisplayViewState(
    val device: Device,
    val aliasName: String,
    val difConfigs: List<DeviceConfig> = emptyList(),
    val confirmRequest: Async<Any> = Uninitialized
) : MvRxState {
    /**
     * Builds the initial state from the navigation argument, leaving confirmRequest at its
     * default.
     */
    constructor(args: IntercomCustomDisplayArg): this(device = args.device, aliasName = args.aliasName, difConfigs = args.difConfigs)
}
