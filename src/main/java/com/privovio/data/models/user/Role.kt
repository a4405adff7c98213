/*
 * Describes a role by identifier, name, system flag, system key and level, mapped from JSON by
 * Gson. Unlike the other models here, the companion builds the instance straight from the parcel
 * instead of going through a secondary constructor.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Role(
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("system_role")
    val systemRole: Boolean,
    @SerializedName("system_key")
    val systemKey: String,
    @SerializedName("level")
    val level: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero value back as true.
        parcel.writeInt(if (systemRole) 1 else 0)
        parcel.writeString(systemKey)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role {
            return Role(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }
}
