package com.privovio.data.models.device

import kotlinx.parcelize.Parcelize

/**
 * A connect display (third-party viewer) the console lists as a call receiver. It is keyed by its
 * mac where it has one, else by its id.
 */
@Parcelize
data class ConnectDisplayInfo(
    val id: String? = null,
    val name: String? = null,
    val mac: String? = null,
) : UniFiDevice() {
    override fun id(): String = id.orEmpty()
    override fun name(): String = name.orEmpty()
    override fun deviceMac(): String = mac.orEmpty()
}
