/*
 * Request body for an unlock schedule; every field is optional and defaults to null, so a caller
 * sets only the parts it sends.
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

data class UnlockScheduleBody(
    val unlock_enable: Boolean? = null,
    val schedule_id: String? = null,
    val first_person_in: Boolean? = null,
    val user_ids: List<String>? = null,
    val user_group_ids: List<String>? = null,
    val update_schedule: AddOrUpdateScheduleParam? = null,
    val create_schedule: AddOrUpdateScheduleParam? = null,
    @SerializedName("floor_ids") val floorIds: List<String>? = null
)
