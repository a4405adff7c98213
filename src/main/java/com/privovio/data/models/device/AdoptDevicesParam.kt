/*
 * Batch adopt request: device entries plus optional floor and door names.
 */
package com.privovio.data.models.device

data class AdoptDevicesParam(
    val floor_name: String? = null,
    val door_name: String? = null,
    val devices: List<AdoptDeviceParam>
)
