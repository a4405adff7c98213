/*
 * Immutable screen state holding the device config entries, the edit privilege and a toggle flag.
 */
package com.ui.access.ui.device.configure.face

import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.device.DeviceConfig

data class FaceUnlockSettingViewState(
    val faceUnlockDeviceConfig: List<DeviceConfig>,
    val hasEditPrivilege: Boolean,
    val update: Boolean = false
) : MvRxState {

    /**
     * MvRx builds the initial state from the screen argument, with update false.
     */
    constructor(argument: FaceUnlockSettingArgument) : this(
        faceUnlockDeviceConfig = argument.config,
        hasEditPrivilege = argument.hasEditPrivilege
    )

}
