/*
 * Carries four string fields that Gson maps to and from snake_case JSON keys through
 * SerializedName.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class RemoteViewParam(
    @SerializedName("agura_channel")
    val aguraChannel: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("device_id")
    val deviceId: String
)
