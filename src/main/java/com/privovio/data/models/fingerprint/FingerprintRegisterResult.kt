/*
 * Returns the outcome of fingerprint registration, a list of id strings and a finish flag, as a
 * Parcelable written and read in the same order.
 */
package com.privovio.data.models.fingerprint

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FingerprintRegisterResult(
    val fingerprintIds: List<String>? = null,
    val finishActivity: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList accepts null and createStringArrayList reads it back as null, so a
        // missing list stays null after the round trip.
        dest.writeStringList(fingerprintIds)
        // The boolean is stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (finishActivity) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FingerprintRegisterResult> {
        override fun createFromParcel(parcel: Parcel): FingerprintRegisterResult {
            return FingerprintRegisterResult(
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FingerprintRegisterResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FingerprintRegisterResult> = Creator()
    }
}
