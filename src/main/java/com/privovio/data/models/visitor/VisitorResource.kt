/*
 * Describes one resource granted to a visitor: a type and value from JSON plus an optional name,
 * door group and door count, parcelled by hand. writeToParcel and createFromParcel must keep the
 * same field order. Each must also put an int presence flag before every nullable field that is
 * not a string.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.building.DoorGroupDetail

@Keep
data class VisitorResource(
    @SerializedName("resource_type")
    val resourceType: String,

    @SerializedName("resource_value")
    val resourceValue: String,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("group_info")
    val group_info: DoorGroupDetail? = null,

    @SerializedName("door_count")
    val doorCount: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VisitorResource> {
        override fun createFromParcel(parcel: Parcel): VisitorResource {
            // The first two reads use !! because resourceType and resourceValue are non-null, so a
            // null string in these positions throws.
            return VisitorResource(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DoorGroupDetail.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<VisitorResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceType)
        dest.writeString(resourceValue)
        dest.writeString(name)
        // A 0 flag means the group is absent. A 1 flag is followed by the door group's own parcel
        // data, which createFromParcel hands to DoorGroupDetail.CREATOR.
        if (group_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            group_info.writeToParcel(dest, flags)
        }
        if (doorCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(doorCount)
        }
    }
}
