/*
 * Carries the user, pass and email identifiers for a pass invitation under snake_case JSON keys;
 * every field may be null.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserPassInvitationParam(

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("touch_pass_id")
    var touchPassId: String? = null,

    @SerializedName("email")
    var email: String? = null
) : Parcelable
