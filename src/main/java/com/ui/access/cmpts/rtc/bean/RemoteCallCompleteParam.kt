package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Complete Remote Call
 */
@Keep
data class RemoteCallCompleteParam(
    @SerializedName("remote_call_id")
    val remoteCallId: String
)
