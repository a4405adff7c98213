/*
 * Wraps an optional list of id strings so that it can be passed as a Parcelable.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UpdateCheckParam(
    val unique_ids: List<String>? = null
) : Parcelable {
    /**
     * createStringArrayList returns null when writeStringList was given null, so a null list
     * round-trips as null rather than as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(unique_ids)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCheckParam> {
        override fun createFromParcel(parcel: Parcel): UpdateCheckParam {
            return UpdateCheckParam(parcel)
        }

        override fun newArray(size: Int): Array<UpdateCheckParam?> {
            return arrayOfNulls(size)
        }
    }
}
