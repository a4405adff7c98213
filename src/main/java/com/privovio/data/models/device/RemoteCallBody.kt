package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 * Property names double as JSON keys, so renaming a snake_case field changes what is sent. Only
 * in_toast and visitor_id are mapped explicitly.
 */
data class RemoteCallBody(
    val request_id: String? = null,
    val device_id: String? = null,
    val response: String? = null,
    val user_id: String? = null,
    val user_name: String? = null,
    val door_name: String? = null,
    val floor_name: String? = null,
    val target_device_id: String? = null,
    val door_id: String? = null,
    @SerializedName("in_toast") var needPushIfDenied: Boolean? = null,
    @SerializedName("visitor_id") var visitorId: String? = null
) {

    companion object {
        const val DOOR_ACTION_UNLOCK = "unlock"
        const val DOOR_ACTION_DENIED = "denied"
        const val DOOR_ACTION_ANSWER = "answer"
        const val DOOR_ACTION_ACCEPT = "accept"
    }

}
