/*
 * Holds an invitation's state parsed from snake_case JSON keys and is Parcelable for passing
 * between Android components; devices stays null when the key is absent.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserInvitationStatusInfo constructor(

    @SerializedName("invited_at")
    var invitedAt: Long = 0L,

    @SerializedName("expired")
    var expired: Boolean = false,

    @SerializedName("devices")
    var devices: List<UserInvitationDeviceInfo>? = null

) : Parcelable
