/*
 * Holds the fields of a remote call message for Gson to turn into JSON. Every property is nullable
 * and defaults to null, so a caller sets only the fields one message needs. The action property
 * goes out under the key response, and needPushIfDenied goes out under in_toast.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 * Each property names its JSON key with @SerializedName, so a property can be renamed without
 * changing what is sent.
 */
data class RemoteCallBody(
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("response") val action: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("door_name") val doorName: String? = null,
    @SerializedName("floor_name") val floorName: String? = null,
    @SerializedName("target_device_id") val targetDeviceId: String? = null,
    @SerializedName("door_id") val doorId: String? = null,
    @SerializedName("in_toast") var needPushIfDenied: Boolean? = null,
    @SerializedName("visitor_id") var visitorId: String? = null
) {

    /**
     * These are fixed action strings. Action is a plain String, so nothing here limits it to these
     * four values.
     */
    companion object {
        const val DOOR_ACTION_UNLOCK = "unlock"
        const val DOOR_ACTION_DENIED = "denied"
        const val DOOR_ACTION_ANSWER = "answer"
        const val DOOR_ACTION_ACCEPT = "accept"
    }

}
