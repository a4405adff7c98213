/*
 * Reported device fields decoded from JSON; key firmware_version fills firmwareVersion, and every
 * field accepts null.
 */
package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyDeviceReported(
    val name: String?,
    @SerialName("firmware_version")
    val firmwareVersion: String?,
    val state: String?
)
