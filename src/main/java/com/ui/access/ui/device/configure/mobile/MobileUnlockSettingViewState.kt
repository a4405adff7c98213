/*
 * Holds the mobile unlock settings screen state: the device id, its config list, edit rights and
 * an update flag, built from the screen argument.
 */
package com.ui.access.ui.device.configure.mobile

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.device.DeviceConfig

data class MobileUnlockSettingViewState(
    val deviceId: String,
    val deviceConfigs: List<DeviceConfig>,
    val hasEditPrivilege: Boolean,
    val update: Boolean = false
) : MvRxState
{
    constructor(argument: MobileUnlockSettingArgument) : this(
        deviceId = argument.deviceId,
        deviceConfigs = argument.config,
        hasEditPrivilege=argument.hasEditPrivilege
    )
}
