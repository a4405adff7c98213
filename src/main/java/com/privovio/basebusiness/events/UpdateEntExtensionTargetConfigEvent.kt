/*
 * Event wrapping one non-null DeviceExtensionsExtras value for its receivers.
 */
package com.privovio.basebusiness.events

import com.privovio.data.models.device.DeviceExtensionsExtras

class UpdateEntExtensionTargetConfigEvent(val deviceExtensionsExtras: DeviceExtensionsExtras)
