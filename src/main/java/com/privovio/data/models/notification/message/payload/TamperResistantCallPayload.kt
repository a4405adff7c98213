/*
 * Holds a tamper alert payload that is parsed from JSON with Gson and passed between Android
 * components as a Parcelable. The companion invoke turns a JsonElement into an instance, and
 * CREATOR rebuilds one from a parcel that writeToParcel filled, so those two must read and write
 * the fields in the same order. The fetch overrides map the fields to notification values: the
 * request id becomes the unique id, the title becomes the body, the host MAC becomes the console
 * MAC and the notify user ids become the guard ids, while the default title and the channel suffix
 * and name are fixed strings.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.Device

data class TamperResistantCallPayload(
    @SerializedName("device")
    val device: Device?,
    @SerializedName("notify_user_ids")
    val notifyUserIds: List<String>?,
    @SerializedName("door_id")
    val doorId: String?,
    @SerializedName("door_name")
    val doorName: String?,
    @SerializedName("host_device_mac")
    val hostMac: String?,
    @SerializedName("create_time")
    val createTime: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("request_id")
    val requestId: String?,
): DeviceStatusMsg(), Parcelable, BulkMessage {
    companion object {
        /**
         * Any exception thrown while Gson parses, such as malformed JSON or a type mismatch, is
         * caught and turned into null, so callers get null rather than an exception.
         */
        operator fun invoke(data: JsonElement?, gson: Gson): TamperResistantCallPayload? {
            return runCatching {
                gson.fromJson(data, TamperResistantCallPayload::class.java)
            }.getOrNull()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TamperResistantCallPayload> = object : Parcelable.Creator<TamperResistantCallPayload> {
            // Reads the fields in the order writeToParcel writes them; a 0 or 1 int comes before
            // the device and before createTime, so a null can be told apart from a present value.
            override fun createFromParcel(parcel: Parcel): TamperResistantCallPayload {
                return TamperResistantCallPayload(
                    device = if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
                    notifyUserIds = parcel.createStringArrayList(),
                    doorId = parcel.readString(),
                    doorName = parcel.readString(),
                    hostMac = parcel.readString(),
                    createTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    title = parcel.readString(),
                    requestId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TamperResistantCallPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing request id gives an empty string, so every payload without one reports the same
     * id.
     */
    override fun fetchUniqueId(): String {
        return requestId.orEmpty()
    }

    override fun fetchDefTitle(): String {
        return "Tamper Resistant"
    }

    override fun fetchDefBody(): String {
        return title.orEmpty()
    }

    override fun fetchChannelSuffix(): String {
        return "TAMPER"
    }

    override fun fetchChannelName(): String {
        return "Tamper Resistant"
    }

    override fun fetchConsoleMac(): String {
        return hostMac.orEmpty()
    }

    override fun fetchDoorGuardIds(): List<String>? {
        return notifyUserIds
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order without changing createFromParcel shifts every later read. For example,
     * a null device writes only a 0, so the next value read is the string list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (device == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            device.writeToParcel(dest, flags)
        }
        dest.writeStringList(notifyUserIds)
        dest.writeString(doorId)
        dest.writeString(doorName)
        dest.writeString(hostMac)
        // A nullable Long can't be written directly, so 0 marks absence and 1 is followed by the
        // value.
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createTime)
        }
        dest.writeString(title)
        dest.writeString(requestId)
    }
}
