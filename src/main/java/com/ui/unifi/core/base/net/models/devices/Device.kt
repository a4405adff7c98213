package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.Serializable

/**
 * A console as the cloud account lists it (GET /api/devices): where to reach it, who owns it and
 * the applications it runs.
 */
@Serializable
data class Device(
    val id: String? = null,
    val name: String? = null,
    val mac: String? = null,
    val ip: String? = null,
    val addresses: List<String> = emptyList(),
    val hardware: Hardware? = null,
    val isConnected: Boolean = false,
    val lastConnectionStateChange: Long = 0,
    val owner: Boolean = false,
    val ncaToken: String? = null,
    val version: String? = null,
    val controllers: List<UcoreController> = emptyList(),
    val availableControllers: AvailableControllers? = null,
    val uidb: Uidb? = null,
) {
    /** The console's entry in the product database. */
    @Serializable
    data class Uidb(val id: String? = null)
}
