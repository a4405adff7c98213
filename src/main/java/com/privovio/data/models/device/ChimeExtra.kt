/*
 * Holds a chime schedule entry whose fields Gson fills from JSON keys, and exposes it through the
 * CallerExtra accessors. It is also a Parcelable, so it can be passed between Android components.
 * writeToParcel and Creator.createFromParcel must handle the six fields in the same order, so
 * adding or moving a field means changing both.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChimeExtra(
    @SerializedName("schedule_id") val scheduleId: String? = null,
    @SerializedName("schedule_name") val scheduleName: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("avatar") val avatar: Any? = null,
    @SerializedName("schedule_is_private") val scheduleIsPrivate: Boolean? = null
) : CallerExtra(), Parcelable {
    /**
     * A missing device ID becomes an empty string rather than null, and fetchName does the same
     * for a missing display name.
     */
    override fun fetchId(): String {
        return deviceId ?: ""
    }

    /**
     * Only an explicit true counts as private; both null and false return false.
     */
    override fun isPrivate(): Boolean {
        return true == scheduleIsPrivate
    }

    override fun fetchType(): String {
        return "chime"
    }

    override fun fetchName(): String {
        return displayName ?: ""
    }

    override fun fetchAvatar(): Any? {
        return avatar
    }

    override fun fetchScheduleId(): String? {
        return scheduleId
    }

    override fun fetchScheduleName(): String? {
        return scheduleName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleId)
        dest.writeString(scheduleName)
        dest.writeString(deviceId)
        dest.writeString(displayName)
        // writeValue tags the value with its type, and readValue in createFromParcel relies on
        // that tag to rebuild avatar.
        dest.writeValue(avatar)
        // A nullable Boolean is written as a presence flag followed by its value.
        if (scheduleIsPrivate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (scheduleIsPrivate) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ChimeExtra> {
        override fun createFromParcel(parcel: Parcel): ChimeExtra {
            // The values are read back in write order. The last two ints rebuild
            // scheduleIsPrivate: flag 0 gives null, flag 1 then 1 gives true, and flag 1 then 0
            // gives false.
            return ChimeExtra(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ChimeExtra::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ChimeExtra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChimeExtra> = Creator()
    }
}
