/*
 * Serializable body wrapping a public key credential that is held as untyped JSON under
 * publicKeyCredential.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class WebAuthnMfaBody(
    val publicKeyCredential: JsonObject,
)
