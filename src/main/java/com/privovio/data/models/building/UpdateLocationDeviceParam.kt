/*
 * Request body pairing a location with a device; device_id defaults empty.
 */
package com.privovio.data.models.building

data class UpdateLocationDeviceParam(
    var location_id: String,
    var device_id: String = "",
)
