/*
 * Pairs a device id with its name, serialized as the JSON keys device_id and device_name.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    @SerialName("device_id")
    val deviceId: String,

    @SerialName("device_name")
    val deviceName: String
)
