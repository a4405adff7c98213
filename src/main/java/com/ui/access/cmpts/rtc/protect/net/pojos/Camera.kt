/*
 * Carries one camera's name, status, type and id as read from JSON keys, and lets it pass between
 * Android components as a Parcelable. Equality, hashing and the text form all use all four fields,
 * so two cameras differing only in status are unequal.
 */
package com.ui.access.cmpts.rtc.protect.net.pojos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Camera(
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    private val status: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("uniqueId")
    val id: String
) : Parcelable {

    /**
     * The match is exact and case-sensitive, so any other status, such as "Online", counts as
     * offline.
     */
    val isOnline: Boolean
        get() = status == "online"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back by
        // position, so the two must change together.
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(type)
        dest.writeString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val p = other ?: return false
        if (p !is Camera) {
            return false
        }
        if (p.name != name) {
            return false
        }
        if (p.status != status) {
            return false
        }
        if (p.type != type) {
            return false
        }
        return if (p.id != id) {
            false
        } else true
    }

    override fun toString(): String {
        return "Camera(name=$name, status=$status, type=$type, id=$id)"
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            // The non-null assertions throw if any of the four slots in the Parcel holds a null
            // string.
            return Camera(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }

}
