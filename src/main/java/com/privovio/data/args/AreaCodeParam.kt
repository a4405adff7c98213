/*
 * Parcelable holder of four nullable strings, unique_id, area_code, country_code and phone_number,
 * all defaulting to null.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AreaCodeParam(
    val unique_id: String? = null,
    val area_code: String? = null,
    val country_code: String? = null,
    val phone_number: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes the four strings in declaration order, and the Parcel constructor reads them back by
     * position. Reordering only one side would shift values into the wrong fields; for example,
     * area_code would land in unique_id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeString(area_code)
        parcel.writeString(country_code)
        parcel.writeString(phone_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR rebuilds instances from a Parcel, and newArray returns an array of nulls with the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<AreaCodeParam> {
        override fun createFromParcel(parcel: Parcel): AreaCodeParam {
            return AreaCodeParam(parcel)
        }

        override fun newArray(size: Int): Array<AreaCodeParam?> {
            return arrayOfNulls(size)
        }
    }
}
