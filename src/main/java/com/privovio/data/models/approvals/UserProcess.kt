/*
 * Holds one approval process record as Gson reads it from JSON, with each snake_case key mapped by
 * @SerializedName onto an immutable camelCase property.
 */
package com.privovio.data.models.approvals

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserProcess(
    @SerializedName("process_code")
    val processCode: String,
    @SerializedName("dir_id")
    val dirId: String,
    @SerializedName("dir_name")
    val dirName: String,
    @SerializedName("process_status")
    val processStatus: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("workflow_id")
    val workflowId: String,
    @SerializedName("form_id")
    val formId: String,
    @SerializedName("process_name")
    val processName: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("icon_real_url")
    val iconRealUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("company_id")
    val companyId: String,
    @SerializedName("creator_id")
    val creatorId: String,
    @SerializedName("creator_name")
    val creatorName: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("pending")
    val pending: Int,
    @SerializedName("processed")
    val processed: Int,
    @SerializedName("display_in_app")
    val displayInApp: Boolean
)
