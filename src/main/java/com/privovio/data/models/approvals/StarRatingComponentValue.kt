/*
 * Packs a star rating component's answer into a Parcel and restores it. Three strings and then one
 * Int are written, and CREATOR passes the Parcel to the private constructor, which reads them in
 * the same sequence.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class StarRatingComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: Int
) : FormComponentValue() {
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<StarRatingComponentValue> = object : Parcelable.Creator<StarRatingComponentValue> {
            override fun createFromParcel(source: Parcel): StarRatingComponentValue = StarRatingComponentValue(
                source
            )


            override fun newArray(size: Int): Array<StarRatingComponentValue?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentName)
        dest.writeString(componentId)
        dest.writeString(label)
        // The rating is written last as a raw Int, matching the readInt that follows the three
        // strings in the Parcel constructor.
        dest.writeInt(values)
    }
}
