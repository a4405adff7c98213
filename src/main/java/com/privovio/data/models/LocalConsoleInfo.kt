/*
 * Holds what is needed to reach and sign in to a console on the local network, with optional user
 * info, and writes it to a Parcel by hand. The stored ipAddress may end in a port, which ip and
 * port split off at the last colon. writeToParcel and CREATOR must handle the fields in exactly
 * the same order, starting with the MacAddress as its packed value.
 */
package com.privovio.data.models

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.unifi.LocalUserInfo
import kotlinx.parcelize.parcelableCreator

/**
 * For an ipAddress ending in ":8443", ip drops that suffix and port is "8443"; with no colon, ip
 * is the whole value and port is null.
 */
data class LocalConsoleInfo(
    val macAddress: MacAddress,
    val username: String,
    val password: String,
    val name: String,
    val platform: String,
    val ipAddress: String,
    val isDiscoveryDevice: Boolean,
    val userInfo: LocalUserInfo?,
) : Parcelable {
    /** The address without the port it was typed in with. */
    val ip: String
        get() = ipAddress.substringBeforeLast(':')

    /** The port typed in after the address; null for a console reached on the default port. */
    val port: String?
        get() = ipAddress.substringAfterLast(':', "").ifEmpty { null }

    companion object {
        const val TABLE_NAME = "local_consoles_info"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalConsoleInfo> {
            // Reads fields back in writeToParcel order; a null string makes the !! throw, and the
            // int before the user info decides whether any user info follows.
            override fun createFromParcel(parcel: Parcel) = LocalConsoleInfo(
                MacAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<LocalUserInfo>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<LocalConsoleInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        macAddress.writeToParcel(parcel, flags)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(name)
        parcel.writeString(platform)
        parcel.writeString(ipAddress)
        // Stored as 1 or 0; any nonzero int reads back as true.
        parcel.writeInt(if (isDiscoveryDevice) 1 else 0)
        // Presence flag first, then the nested user info
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
    }
}
