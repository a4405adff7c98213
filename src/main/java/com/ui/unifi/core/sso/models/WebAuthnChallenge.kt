/*
 * Serializable wrapper decoding the JSON key publicKeyCredentialRequestOptions into typed
 * CredentialRequestOptions.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class WebAuthnChallenge(
    val publicKeyCredentialRequestOptions: CredentialRequestOptions
)
