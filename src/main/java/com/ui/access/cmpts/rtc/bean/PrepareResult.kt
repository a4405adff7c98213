/*
 * Gson model for an RTC session token: its type, the token and the Agora app id.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PrepareResult (
    @SerializedName("type")
    val type: String?,

    @SerializedName("token")
    val token: String?,

    @SerializedName("agora_app_id")
    val agora_app_id: String?,
)
