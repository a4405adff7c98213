/*
 * Wraps one wallet NFC id string so it can be passed through a Parcel as a single string.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserPassEditArg(var walletNfcId: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletNfcId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPassEditArg> {
        override fun createFromParcel(parcel: Parcel): UserPassEditArg {
            // The non-null assertion throws if the parcel holds null here, so walletNfcId is never
            // null after reading.
            return UserPassEditArg(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserPassEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
