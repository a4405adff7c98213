/*
 * Describes a new user for a JSON request, mapping each property to a snake_case key through
 * SerializedName.
 */
package com.privovio.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * groupIds, nfcToken and forceAddNfc have no defaults and must always be passed; employeeNumber
 * and pinCode default to empty strings.
 */
@Keep
data class AddUserParam(
    @SerializedName("employee_number") val employeeNumber: String = "",
    @SerializedName("pin_code") val pinCode: String = "",
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("onboard_time") val onboardTime: Long? = null,
    @SerializedName("group_ids") val groupIds: List<String>,
    @SerializedName("nfc_token") val nfcToken: String,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("force_add_nfc") val forceAddNfc: Boolean,
    @SerializedName("user_email") val userEmail: String? = null
)
