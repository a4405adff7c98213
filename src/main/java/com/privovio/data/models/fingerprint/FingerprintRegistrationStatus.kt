package com.privovio.data.models.fingerprint

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A fingerprint registration session's status as the console reports it. UPLOADED, FAILED,
 * TIMEOUT and CANCELED end the session.
 */
@Keep
enum class FingerprintRegistrationStatus {
    @SerializedName("waiting") WAITING,
    @SerializedName("scanning") SCANNING,
    @SerializedName("uploaded") UPLOADED,
    @SerializedName("failed") FAILED,
    @SerializedName("timeout") TIMEOUT,
    @SerializedName("canceled") CANCELED;

    fun isCompleted(): Boolean = this == UPLOADED || this == FAILED || this == TIMEOUT || this == CANCELED
}
