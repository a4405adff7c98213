/*
 * Moves a text component's answer through a Parcel as four strings. They are written in field
 * order and read back by the private constructor that CREATOR calls.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class TextComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: String
) : FormComponentValue() {
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<TextComponentValue> = object : Parcelable.Creator<TextComponentValue> {
            override fun createFromParcel(source: Parcel): TextComponentValue = TextComponentValue(
                source
            )


            override fun newArray(size: Int): Array<TextComponentValue?> = arrayOfNulls(size)
        }
    }

    /**
     * A null label or values string read here fails the !! check; only componentId may stay null.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentName)
        // writeString accepts null, so an absent componentId round-trips as null.
        dest.writeString(componentId)
        dest.writeString(label)
        dest.writeString(values)
    }
}
