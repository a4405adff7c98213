/*
 * Screen state holding the device and its optional wiring configs, with a constructor that builds
 * them from a UahTerminalsArg.
 */
package com.ui.access.ui.device.details.common.terminals

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

open class TerminalsCommonViewState(open val device: Device, private val wiringConfigs: List<DeviceConfig>?) : MvRxState {

    constructor(arg: UahTerminalsArg) : this(arg.device, arg.wiringConfigs)

}
