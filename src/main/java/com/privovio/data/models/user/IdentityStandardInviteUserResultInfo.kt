/*
 * Holds an error code and user id from JSON for one invited user's result and parcels them as two
 * strings in that order; createFromParcel reads them back by position.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityStandardInviteUserResultInfo(
    @SerializedName("error_code")
    var errorCode: String,
    @SerializedName("user_id")
    var userId: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdentityStandardInviteUserResultInfo> {
        override fun createFromParcel(parcel: Parcel): IdentityStandardInviteUserResultInfo {
            // The first string read is errorCode, matching writeToParcel; because both fields are
            // strings, writing them in the other order would swap the two fields without any
            // error.
            return IdentityStandardInviteUserResultInfo(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdentityStandardInviteUserResultInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(userId)
    }

}
