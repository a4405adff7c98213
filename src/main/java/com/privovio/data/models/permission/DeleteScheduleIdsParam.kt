/*
 * Request body listing the schedule ids to delete, serialized under delete_ids.
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

data class DeleteScheduleIdsParam(@SerializedName("delete_ids") val deleteIds: List<String> = listOf())
