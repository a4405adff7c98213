/*
 * Serializes a login-token request carrying a device name and a PKCE code challenge, with the
 * challenge method defaulting to S256.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateLoginTokenRequest(
    @SerialName("device_name") val deviceName: String,
    @SerialName("code_challenge") val pkceChallenge: String,
    @SerialName("code_challenge_method") val pkceMethod: String = "S256",
)
