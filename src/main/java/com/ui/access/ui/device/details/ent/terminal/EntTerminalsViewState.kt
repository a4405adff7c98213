/*
 * Holds the state of a terminals screen for one device as an immutable data class on top of
 * TerminalsCommonViewState, which receives the same UahTerminalsArg. Data is kept per
 * EntTerminalsPort: originChimes holds the starting chime lists, while the dif-prefixed fields
 * hold configs, extensions, chimes and names. Request progress is tracked by Async fields that
 * start as Uninitialized, and the edit permission flags start false.
 */
package com.ui.access.ui.device.details.ent.terminal

import androidx.collection.ArrayMap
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
import com.privovio.data.models.device.EntDeviceWiringState
import com.privovio.data.models.device.ProtectDeviceInfo

/**
 * Every property except configChanged is a val, so other changes normally go through copy(). Two
 * things can change in place: configChanged, and the contents of difExtensionsNameConfigs, which
 * is a MutableMap. Both still take part in the generated equals() and hashCode().
 */
data class EntTerminalsViewState(
        val args: UahTerminalsArg,
        override val device: Device,
        val wiringConfigs: List<DeviceConfig>?,
        val transSelectConfigs: TransCommonSelectConfigArg = TransCommonSelectConfigArg(),
        val toChangedSelectConfigs: CommonSelectConfig = CommonSelectConfig(),
        val originChimes: Map<EntTerminalsPort, List<ProtectDeviceInfo>> = ArrayMap(),
        val difConfigs: List<DeviceConfig> = emptyList(),
        val difExtensionsConfigs: Map<EntTerminalsPort, List<DeviceExtensionsConfig>> = ArrayMap(),
        val difChimes: Map<EntTerminalsPort, List<ProtectDeviceInfo>> = ArrayMap(),
        val difExtensionsNameConfigs: MutableMap<EntTerminalsPort, String> = ArrayMap(),
        val selectedPort: EntTerminalsPort = EntTerminalsPort.PORT_1,
        val entDeviceWiringState: EntDeviceWiringState = EntDeviceWiringState(),
        val jumpEventRequest: Async<TerminalsCommonViewModel.JumpEvent> = Uninitialized,
        val backPressedRequest: Async<Any> = Uninitialized,
        val confirmRequest: Async<Any> = Uninitialized,
        val wiringConfigsRequest: Async<Any> = Uninitialized,
        val editable: Boolean = false,
        val emerEditable: Boolean = false,
        val emerLevelEditable: Boolean = false,
        val isDeviceRemoved: Boolean = false,
        var configChanged: Boolean = false,
        val update: Boolean = false
) : TerminalsCommonViewState(args) {

    /**
     * Builds the initial state from the argument alone. The device and wiringConfigs are taken
     * from arg, and every other property keeps its default, so the selected port is PORT_1 and all
     * requests are Uninitialized.
     */
    constructor(
            arg: UahTerminalsArg
    ) : this(
            args = arg,
            device = arg.device,
            wiringConfigs = arg.wiringConfigs
    )

}
