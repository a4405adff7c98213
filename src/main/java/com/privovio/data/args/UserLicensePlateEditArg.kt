/*
 * Carries an optional selected credential plus the full credential list as a Parcelable. The list
 * is written as a count followed by that many entries, and createFromParcel reads them back in the
 * same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.credential.ICommonUserCredential

@Keep
data class UserLicensePlateEditArg(
    var credential: ICommonUserCredential?,
    val credentials: List<ICommonUserCredential>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the concrete class name, so any ICommonUserCredential
        // implementation can be restored; a null credential is written as a null marker.
        dest.writeParcelable(credential, flags)
        dest.writeInt(credentials.size)
        credentials.forEach {
            dest.writeParcelable(it, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<UserLicensePlateEditArg> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserLicensePlateEditArg {
            return UserLicensePlateEditArg(
                parcel.run {
                    // This class's class loader resolves the concrete credential class named in
                    // the parcel.
                    readParcelable<ICommonUserCredential>(UserLicensePlateEditArg::class.java.classLoader)
                },
                // Entries are passed on as read, null ones included
                List(parcel.readInt()) {
                    parcel.readParcelable<ICommonUserCredential>(UserLicensePlateEditArg::class.java.classLoader)
                } as List<ICommonUserCredential>
            )
        }

        override fun newArray(size: Int): Array<UserLicensePlateEditArg?> {
            return arrayOfNulls(size)
        }

    }
}
