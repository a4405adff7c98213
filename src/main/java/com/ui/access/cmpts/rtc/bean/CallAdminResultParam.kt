/*
 * Gson body that reports a call-admin outcome for a device and location, with response set to
 * ACCEPT or DENIED. Entry method and control command default to null, which Gson omits by default.
 */
package com.ui.access.cmpts.rtc.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CallAdminResultParam(
    @SerializedName("device_id")
    val deviceId: String?,

    @SerializedName("location_id")
    val locationId: String?,

    @SerializedName("response")
    val response: String?,

    @SerializedName("entry_method")
    val entryMethod: String? = null,

    @SerializedName("control_cmd")
    val controlCmd: String? = null,
) {
    companion object {
        const val ACCEPT = "accept"
        const val DENIED = "denied"
    }
}
