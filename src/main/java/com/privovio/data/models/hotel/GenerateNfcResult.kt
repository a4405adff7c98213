/*
 * Holds the session_id string read from JSON, empty by default.
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

data class GenerateNfcResult(
    @SerializedName("session_id")
    val sessionId: String = ""
)
