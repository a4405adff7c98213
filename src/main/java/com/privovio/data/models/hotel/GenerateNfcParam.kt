/*
 * Holds request fields that Gson serializes under snake_case keys; times are strings defaulting to
 * empty, resetUaCard defaults to true and type to "Visitor_New_Card".
 */
package com.privovio.data.models.hotel

import com.google.gson.annotations.SerializedName

data class GenerateNfcParam(
    @SerializedName("adopted_lock_uuid")
    val adoptUuid: String = "",
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("end_time")
    val endTime: String = "",
    @SerializedName("open_door_group")
    val openDoorGroup: Boolean = false,
    @SerializedName("reset_ua_card")
    val resetUaCard: Boolean = true,
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("type")
    val type: String = "Visitor_New_Card"
)
