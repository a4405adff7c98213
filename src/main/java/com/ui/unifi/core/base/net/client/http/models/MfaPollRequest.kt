/*
 * Serializable wrapper for one required string; decoding input that has no mfaCookie field fails.
 */
package com.ui.unifi.core.base.net.client.http.models

import kotlinx.serialization.Serializable

@Serializable
data class MfaPollRequest(
    val mfaCookie: String
)
