/*
 * Models an alarm notification that Gson fills from JSON and that can be passed as a Parcelable;
 * its DeviceStatusMsg overrides give a fixed "Alarm" text for title, body and channel, plus an id
 * and console mac.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlarmPayload(
    @SerializedName("create_time")
    val createTime: Long?
): DeviceStatusMsg(), Parcelable {
    override fun fetchUniqueId(): String {
        // A null create_time gives an empty id, so every such alarm shares "".
        return createTime?.toString().orEmpty()
    }

    override fun fetchDefTitle(): String {
        return "Alarm"
    }

    override fun fetchDefBody(): String {
        return "Alarm"
    }

    override fun fetchChannelSuffix(): String {
        return "Alarm"
    }

    override fun fetchChannelName(): String {
        return "Alarm"
    }

    override fun fetchConsoleMac(): String {
        // Uses the inherited msgDeviceId, not a field of this class.
        return msgDeviceId.orEmpty()
    }

}
