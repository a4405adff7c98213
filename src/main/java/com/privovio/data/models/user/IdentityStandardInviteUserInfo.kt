/*
 * Holds an invited user's email and user id from JSON and parcels them as two strings, email first
 * and then user id; createFromParcel reads them back by position in that order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityStandardInviteUserInfo(
    @SerializedName("email")
    var email: String,
    @SerializedName("user_id")
    var userId: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdentityStandardInviteUserInfo> {
        override fun createFromParcel(parcel: Parcel): IdentityStandardInviteUserInfo {
            // Arguments are matched by position, so the first string read becomes email; a null
            // string fails the non-null assertion.
            return IdentityStandardInviteUserInfo(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdentityStandardInviteUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(userId)
    }

}
