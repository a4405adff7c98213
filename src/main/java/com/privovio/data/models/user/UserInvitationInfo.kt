package com.privovio.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A user's invitation to the identity app: the link to open and the values that complete it
 * (the invitation code, the standard id hash and the shared token).
 */
@Keep
data class UserInvitationInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("standard_id_hash") val standardIdHash: String? = null,
    @SerializedName("shared_token") val sharedToken: String? = null,
    @SerializedName("expire_at") val expireAt: String? = null,
)
