/*
 * Holds a user id, user name and card name read from JSON by Gson, and makes the value Parcelable
 * so it can be passed between Android components. The three strings are written and read back in
 * one fixed order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Target(

    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("card_name")
    val cardName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(cardName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Target> = object : Creator<Target> {
            override fun createFromParcel(parcel: Parcel): Target {
                // Reads the strings in the same order writeToParcel wrote them, so reordering
                // either side would swap fields.
                return Target(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Target?> {
                return arrayOfNulls(size)
            }
        }
    }
}
