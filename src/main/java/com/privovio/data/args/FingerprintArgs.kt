/*
 * Identifies a user or visitor, plus their fingerprint ids, for passing between screens as a
 * Parcelable.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FingerprintArgs(
    val userId: String,
    val userName: String,
    val userType: String,
    val fingerprintIds: List<String>? = null
) : Parcelable {
    /**
     * Both checks compare exact, case-sensitive strings. Any other userType makes both return
     * false.
     */
    fun isForUser() = userType == "USER"

    fun isForVisitor() = userType == "VISITOR"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userType)
        // writeStringList accepts a null list, and createStringArrayList gives null back for it.
        // So fingerprintIds stays null rather than becoming an empty list.
        dest.writeStringList(fingerprintIds)
    }

    companion object CREATOR : Parcelable.Creator<FingerprintArgs> {
        override fun createFromParcel(parcel: Parcel): FingerprintArgs {
            return FingerprintArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FingerprintArgs?> {
            return arrayOfNulls(size)
        }
    }
}
