package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable

/**
 * Request for generating username suggestions.
 */
@Serializable
data class GenerateUsernamesRequest(
    val email: String
)
