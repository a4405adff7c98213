/*
 * Parcelable model of a process instance, whose JSON keys Gson matches to properties through
 * SerializedName and whose form values use the sealed FormComponentValue type.
 */
package com.privovio.data.models.approvals

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming the class and its fields, so Gson can still match the
 * unannotated comments property by its own name.
 */
@Keep
@Parcelize
data class ProcessInstance(
    @SerializedName("form_component_value") val formComponentValue: List<FormComponentValue>?,
    @SerializedName("process_code") val processCode: String,
    @SerializedName("processName") val processName: String?,
    @SerializedName("process_instance_id") val processInstanceId: String,
    @SerializedName("approval_id") val approvalId: Long?,
    val comments: List<ApprovalComment>?
) : Parcelable
