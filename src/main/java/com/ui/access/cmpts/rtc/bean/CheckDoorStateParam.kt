/*
 * Gson body naming the device and request whose door state is checked.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckDoorStateParam(
    @SerializedName("device_id")
    val deviceId: String?,

    @SerializedName("request_id")
    val requestId: String?
)
