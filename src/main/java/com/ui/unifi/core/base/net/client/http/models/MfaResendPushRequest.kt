/*
 * Request body for resending a push, pairing mfaCookie with a PKCE code challenge.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The defaults push and S256 are left out of the JSON unless the encoder sets encodeDefaults.
 */
@Serializable
data class MfaResendPushRequest(
    private val mfaCookie: String,
    private val method: String = "push",
    @SerialName("code_challenge")
    private val pkceChallenge: String,
    @SerialName("code_challenge_method")
    private val pkceMethod: String = "S256"
)
