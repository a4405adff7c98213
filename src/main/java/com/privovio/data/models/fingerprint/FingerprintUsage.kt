package com.privovio.data.models.fingerprint

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How many fingerprints the console holds and how many it can hold.
 */
@Keep
data class FingerprintUsage(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("limit") val limit: Int? = null,
) {
    fun hasReachedLimit(): Boolean = limit != null && count >= limit
}
