/*
 * Packs a set of argument values into an Android Parcel and rebuilds them from one. writeToParcel
 * writes each field in a fixed order, and Creator.createFromParcel reads them back in that same
 * order. Booleans travel as 0/1 ints, and the users as a count followed by each User. Because the
 * parcel holds no field names, any field added or reordered must change both methods together.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.Device
import com.privovio.data.models.user.User

@Keep
data class DoorGuardArgs @JvmOverloads constructor(
    val doorId: String = "",
    val isFromHubPage: Boolean = false,
    val ids: List<String> = emptyList(),
    val unSelectIds: List<String> = emptyList(),
    val users: List<User> = emptyList(),
    val device: Device? = null,
    val title: String? = null,
    val showBottomRemove: Boolean = false,
    val bottomTip: String = "",
    val rightButtonText: String? = null,
    val canEditDoorAttendant: Boolean = true,
    val isGlobalMode: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format: createFromParcel reads by position, so a mismatch here shifts
     * every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(doorId)
        dest.writeInt(if (isFromHubPage) 1 else 0)
        dest.writeStringList(ids)
        dest.writeStringList(unSelectIds)
        // The count comes first so the reader knows how many User records to rebuild; for example,
        // two users write 2 followed by two User bodies.
        dest.writeInt(users.size)
        users.forEach { user ->
            user.writeToParcel(dest, flags)
        }
        // A leading 0/1 flag marks whether a device follows
        if (device == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            device.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeInt(if (showBottomRemove) 1 else 0)
        dest.writeString(bottomTip)
        dest.writeString(rightButtonText)
        dest.writeInt(if (canEditDoorAttendant) 1 else 0)
        dest.writeInt(if (isGlobalMode) 1 else 0)
    }

    class Creator : Parcelable.Creator<DoorGuardArgs> {
        override fun createFromParcel(parcel: Parcel): DoorGuardArgs {
            // Arguments mirror the write order by position. The !! reads expect doorId, both id
            // lists and bottomTip to have been written non-null, which their non-null types ensure
            // when writeToParcel produced the parcel.
            return DoorGuardArgs(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                mutableListOf<User>().apply {
                    repeat(parcel.readInt()) {
                        add(User.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DoorGuardArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoorGuardArgs> = Creator()
    }
}
