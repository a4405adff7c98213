/*
 * Holds a credential string, its type and an optional user id and user type, and moves them
 * through an Android Parcel. writeToParcel and Creator.createFromParcel must keep the same field
 * order: credential, type, userId, userType.
 */
package com.privovio.data.models.credential

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonCredential(
    @SerializedName("credential") override val credential: String,
    @SerializedName("credential_type") override val credentialType: String,
    override val userId: String?,
    override val userType: String?
) : ICommonUserCredential, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(credential)
        dest.writeString(credentialType)
        dest.writeString(userId)
        dest.writeString(userType)
    }

    class Creator : Parcelable.Creator<CommonCredential> {
        /**
         * The !! on the first two reads throws if those slots hold null, while userId and userType
         * may come back null.
         */
        override fun createFromParcel(parcel: Parcel): CommonCredential =
            CommonCredential(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CommonCredential?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonCredential> = Creator()
    }
}
