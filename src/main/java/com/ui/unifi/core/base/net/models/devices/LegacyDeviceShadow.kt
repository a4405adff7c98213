/*
 * Wraps the optional device state decoded from a shadow JSON object.
 */
package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDeviceShadow(
    val state: LegacyDeviceState?
)
