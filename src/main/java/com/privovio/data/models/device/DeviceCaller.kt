/*
 * Describes a device caller whose fields Gson fills from JSON keys, any of which may be absent,
 * and lets it travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Nullable booleans, Receivers and lists are preceded by
 * an int flag, 0 for null and 1 for present, and lists also write their size before their
 * elements. Two computed properties give counts that treat missing data as zero.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DeviceCaller(
    @SerializedName("disable_directory")
    val disableDirectory: Boolean? = null,
    @SerializedName("receivers")
    val receivers: Receivers? = null,
    @SerializedName("caller_ids")
    val callerIds: List<String>? = null,
    @SerializedName("rooms")
    val rooms: List<Room>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("room")
    val room: String? = null,
    @SerializedName("number_check")
    val numberCheck: Boolean? = null,
    @SerializedName("receiver_groups")
    val receiverGroups: List<Receivers>? = null,
    @SerializedName("delete_group_tiers")
    val deleteGroupTiers: List<Int>? = null
) : Parcelable {

    /** Total number of receivers across all receiver kinds. */
    val receiversSize: Int get() = (receivers?.chimes?.size ?: 0) + (receivers?.admins?.size ?: 0) +
            (receivers?.viewers?.size ?: 0) + (receivers?.phoneNumbers?.size ?: 0) +
            (receivers?.sips?.size ?: 0) + (receivers?.thirdPartyViewers?.size ?: 0)

    /**
     * Counts rooms, so both a null list and an empty list give 0.
     */
    val roomSize: Int get() = rooms?.size ?: 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; reordering a write, or adding a field, without the
     * same change in createFromParcel shifts every later read onto the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (disableDirectory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A null boolean writes one int (0) and a set one writes two, for example true writes
            // 1 then 1.
            dest.writeInt(if (disableDirectory) 1 else 0)
        }

        if (receivers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receivers.writeToParcel(dest, flags)
        }

        // No presence flag here because writeStringList encodes null itself, and
        // createStringArrayList turns that back into null.
        dest.writeStringList(callerIds)

        if (rooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count lets the reader know how many Room entries follow; two rooms write 1, 2,
            // then each room's own data.
            dest.writeInt(rooms.size)
            rooms.forEach { value -> value.writeToParcel(dest, flags) }
        }

        dest.writeString(name)
        dest.writeString(room)

        if (numberCheck == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (numberCheck) 1 else 0)
        }

        if (receiverGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(receiverGroups.size)
            receiverGroups.forEach { value -> value.writeToParcel(dest, flags) }
        }

        if (deleteGroupTiers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deleteGroupTiers.size)
            // Tier values follow the count as plain ints, so a list of 3 and 5 writes 1, 2, 3, 5.
            deleteGroupTiers.forEach { value -> dest.writeInt(value) }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceCaller> {
        /**
         * Kotlin evaluates these arguments left to right, which matches the write order. A flag of
         * 0 gives null and reads nothing more, while any other flag value reads the payload. Lists
         * come back as MutableList.
         */
        override fun createFromParcel(parcel: Parcel): DeviceCaller =
            DeviceCaller(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<Receivers>().createFromParcel(parcel) },
                parcel.createStringArrayList(),
                parcel.readInt()
                    .let { if (it == 0) null else MutableList(parcel.readInt()) { Room.createFromParcel(parcel) } },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt()
                    .let { if (it == 0) null else MutableList(parcel.readInt()) { parcelableCreator<Receivers>().createFromParcel(parcel) } },
                parcel.readInt().let { if (it == 0) null else MutableList(parcel.readInt()) { parcel.readInt() } }
            )

        override fun newArray(size: Int): Array<DeviceCaller?> {
            return arrayOfNulls(size)
        }
    }
}
