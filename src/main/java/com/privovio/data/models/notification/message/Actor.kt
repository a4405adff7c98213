/*
 * Holds the person behind a notification message as eight nullable strings, filled from JSON
 * through Gson's SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Actor(
    @SerializedName("unique_id")
    val unique_id: String?,
    @SerializedName("user_id")
    val user_id: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("display_name")
    val display_name: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("company_id")
    val company_id: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
) : Parcelable {
    /**
     * Reads by position: the eight readString calls must stay in the order writeToParcel uses, or
     * values land in the wrong fields. A null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unique_id)
        out.writeString(user_id)
        out.writeString(login)
        out.writeString(display_name)
        out.writeString(avatar)
        out.writeString(company_id)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor {
            return Actor(parcel)
        }

        override fun newArray(size: Int): Array<Actor?> {
            return arrayOfNulls(size)
        }
    }
}
