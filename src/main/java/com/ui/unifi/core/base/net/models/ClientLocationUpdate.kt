/*
 * Serializable client id and location pair; both fields default to null.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class ClientLocationUpdate(
    val clientId: String? = null,
    val location: LatLng? = null
)
