package com.privovio.data.models.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * channel (sent as agura_channel) and device_id are required. source falls back to "web" when
 * omitted.
 */
data class RemoteViewBody(
    @SerializedName("agura_channel") val channel: String,
    val device_id: String,
    val room_id: String? = null,
    val source: String = "web",
    @SerializedName("request_id") val requestId: String? = null,
    @Expose val mode: String? = null,
    val doorbell_channel: String? = null,
    val disable_pickup: Boolean? = null,
)
