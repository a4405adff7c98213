/*
 * Serializable model pairing an id with credential creation options that are kept as untyped JSON
 * rather than decoded.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class WebAuthnAddResponse(
    val id: String,
    val publicKeyCredentialCreationOptions: JsonObject,
)
