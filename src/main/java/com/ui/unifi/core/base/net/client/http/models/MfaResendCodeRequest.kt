/*
 * Request body for resending a code; id, mfaCookie and method are serialized under their own
 * names.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class MfaResendCodeRequest(
    private val id: String,
    private val mfaCookie: String,
    private val method: String
)
