/*
 * Holds the MvRx state of the device details screen: navigation args, selected and paired devices,
 * title mode and save flags, toolbar progress, the visible tab and an async jump request.
 */
package com.ui.access.ui.device.details.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.device.AccessDevice

data class DetailsMainViewState constructor(
    val args: DeviceDetailsArgs? = null,
    val curSelectedDevice: AccessDevice? = null,
    val pairedDevices: List<AccessDevice> = emptyList(),
    val titleNormalMode: Boolean = true, // default title is normal mode
    val titleSaveEnable: Boolean = true,
    val showToolbarProgress: Boolean = false,
    val tabPosition: TabPosition = TabPosition.Overview,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized,
) : MvRxState {
    /**
     * Builds the first state from the screen args, opening the Settings tab when isJumpSettingsTab
     * is set and Overview otherwise.
     */
    constructor(
        deviceArgs: DeviceDetailsArgs
    ) : this(
        args = deviceArgs,
        tabPosition = if (deviceArgs.isJumpSettingsTab) TabPosition.Settings else TabPosition.Overview
    )
}
