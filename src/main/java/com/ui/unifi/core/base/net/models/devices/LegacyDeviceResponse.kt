package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.Serializable

/**
 * Online only when the reported state is exactly "connected"; a missing shadow or state counts as
 * offline.
 */
@Serializable
data class LegacyDeviceResponse(
    val id: String,
    val owner: Boolean?,
    val shadow: LegacyDeviceShadow?
) {
    // Derived from the reported shadow state unless supplied in the payload
    val device: LegacyDevice = LegacyDevice(
        id,
        shadow?.state?.reported?.name,
        shadow?.state?.reported?.state == "connected",
        owner,
        shadow?.state?.reported?.firmwareVersion
    )
}
