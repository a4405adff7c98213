/*
 * Holds a date range component as a FormComponentValue whose label and values are string lists
 * rather than single strings, so that it can travel in a Parcel. The two strings are written first
 * and the two lists follow, in the same order on write and on read.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class DateRangeComponentValue(override val componentName: String,
                                   override val componentId: String?,
                                   override val label: List<String>,
                                   val values: List<String>
) : FormComponentValue(), Parcelable {
    /**
     * createStringArrayList returns null for a list that was written as null, and the !! then
     * throws; componentId is the only field that stays nullable.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.createStringArrayList()!!,
        source.createStringArrayList()!!
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(componentName)
        writeString(componentId)
        writeStringList(label)
        writeStringList(values);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRangeComponentValue> = object : Parcelable.Creator<DateRangeComponentValue> {
            override fun createFromParcel(source: Parcel): DateRangeComponentValue = DateRangeComponentValue(source)
            override fun newArray(size: Int): Array<DateRangeComponentValue?> = arrayOfNulls(size)
        }
    }
}
