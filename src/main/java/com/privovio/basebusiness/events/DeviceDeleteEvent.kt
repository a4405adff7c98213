package com.privovio.basebusiness.events

import com.privovio.data.models.device.Device

/**
 * The device has been removed from the current console
 */
class DeviceDeleteEvent(val device: Device)
