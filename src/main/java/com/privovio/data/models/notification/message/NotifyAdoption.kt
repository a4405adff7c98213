/*
 * Holds one push-enabled flag for a notification event; the constructor default is false.
 */
package com.privovio.data.models.notification.message

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotifyAdoption(
    @SerializedName("push_enabled")
    val pushEnabled: Boolean = false,
) : Parcelable {
}
