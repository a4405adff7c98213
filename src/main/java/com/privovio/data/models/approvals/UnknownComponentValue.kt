/*
 * Parcels a component value that carries only the shared name, id and label, with no answer field
 * of its own. CREATOR rebuilds it through the private constructor declared after writeToParcel.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class UnknownComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String
) : FormComponentValue() {
    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<UnknownComponentValue> =
            object : Parcelable.Creator<UnknownComponentValue> {
                override fun createFromParcel(source: Parcel): UnknownComponentValue =
                    UnknownComponentValue(
                        source
                    )


                override fun newArray(size: Int): Array<UnknownComponentValue?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentName)
        dest.writeString(componentId)
        dest.writeString(label)
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; componentId may be null, but
     * the other two must not be.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!, source.readString(), source.readString()!!
    )
}
