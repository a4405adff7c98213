/*
 * Carries three nullable strings through a Parcel, written and read in declaration order: sip_id,
 * unique_id, extension_number.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SipParam(
    val sip_id: String? = null,
    val unique_id: String? = null,
    val extension_number: String? = null,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sip_id)
        dest.writeString(unique_id)
        dest.writeString(extension_number)
    }

    companion object CREATOR : Parcelable.Creator<SipParam> {
        override fun createFromParcel(parcel: Parcel): SipParam {
            // All three are strings, so reading them out of order would swap values without error;
            // a null field reads back as null because no !! is applied.
            return SipParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SipParam?> {
            return arrayOfNulls(size)
        }
    }
}
