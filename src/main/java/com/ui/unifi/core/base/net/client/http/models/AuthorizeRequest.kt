/*
 * Serializable login request body with credentials, remember-me and MFA flags, an optional device
 * token, and a PKCE challenge sent under snake_case keys.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only username, password and pkceChallenge must be given; the PKCE method defaults to S256.
 */
@Serializable
data class AuthorizeRequest(
    private val username: String,
    private val password: String,
    private val token: String = "",
    private val rememberMe: Boolean = true,
    private val deviceToken: String = "",
    private val sendDefaultMfa: Boolean = true,

    @SerialName("code_challenge")
    private val pkceChallenge: String,
    @SerialName("code_challenge_method")
    private val pkceMethod: String = "S256",
)
