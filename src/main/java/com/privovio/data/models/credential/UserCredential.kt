/*
 * Holds a credential with its status, unique id, user id and type and an optional bound User,
 * filled by Gson from snake_case JSON keys and carried between Android components as a Parcel.
 * writeToParcel emits six strings, then an int marker and, when a User is present, the User's own
 * parcel data. createFromParcel reads that exact sequence back, so the two must change together.
 */
package com.privovio.data.models.credential

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.user.User

@Keep
data class UserCredential(
    @SerializedName("credential") override val credential: String,
    @SerializedName("credential_status") val credentialStatus: String,
    @SerializedName("credential_type") override val credentialType: String,
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("user_id") override val userId: String,
    @SerializedName("user_type") override val userType: String,
    @SerializedName("bind_user") val bindUser: User?
) : ICommonUserCredential, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(credential)
        dest.writeString(credentialStatus)
        dest.writeString(credentialType)
        dest.writeString(uniqueId)
        dest.writeString(userId)
        dest.writeString(userType)
        // Writing 1 or 0 first tells the reader whether User data follows, and a null bindUser
        // adds nothing more.
        if (bindUser != null) {
            dest.writeInt(1)
            bindUser.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<UserCredential> {
        /**
         * Each of the six reads uses !!, so a null string in any of those slots throws here.
         */
        override fun createFromParcel(parcel: Parcel): UserCredential =
            UserCredential(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading 0 marks an absent bindUser
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<UserCredential?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCredential> = Creator()
    }
}
