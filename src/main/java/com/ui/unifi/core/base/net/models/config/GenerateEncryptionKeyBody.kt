/*
 * Serializable request body holding one password hash string; @Keep retains it.
 */
package com.ui.unifi.core.base.net.models.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GenerateEncryptionKeyBody(
    val passwordHash: String
)
