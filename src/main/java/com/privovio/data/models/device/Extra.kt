/*
 * Holds optional device and user fields that Gson fills from the JSON keys in each annotation, and
 * carries them between Android components as a Parcelable. writeToParcel writes the fields in one
 * fixed order, and CREATOR reads them back positionally into the constructor in that same order.
 * The Boolean field is written as a presence flag followed by its value, so null survives the
 * round trip. avatarUrl derives a display path from avatar.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Extra(
    @SerializedName(value = "avatar")
    val avatar: String? = null,

    @SerializedName(value = "device_id")
    val deviceId: String? = null,

    @SerializedName(value = "area_code")
    val areaCode: String? = null,

    @SerializedName(value = "country_code")
    val countryCode: String? = null,

    @SerializedName(value = "phone_number")
    val phoneNumber: String? = null,

    @SerializedName(value = "display_name")
    val displayName: String? = null,

    @SerializedName(value = "disable_directory")
    val disableDirectory: Boolean? = null,

    @SerializedName(value = "unique_id")
    val uniqueId: String? = null,

    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "room")
    val room: String? = null,

    @SerializedName(value = "room_id")
    val roomId: String? = null,

    @SerializedName(value = "type")
    val type: String? = null,

    @SerializedName(value = "uid_sso_id")
    val uidSsoId: String? = null,

    //模式ID
    @SerializedName(value = "schedule_id")
    val scheduleId: String? = null,
    //模式名称
    @SerializedName(value = "schedule_name")
    val scheduleName: String? = null
) : Parcelable {


    /**
     * 获取头像
     */
    val avatarUrl: String?
        get() =
            avatar?.let {
                if (it.contains(AVATAR_REPLACE)) {
                    "/proxy/access" + it.substringAfter(AVATAR_REPLACE)
                } else {
                    // An avatar without the marker is returned unchanged, and a null avatar yields
                    // null through the safe call.
                    it
                }
            }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(deviceId)
        parcel.writeString(areaCode)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(displayName)
        // Presence flag first, then the value when present
        if (disableDirectory == null) {
            // Only the flag is written for null; the reader sees 0 and skips the second readInt.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (disableDirectory) 1 else 0)
        }
        // Write order must match the constructor argument order in createFromParcel; a field added
        // or moved in one place but not the other shifts every later value.
        parcel.writeString(uniqueId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(room)
        parcel.writeString(roomId)
        parcel.writeString(type)
        parcel.writeString(uidSsoId)
        parcel.writeString(scheduleId)
        parcel.writeString(scheduleName)
    }

    override fun describeContents(): Int {
        // No flags are reported for the parceled contents.
        return 0
    }

    companion object {
        /**
         * Marker searched for in avatar by avatarUrl.
         */
        const val AVATAR_REPLACE = "proxy/users"

        @JvmField
        val CREATOR: Parcelable.Creator<Extra> = object : Parcelable.Creator<Extra> {
            override fun createFromParcel(parcel: Parcel): Extra {
                // Arguments are read in write order; the seventh reads the flag and, only when it
                // is nonzero, reads the Boolean value.
                return Extra(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Extra?> {
                // Slots start as null.
                return arrayOfNulls(size)
            }
        }
    }

}
