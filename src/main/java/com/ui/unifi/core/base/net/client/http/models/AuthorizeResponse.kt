/*
 * Deserialized authorize reply; deviceToken stays null when the response omits it.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeResponse(
    val deviceToken: String? = null,
)
