package com.ui.unifi.core.base.net.models

/**
 * The cloud's TURN relay credentials for a WebRTC call (MediaHelper.transIce): when they expire
 * (epoch milliseconds), and the relay URIs with their user name and password.
 */
data class CloudCredentials(
    val expiration: Long? = null,
    val turnCredentials: TurnCredentials? = null,
) {
    data class TurnCredentials(
        val turnUris: List<String>,
        val username: String,
        val password: String,
    )
}
