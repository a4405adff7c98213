/*
 * Holds a smaller device caller record with name, room, receivers, a number check and receiver
 * groups, filled by Gson and passed through an Android Parcel. Its layout differs from
 * DeviceCaller: the two strings come first, so the two parcel formats are not interchangeable.
 * Nullable values use the same 0 or 1 presence flag ahead of their data.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DeviceCallerV2(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("room")
    val room: String? = null,

    @SerializedName("receivers")
    val receivers: Receivers? = null,

    @SerializedName("number_check")
    val numberCheck: Boolean? = null,

    @SerializedName("receiver_groups")
    val receiverGroups: List<Receivers>? = null
) : Parcelable {

    /**
     * The strings go first with no flag, because writeString and readString carry null themselves;
     * createFromParcel must read them first too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(room)

        if (receivers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receivers.writeToParcel(dest, flags)
        }

        if (numberCheck == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (numberCheck) 1 else 0)
        }

        // Each group is written by Receivers itself after the count, so an empty list writes 1
        // then 0 and no group data.
        if (receiverGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(receiverGroups.size)
            receiverGroups.forEach { value -> value.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceCallerV2> {
        /**
         * Reads in write order; a nonzero flag before the boolean value is followed by another
         * int, where any nonzero value becomes true.
         */
        override fun createFromParcel(parcel: Parcel): DeviceCallerV2 {
            return DeviceCallerV2(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<Receivers>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt()
                    .let { if (it == 0) null else MutableList(parcel.readInt()) { parcelableCreator<Receivers>().createFromParcel(parcel) } }
            )
        }

        override fun newArray(size: Int): Array<DeviceCallerV2?> {
            return arrayOfNulls(size)
        }
    }
}
