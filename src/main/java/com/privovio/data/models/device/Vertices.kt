/*
 * Holds a node id, a type string and an optional Extra, mapped by Gson from JSON and passed across
 * Android parcels. The boolean getters compare type against fixed strings, and id falls back
 * through Extra's identifiers. Parceling writes a 0/1 presence flag before Extra, then nodeId and
 * type.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Vertices(
    @SerializedName("extra")
    val extra: Extra? = null,
    @SerializedName("node_id")
    val nodeId: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    val isThirdPartyViewer: Boolean
        get() = type == "third_party_viewer"

    val isCaller: Boolean
        get() = type == "caller"

    val isPhoneNumber: Boolean
        get() = type == "phone_number"

    val isAdmin: Boolean
        get() = type == "admin"

    val isViewer: Boolean
        get() = type == "viewer"

    val isChime: Boolean
        get() = type == "chime"

    val isDirectory: Boolean
        get() = type == "directory"

    val isSip: Boolean
        get() = type == "third_party_sip"

    /**
     * Any other type, including admin, caller, directory or null, gives false.
     */
    val isNotAdmin: Boolean
        get() = type == "chime" || type == "viewer" || type == "third_party_viewer"

    // Prefers the device id, then the plain id, then the unique id.
    val id: String?
        get() = extra?.deviceId ?: extra?.id ?: extra?.uniqueId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Extra writes its fields inline right after the flag, so Extra.CREATOR must read them
            // in that same order.
            extra.writeToParcel(parcel, flags)
        }
        parcel.writeString(nodeId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Vertices> {
        override fun createFromParcel(parcel: Parcel): Vertices {
            // A 0 flag yields a null Extra; otherwise Extra.CREATOR consumes Extra's data before
            // nodeId and type are read.
            return Vertices(
                if (parcel.readInt() == 0) null else Extra.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Vertices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vertices> = Creator()
    }
}
