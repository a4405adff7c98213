/*
 * Generic envelope for a notification message parsed by Gson. data has no annotation, so Gson
 * binds it to the JSON key "data" and fills it as T.
 */
package com.privovio.data.models.unifi

import com.google.gson.annotations.SerializedName

class NotificationResult<T> {

    @SerializedName("device_id")
    val deviceId: String? = null

    @SerializedName("event")
    val event: String? = null

    @SerializedName("publisher_id")
    val publisherId: String? = null

    @SerializedName("publisher_name")
    val publisherName: String? = null

    @SerializedName("status")
    val status: Int? = null

    @SerializedName("unique_id")
    val uniqueId: String? = null

    val data: T? = null
}
