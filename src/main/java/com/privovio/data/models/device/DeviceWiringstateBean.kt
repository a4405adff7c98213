package com.privovio.data.models.device

/**
 * One terminal of a device's wiring, as /api/v2/device/{id}/wiring_state lists it: the terminal's
 * name (e.g. "relay"), whether it is wired, and the device attached to it, if any.
 */
data class DeviceWiringstateBean(
    val name: String = "",
    val state: Boolean = false,
    val device: Device? = null,
)
