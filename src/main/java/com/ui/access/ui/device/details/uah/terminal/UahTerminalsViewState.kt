/*
 * Holds the screen state for editing a UAH device's terminals: the device, its wiring configs,
 * chime lists, pending changes, the selected port, async request statuses and edit flags. The
 * state is passed to TerminalsCommonViewState through args, and the secondary constructor builds
 * the starting state from those args alone.
 */
package com.ui.access.ui.device.details.uah.terminal

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.ProtectDeviceInfo

/**
 * Every async field starts as Uninitialized and selectedPort starts at PORT_INPUT; configChanged
 * is the only var, so it can change without copying the state.
 */
data class UahTerminalsViewState(
    val args: UahTerminalsArg,
    override val device: Device,
    val wiringConfigs: List<DeviceConfig>?,
    val originChimes: List<ProtectDeviceInfo> = emptyList(),
    val transSelectConfigs: TransCommonSelectConfigArg = TransCommonSelectConfigArg(),
    val toChangedSelectConfigs: CommonSelectConfig = CommonSelectConfig(),
    val difConfigs: List<DeviceConfig> = emptyList(),
    val difExtensionsConfigs: List<DeviceExtensionsConfig> = emptyList(),
    val difChimes: List<ProtectDeviceInfo> = emptyList(),
    val selectedPort: UahTerminalsPort = UahTerminalsPort.PORT_INPUT,
    val jumpEventRequest: Async<TerminalsCommonViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val confirmRequest: Async<Any> = Uninitialized,
    val wiringConfigsRequest: Async<Any> = Uninitialized, //获取接线图
    val editable: Boolean = false,
    val emerEditable: Boolean = false,
    val emerLevelEditable: Boolean = false,
    val isDeviceRemoved: Boolean = false, //该UAH是否被删除了
    var configChanged: Boolean = false,
    val update: Boolean = false,
) : TerminalsCommonViewState(args) {

    /**
     * Takes device and wiringConfigs from arg, leaving every other field at its default.
     */
    constructor(arg: UahTerminalsArg) : this(arg, arg.device, arg.wiringConfigs)

}
