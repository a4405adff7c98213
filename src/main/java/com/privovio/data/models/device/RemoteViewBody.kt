package com.privovio.data.models.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * device_id is required; channel (sent as agura_channel) is null for a Twilio call. source falls
 * back to "web" when omitted.
 */
data class RemoteViewBody(
    @SerializedName("agura_channel") val channel: String?,
    @SerializedName("device_id") val deviceId: String,
    val room_id: String? = null,
    val source: String = "web",
    @SerializedName("request_id") val requestId: String? = null,
    @Expose val mode: String? = null,
    @SerializedName("doorbell_channel") val doorbellChannel: String? = null,
    @SerializedName("disable_pickup") val disablePickup: Boolean? = null,
    @SerializedName("doorbell_id") val doorbellId: String? = null,
    val vendor: String? = null,
)
