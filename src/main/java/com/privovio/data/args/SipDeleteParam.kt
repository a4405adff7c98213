/*
 * Wraps an optional list of extension ids for passing through a Parcel.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SipDeleteParam(
    val extension_ids: List<String>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(extension_ids)
    }

    companion object CREATOR : Parcelable.Creator<SipDeleteParam> {
        override fun createFromParcel(parcel: Parcel): SipDeleteParam {
            // There is no !! here: a null list is written as null and createStringArrayList
            // returns null for it, so null survives the round trip.
            return SipDeleteParam(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SipDeleteParam?> {
            return arrayOfNulls(size)
        }
    }
}
