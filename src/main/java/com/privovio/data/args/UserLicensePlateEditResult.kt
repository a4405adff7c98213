/*
 * Returns the edited credential list as a Parcelable, encoding it as a size prefix followed by
 * each credential written with its class name.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.credential.ICommonUserCredential

@Keep
data class UserLicensePlateEditResult(
    val credentials: List<ICommonUserCredential>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because the reader uses it to size the list, e.g. a 2 followed
        // by two entries rebuilds a two-element list.
        dest.writeInt(credentials.size)
        credentials.forEach {
            dest.writeParcelable(it, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<UserLicensePlateEditResult> {
        /**
         * The cast from a list of nullable entries cannot be checked at runtime, and the
         * suppression silences that warning.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserLicensePlateEditResult {
            return UserLicensePlateEditResult(
                // Entries are passed on as read, null ones included
                List(parcel.readInt()) {
                    parcel.readParcelable<ICommonUserCredential>(UserLicensePlateEditResult::class.java.classLoader)
                } as List<ICommonUserCredential>
            )
        }

        override fun newArray(size: Int): Array<UserLicensePlateEditResult?> {
            return arrayOfNulls(size)
        }

    }
}
