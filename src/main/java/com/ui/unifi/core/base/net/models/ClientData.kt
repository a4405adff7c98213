/*
 * Serializable client identity with an optional location; every field defaults to null, so missing
 * keys still decode.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class ClientData(
    val primaryClientId: String? = null,
    val primaryClientName: String? = null,
    val primaryClientPlatform: String? = null,
    val clientId: String? = null,
    val location: LatLng? = null
)
