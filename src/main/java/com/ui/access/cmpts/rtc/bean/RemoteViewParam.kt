/*
 * Holds remote view request parameters for Gson, which binds each property to a snake_case JSON
 * key.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The constructor requires appId, channel, deviceId and locationId; the other three default to
 * null, and disable_pickup can also be left unset rather than true or false.
 */
@Keep
data class RemoteViewParam(
    @SerializedName("app_id")
    val appId: String,
    /// Request ID
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("location_id")
    val locationId: String,
    @SerializedName("doorbell_channel")
    val doorbellChannel: String? = null,

    @SerializedName("disable_pickup")
    val disable_pickup: Boolean? = null
)
