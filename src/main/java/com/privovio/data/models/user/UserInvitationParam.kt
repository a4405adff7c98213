package com.privovio.data.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The invitation e-mail's content: the invitation (link, id, code, shared token) and who gets it.
 */
@Keep
data class UserInvitationParam(
    @SerializedName("link") val link: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("recipient_email") val recipientEmail: String? = null
)
