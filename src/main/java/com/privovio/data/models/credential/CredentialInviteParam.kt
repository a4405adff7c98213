/*
 * Gson maps each field to the snake_case JSON key in its annotation, and @Keep stops code
 * shrinking from stripping or renaming the class.
 */
package com.privovio.data.models.credential

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CredentialInviteParam(
    @SerializedName("address") val address: String,
    @SerializedName("company") val company: String,
    @SerializedName("credential_type") val credentialType: String,
    @SerializedName("email") val email: String,
    @SerializedName("message") val message: String,
    @SerializedName("save_message") val saveMessage: Boolean,
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_type") val userType: String,
    @SerializedName("pin_code") val pinCode: String? = null
)
