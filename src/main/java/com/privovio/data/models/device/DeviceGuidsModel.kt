/*
 * Carries an optional list of results, one optional result and a version.
 */
package com.privovio.data.models.device

data class DeviceGuidsModel(
    val devices: List<DeviceGuidsResult>?,
    val device: DeviceGuidsResult?,
    val version: String?
)
