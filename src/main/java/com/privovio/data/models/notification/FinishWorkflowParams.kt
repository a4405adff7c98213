/*
 * Carries an activity id, a result string and extras of any type or null, each serialized under
 * its SerializedName key.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class FinishWorkflowParams(
    @SerializedName("activity_id")
    val activityId: String,
    @SerializedName("result")
    val result: String,
    @SerializedName("extras")
    val extras: Any?,
) {
    companion object {
        /**
         * A predefined value for the result field.
         */
        const val TASK_SUCCESS = "task_success"
    }
}
