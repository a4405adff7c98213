/*
 * Waits five milliseconds, then sets the given device, which may be null, as the current device.
 */
package com.ui.access.ui.device.camera

import com.privovio.data.models.device.ProtectDeviceInfo
import kotlinx.coroutines.delay

internal suspend fun CameraDetailsViewModel.refreshNameDelay(protectDevice: ProtectDeviceInfo?) {
    delay(5)
    deviceDetailsCase.currentDevice = protectDevice
}
