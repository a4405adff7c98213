/*
 * Carries one select component's answer across a Parcel. writeToParcel writes the five strings in
 * declaration order, and CREATOR hands the Parcel to the private constructor, which reads them
 * back in that same order.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class SelectComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: String,
    val extValue: String
) : FormComponentValue() {
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<SelectComponentValue> = object : Parcelable.Creator<SelectComponentValue> {
            override fun createFromParcel(source: Parcel): SelectComponentValue = SelectComponentValue(
               source
            )


            override fun newArray(size: Int): Array<SelectComponentValue?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the write order exactly. Only componentId may come back null; a null in
     * any other slot fails the !! check.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentName)
        dest.writeString(componentId)
        dest.writeString(label)
        dest.writeString(values)
        dest.writeString(extValue)
    }
}
