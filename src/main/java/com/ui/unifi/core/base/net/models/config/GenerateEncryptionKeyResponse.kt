/*
 * Serializable response model holding one public key string; @Keep retains it.
 */
package com.ui.unifi.core.base.net.models.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GenerateEncryptionKeyResponse(
    val publicKey: String
)
