package com.privovio.data.models.fingerprint

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A fingerprint registration session on a reader: its id, status, scan progress (0..100), the
 * console's message and, once uploaded, the fingerprint's asset id.
 */
@Keep
data class FingerprintRegistrationState(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("status") val status: FingerprintRegistrationStatus? = null,
    @SerializedName("progress") val progress: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("asset_id") val assetId: String? = null,
)
