/*
 * Serializable user model holding only the default MFA value, read from the JSON key default_mfa.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("default_mfa") val defaultMfa: String,
)
