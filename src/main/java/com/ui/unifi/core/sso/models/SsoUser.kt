package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in cloud account's profile (the cloud service's /api/users/self and sign-in answers).
 */
@Serializable
data class SsoUser(
    val uuid: String,
    val email: String = "",
    val username: String = "",
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    val picture: String? = null,
)
