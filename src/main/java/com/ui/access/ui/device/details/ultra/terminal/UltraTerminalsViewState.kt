/*
 * Holds the screen state for terminal editing: the source argument, its device and wiring configs,
 * pending selection changes, the changed config lists, the selected port and the Async status of
 * each request. The secondary constructor builds the starting state from the argument alone.
 */
package com.ui.access.ui.device.details.ultra.terminal

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.access.UahTerminalsParamArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig

/**
 * Passes args on to the TerminalsCommonViewState base. configChanged is a var, so it can be
 * changed in place without copy().
 */
data class UltraTerminalsViewState(
    val args: UahTerminalsArg,
    override val device: Device,
    val wiringConfigs: List<DeviceConfig>?,
    val transSelectConfigs: TransCommonSelectConfigArg = TransCommonSelectConfigArg(),
    val toChangedSelectConfigs: CommonSelectConfig = CommonSelectConfig(),
    val difExtensionsConfigs: List<DeviceExtensionsConfig> = emptyList(),
    val difConfigs: List<DeviceConfig> = emptyList(),
    val selectedPort: UltraTerminalsPort = UltraTerminalsPort.PORT_1,
    val jumpEventRequest: Async<TerminalsCommonViewModel.JumpEvent> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val confirmRequest: Async<Any> = Uninitialized,
    val finishWithArgsRequest: Async<UahTerminalsParamArg> = Uninitialized,
    val wiringConfigsRequest: Async<Any> = Uninitialized,
    val editable: Boolean = false,
    val isDeviceRemoved: Boolean = false,
    var configChanged: Boolean = false,
    private val update: Boolean = false,
) : TerminalsCommonViewState(args) {
    /**
     * Takes device and wiring configs from arg. Both changed-config lists fall back to empty when
     * terminalsParamArg or the list is null. All other fields keep their defaults: PORT_1 is
     * selected and every request starts Uninitialized.
     */
    constructor(arg: UahTerminalsArg) : this(
        args = arg,
        device = arg.device,
        wiringConfigs = arg.wiringConfigs,
        difExtensionsConfigs = arg.terminalsParamArg?.difExtensionConfigs ?: emptyList(),
        difConfigs = arg.terminalsParamArg?.difConfigs ?: emptyList(),
    )
}
