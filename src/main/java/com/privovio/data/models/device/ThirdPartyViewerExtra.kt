/*
 * Maps a third-party viewer entry from JSON through Gson field names and exposes it through the
 * CallerExtra accessors. Missing id, name and privacy flag fall back to an empty string or false.
 * The same six fields round-trip through a Parcel in one fixed order, and the reader must consume
 * them exactly as the writer emits them.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThirdPartyViewerExtra(

    @SerializedName("schedule_id")
    val scheduleId: String? = null,

    @SerializedName("schedule_name")
    val scheduleName: String? = null,

    @SerializedName("device_id")
    val deviceId: String? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("avatar")
    val avatar: Any? = null,

    @SerializedName("schedule_is_private")
    val scheduleIsPrivate: Boolean? = null,

) : CallerExtra(), Parcelable {
    /**
     * A null device id is returned as an empty string, so callers get a non-null id even when the
     * JSON omitted it.
     */
    override fun fetchId() = deviceId ?: ""

    /**
     * A missing privacy flag counts as not private.
     */
    override fun isPrivate(): Boolean = scheduleIsPrivate ?: false

    override fun fetchType() = "third_party_viewer"

    override fun fetchName() = displayName ?: ""

    override fun fetchAvatar(): Any? = avatar

    override fun fetchScheduleId() = scheduleId

    override fun fetchScheduleName() = scheduleName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleId)
        dest.writeString(scheduleName)
        dest.writeString(deviceId)
        dest.writeString(displayName)
        // writeValue tags the avatar with its runtime type so any Parcel-supported object can be
        // restored by readValue with this class's loader.
        dest.writeValue(avatar)
        // Presence marker, followed by the value only when present
        if (scheduleIsPrivate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (scheduleIsPrivate) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThirdPartyViewerExtra> {
            override fun createFromParcel(parcel: Parcel): ThirdPartyViewerExtra {
                // Arguments are read in the order writeToParcel wrote them. For the flag, a marker
                // of 0 yields null without reading further; otherwise the next int decides, e.g. 1
                // then 0 gives false.
                return ThirdPartyViewerExtra(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(ThirdPartyViewerExtra::class.java.classLoader),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<ThirdPartyViewerExtra?> {
                return arrayOfNulls(size)
            }
        }
    }
}
