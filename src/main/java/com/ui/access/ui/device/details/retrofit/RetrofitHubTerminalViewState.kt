/*
 * Holds the immutable screen state for a hub terminal details view: edit flags, the selected tab
 * and filter items, reader and tip sub-states, per-location and device-setting config lists, and
 * one Async field for each tracked request. Every field except args and device has a default, so a
 * new state needs only the navigation argument, and changes are made by copying with new values.
 */
package com.ui.access.ui.device.details.retrofit

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.ui.core.ui.component.filter.FilterItemData
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ILocalCustomConfig

/**
 * The base class receives only args, while device overrides the base member here; the secondary
 * constructor fills it from arg.device. Each Async request starts as Uninitialized until an update
 * replaces it.
 */
data class RetrofitHubTerminalViewState(
    val args: UahTerminalsArg,
    override val device: Device,
    val editable: Boolean = false,
    val emerEditable: Boolean = false,
    val emerLevelEditable: Boolean = false,
    val isDeviceRemoved: Boolean = false,
    val currentTab: TabType = TabType.Location1,
    val filterItems: List<FilterItemData<TabType>> = emptyList(),
    val reader1Info: ReaderInfoState = ReaderInfoState(),
    val reader2Info: ReaderInfoState = ReaderInfoState(),
    val infoTipState: InfoTipState = InfoTipState(),
    val configChanged: Boolean = false,
    val location1Configs: List<ILocalCustomConfig> = emptyList(),
    val location2Configs: List<ILocalCustomConfig> = emptyList(),
    val deviceSettingsConfigs: List<ILocalCustomConfig> = emptyList(),
    val infoChooseData: InfoChooseData? = null,
    val configType: ConfigType = ConfigType.LOCK,
    val confirmRequest: Async<Any> = Uninitialized,
    val powerCyclerRequest: Async<Any> = Uninitialized,
    val readersRequest: Async<Any> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val retrofitJumpEventRequest: Async<RetrofitJumpEvent> = Uninitialized,
    val consoleSettingsRequest: Async<Any> = Uninitialized,
    val ulpSettingModel: AccessSettingModel = AccessSettingModel(),
) : TerminalsCommonViewState(args) {

    // Initial state built from the navigation argument
    constructor(arg: UahTerminalsArg) : this(arg, arg.device)
}
