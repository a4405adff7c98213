/*
 * Holds a credential value and its type, with an optional user id and user type, and passes them
 * between Android components as a Parcelable. writeToParcel writes the four strings in declaration
 * order and Creator reads them back in that same order, so any change to one must be matched in
 * the other.
 */
package com.privovio.user.ui.add

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.credential.ICommonUserCredential

data class AddUserCredential(
    override val credential: String,
    override val credentialType: String,
    override val userId: String? = null,
    override val userType: String? = null
) : ICommonUserCredential, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddUserCredential> = Creator()
    }

    class Creator : Parcelable.Creator<AddUserCredential> {
        override fun createFromParcel(parcel: Parcel): AddUserCredential {
            return AddUserCredential(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddUserCredential?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(credential)
        dest.writeString(credentialType)
        dest.writeString(userId)
        dest.writeString(userType)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
