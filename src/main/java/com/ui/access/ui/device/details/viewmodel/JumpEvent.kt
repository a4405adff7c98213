/*
 * Lists the navigation and export requests that can be raised, each case carrying what its target
 * needs: device arguments, console and user ids, a web address and title, or log download timing.
 */
package com.ui.access.ui.device.details.viewmodel

import com.privovio.data.args.DeviceDetailsArgs

sealed interface JumpEvent {
    data class Camera(val args: DeviceDetailsArgs) : JumpEvent
    data class InternalAccessDevice(val args: DeviceDetailsArgs) : JumpEvent
    data class ExternalAccessDevice(val args: DeviceDetailsArgs) : JumpEvent
    data class ProtectApp(
        val consoleId: String,
        val userId: String
    ) : JumpEvent
    data class Web(val url: String, val name: String) : JumpEvent

    /**
     * Carries no data, unlike the dialog variant below.
     */
    data object ExportDeviceLog : JumpEvent

    data class ExportDeviceLogDialog(
        val downloadTime: Int,
        val sfCreateDifMins: Int?
    ) : JumpEvent
}
