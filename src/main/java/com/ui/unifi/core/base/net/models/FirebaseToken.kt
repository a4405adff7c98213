/*
 * Serializable model wrapping one token string, which is private and so not readable from other
 * Kotlin code.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseToken(
    private val token: String
)
