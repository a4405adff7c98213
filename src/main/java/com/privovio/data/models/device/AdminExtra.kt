/*
 * Holds admin caller details read from JSON through the Gson field names and made parcelable
 * through Parcelize. The CallerExtra fetch methods expose these values. They return empty strings
 * for a missing id or name, and only an explicit true counts as private.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdminExtra(
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("schedule_id") val scheduleId: String? = null,
    @SerializedName("schedule_name") val scheduleName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("uid_sso_id") val uidSsoId: String? = null,
    @SerializedName("schedule_is_private") val scheduleIsPrivate: Boolean? = null
) : CallerExtra(), Parcelable {

    // Rewrites user-proxy avatar paths to the access proxy
    val avatarUrl: String?
        get() {
            // For example, "/proxy/users/a.png" becomes "/proxy/access/a.png", and any text before
            // the marker is dropped.
            return if (avatar != null && avatar.contains(AVATAR_REPLACE)) {
                "/proxy/access" + avatar.substringAfter(AVATAR_REPLACE)
            } else {
                // A null avatar, or one without the marker, passes through unchanged.
                avatar
            }
        }

    override fun fetchId(): String {
        return id ?: ""
    }

    override fun fetchType(): String {
        return "admin"
    }

    override fun fetchName(): String {
        return name ?: ""
    }

    override fun fetchAvatar(): String? {
        // Returns the rewritten path, not the raw avatar field.
        return avatarUrl
    }

    override fun fetchScheduleId(): String? {
        return scheduleId
    }

    override fun fetchScheduleName(): String? {
        return scheduleName
    }

    override fun isPrivate(): Boolean {
        // A null value and false both give false.
        return scheduleIsPrivate == true
    }

    companion object {
        const val AVATAR_REPLACE = "proxy/users"
    }

}
