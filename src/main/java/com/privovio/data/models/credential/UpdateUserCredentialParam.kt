/*
 * Gson payload with a credential, its type, a user id and a user type, all non-null and mapped to
 * snake_case JSON keys.
 */
package com.privovio.data.models.credential

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserCredentialParam(
    @SerializedName("credential") val credential: String,
    @SerializedName("credential_type") val credentialType: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_type") val userType: String,
)
