/*
 * Holds an approval result parsed by Gson, whose SerializedName keys map snake_case JSON fields
 * onto these three properties.
 */
package com.privovio.data.models.approvals

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApproveResult(
    @SerializedName("pass") val pass: Boolean,
    @SerializedName("activity_id") val activityId: String,
    @SerializedName("response_id") val responseId: String,
)
