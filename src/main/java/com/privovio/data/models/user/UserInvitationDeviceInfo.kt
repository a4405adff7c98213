package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A phone a user signed in with after being invited: shown with its name (or model) and OS icon.
 */
@Parcelize
data class UserInvitationDeviceInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("os")
    val os: String? = null,
) : Parcelable
