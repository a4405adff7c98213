/*
 * Notification settings mapped from JSON by Gson: push settings keyed by string, an optional mute
 * time, and a state string.
 */
package com.privovio.data.models.notification.message

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationBundle(
    @SerializedName("events")
    val events: Map<String, NotifyAdoption> = emptyMap(),
    @SerializedName("muted_until")
    val mutedUntil: Long? = null,
    @SerializedName("state")
    val state: String = "",
) : Parcelable {
}
