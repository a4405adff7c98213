/*
 * Optional device details (id, name, online state, type, door entry method, setup state) read from
 * JSON and carried as a Parcelable. Every field may be null. Strings go in directly, but each
 * nullable Boolean is written as a presence int followed, only when present, by a 0 or 1 value.
 * The read side follows the same sequence.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceConfigExtras(
    val id: String?,
    val name: String?,
    val online: Boolean?,
    val type: String?,
    @SerializedName("door_entry_method")
    val entryMethod: String?,
    @SerializedName("is_setup")
    val isSetup: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Example: online = true writes 1 then 1, false writes 1 then 0, and null writes only 0,
        // so the reader must not take a second int.
        if (online == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (online) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeString(entryMethod)
        // isSetup uses the same flag scheme and comes last, after the two strings type and
        // entryMethod.
        if (isSetup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSetup) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceConfigExtras> {
        override fun createFromParcel(parcel: Parcel): DeviceConfigExtras {
            // A leading flag int marks whether the Boolean value follows
            return DeviceConfigExtras(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceConfigExtras?> {
            return arrayOfNulls(size)
        }
    }
}
