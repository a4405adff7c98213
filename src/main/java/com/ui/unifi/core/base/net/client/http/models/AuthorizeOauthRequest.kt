/*
 * Serializable request body that carries one OAuth token for authorization.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeOauthRequest(
    private val token: String,
)
