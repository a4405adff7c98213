/*
 * Holds two serializable flags, each false when its field is missing from the input.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class DirectRemoteConnectionState(
    val supported: Boolean = false,
    val enabled: Boolean = false
)
