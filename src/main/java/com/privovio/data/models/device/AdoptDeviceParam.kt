/*
 * Adopt request for one device; location_id defaults to null.
 */
package com.privovio.data.models.device

data class AdoptDeviceParam @JvmOverloads constructor(
    val device_id: String,
    val configs: List<DeviceConfig>?,
    val location_id: String? = null
)
