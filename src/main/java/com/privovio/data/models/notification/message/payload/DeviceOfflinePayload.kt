/*
 * Models the device-offline notification payload, read from JSON by its Gson field names and
 * passed between Android components as a Parcelable. It fills the DeviceStatusMsg hooks with a
 * fixed channel name and suffix, the server title as the default body, the request id as the
 * unique id and the host MAC as the console MAC. The private Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DeviceOfflinePayload(
    @SerializedName("create_time") val createTime: Long?,
    @SerializedName("device") val device: Device?,
    @SerializedName("door_id") val doorId: String?,
    @SerializedName("door_name") val doorName: String?,
    @SerializedName("host_device_mac") val hostDeviceMac: String?,
    @SerializedName("notify_user_ids") val notifyUserIds: List<String>?,
    @SerializedName("request_id") val requestId: String?,
    @SerializedName("title") val title: String?,
) : DeviceStatusMsg(), Parcelable {
    override fun fetchUniqueId(): String {
        // A missing request id gives an empty string.
        return requestId ?: ""
    }

    override fun fetchDefTitle(): String {
        return DEVICE_OFFLINE_CHANNEL_NAME
    }

    override fun fetchDefBody(): String {
        // The server title becomes the fallback body, while the fixed channel name is the fallback
        // title.
        return title ?: ""
    }

    override fun fetchChannelSuffix(): String {
        return CHANNEL_FIX_OFFLINE
    }

    override fun fetchChannelName(): String {
        return DEVICE_OFFLINE_CHANNEL_NAME
    }

    override fun fetchConsoleMac(): String {
        return hostDeviceMac ?: ""
    }

    // Nullable values are preceded by an int flag: 0 means null, anything else means a value follows.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Device>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 and then the long, or only flag 0 when null, matching the flag the
        // constructor checks before reading a value.
        if (createTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        if (device == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Device is written inline through its own writeToParcel and read back with
            // parcelableCreator<Device>.
            device.writeToParcel(parcel, flags)
        }
        parcel.writeString(doorId)
        parcel.writeString(doorName)
        parcel.writeString(hostDeviceMac)
        // A null list is written as a negative length, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(notifyUserIds)
        parcel.writeString(requestId)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceOfflinePayload> = object : Parcelable.Creator<DeviceOfflinePayload> {
            override fun createFromParcel(parcel: Parcel): DeviceOfflinePayload {
                return DeviceOfflinePayload(parcel)
            }

            override fun newArray(size: Int): Array<DeviceOfflinePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
