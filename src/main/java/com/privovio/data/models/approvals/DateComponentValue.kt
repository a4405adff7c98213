/*
 * Holds a single date component's name, optional id, label and value text as a FormComponentValue
 * that can travel in a Parcel. The Parcel constructor reads the four strings in the order
 * writeToParcel writes them. Only componentId may be null, so a null in any other slot makes its
 * !! throw.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class DateComponentValue(override val componentName: String,
                              override val componentId: String?,
                              override val label: String, val values: String
) : FormComponentValue(), Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(componentName)
        writeString(componentId)
        writeString(label)
        writeString(values);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateComponentValue> = object : Parcelable.Creator<DateComponentValue> {
            override fun createFromParcel(source: Parcel): DateComponentValue = DateComponentValue(source)
            override fun newArray(size: Int): Array<DateComponentValue?> = arrayOfNulls(size)
        }
    }
}
