/*
 * A serializable payload that holds a single password string.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val password: String
)
