/*
 * Event holding a nullable ProtectDeviceInfo, so receivers must handle null.
 */
package com.privovio.basebusiness.events

import com.privovio.data.models.device.ProtectDeviceInfo

class UpdateCameraDataEvent(val protectDevice: ProtectDeviceInfo?)
