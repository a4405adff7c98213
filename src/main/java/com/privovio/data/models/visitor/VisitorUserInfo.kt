/*
 * Holds a visitor's user identity, read from JSON through the Gson field names, and carries it
 * between Android components as a Parcelable. The parcel constructor reads the five strings in the
 * same order that writeToParcel writes them, so any field added or reordered must change both
 * places together.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VisitorUserInfo(
    @SerializedName("id")
    val id: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("name")
    val name: String?,
) : Parcelable {
    /**
     * Builds the avatar URL by putting /proxy/access in front of the avatar path, so "/a.png"
     * becomes "/proxy/access/a.png". A null or empty avatar returns an empty string instead of the
     * bare prefix.
     */
    fun getUserAvatar(): String {
        return if (!avatar.isNullOrEmpty()) "/proxy/access$avatar" else ""
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(avatar)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract requires the name CREATOR. newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<VisitorUserInfo> {
        override fun createFromParcel(parcel: Parcel): VisitorUserInfo {
            return VisitorUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<VisitorUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
