/*
 * Immutable screen state for editing a device's terminal configuration. It holds the device, its
 * wiring configs, the pending selection and difference configs, and the chosen port. It tracks the
 * progress of the jump, back-press, confirm and wiring-config requests as Async values and carries
 * editability and change flags. It passes the argument up to the shared terminals state.
 */
package com.ui.access.ui.device.details.uel.terminal

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

/**
 * Each request defaults to Uninitialized, meaning none has started, and every flag defaults to
 * false. The private update flag still counts in equals, so flipping it produces a state unequal
 * to the previous one.
 */
data class UelTerminalsViewState(
    val args : UahTerminalsArg,
    override val device: Device,
    val wiringConfigs: List<DeviceConfig>?,

    val transSelectConfigs:TransCommonSelectConfigArg = TransCommonSelectConfigArg(),
    val toChangedSelectConfigs:CommonSelectConfig = com.ui.access.ui.device.details.common.terminals.CommonSelectConfig(),
    val difConfigs: List<DeviceConfig> =  listOf() ,
    val selectedPort: UelTerminalsPort = UelTerminalsPort.PORT_FLOOR_MAPPING_1,

    val jumpEventRequest: Async<TerminalsCommonViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest : Async<Any> = Uninitialized,
    val confirmRequest : Async<Any> = Uninitialized,
    val wiringConfigsRequest : Async<Any> = Uninitialized,

    val editable: Boolean = false,
    val emerEditable: Boolean = false,
    val isDeviceRemoved: Boolean = false,
    val configChanged: Boolean = false,
    private val update: Boolean = false,

) : TerminalsCommonViewState(args) {

    // Initial state takes the device and its wiring configs from the argument
    constructor(arg: UahTerminalsArg) : this(arg, arg.device, arg.wiringConfigs)
}
