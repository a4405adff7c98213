/*
 * Carries the request body for updating a caller schedule. Gson maps each property to a snake_case
 * JSON key.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.permission.AddOrUpdateScheduleParam

/**
 * The nested schedule object is written under the "schedule" key, and every field may be null.
 */
data class UpdateCallerScheduleParam(
    @SerializedName("receiver_id")
    val receiverId: String? = null,
    @SerializedName("schedule_id")
    val scheduleId: String? = null,
    @SerializedName("target_type")
    val targetType: String? = null,
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("schedule")
    val addOrUpdateScheduleParam: AddOrUpdateScheduleParam? = null
)
