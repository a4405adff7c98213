/*
 * Decodes a poll reply carrying the user's full name, an optional picture URL and an optional
 * device token.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MfaPollResponse(
    @SerialName("full_name")
    val fullName: String,
    @SerialName("sso_picture")
    val imageUrl: String?,
    val deviceToken: String? = null
)
