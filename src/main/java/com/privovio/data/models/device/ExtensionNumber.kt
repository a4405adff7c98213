/*
 * Holds one extension entry, which Gson maps from JSON through the serialized names. The
 * CallerPhoneNumber overrides expose uniqueId as the id and extensionNumber as both names, each
 * falling back to an empty string when null. Over a Parcel it is written as three nullable
 * strings, then the nullable boolean as a presence int followed by a value int.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtensionNumber(
    @SerializedName("extension_number")
    val extensionNumber: String? = null,

    @SerializedName("sip_id")
    val sipId: String? = null,

    @SerializedName("unique_id")
    val uniqueId: String? = null,

    @SerializedName("schedule_is_private")
    val scheduleIsPrivate: Boolean? = null,

    ) : CallerPhoneNumber(), Parcelable {
    override fun fetchId(): String {
        return uniqueId ?: ""
    }

    override fun fetchName(): String {
        return extensionNumber ?: ""
    }

    override fun fetchRealName(): String {
        return extensionNumber ?: ""
    }

    override fun isSip(): Boolean {
        return true
    }

    /**
     * Mirrors writeToParcel. A leading 0 means scheduleIsPrivate was null and no value int
     * follows. Otherwise the next int gives the value, so the pair 1,0 yields false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extensionNumber)
        parcel.writeString(sipId)
        parcel.writeString(uniqueId)
        // Presence flag first, then the value itself
        if (scheduleIsPrivate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (scheduleIsPrivate) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtensionNumber> {
        override fun createFromParcel(parcel: Parcel): ExtensionNumber {
            return ExtensionNumber(parcel)
        }

        override fun newArray(size: Int): Array<ExtensionNumber?> {
            return arrayOfNulls(size)
        }
    }
}
