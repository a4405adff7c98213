/*
 * Carries a door name, floor name and extra type, all nullable, between Android components inside
 * a Parcel; the nested Creator, published as CREATOR, rebuilds it.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable

data class UpdateDoorInfoParam(
    var door_name: String?,
    var floor_name: String? = null,
    var extra_type: String? = null
) : Parcelable {

    /**
     * Writes in declaration order; createFromParcel reads by position, so reordering either side
     * swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(door_name)
        dest.writeString(floor_name)
        dest.writeString(extra_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateDoorInfoParam> {
        /**
         * readString returns written nulls as null, so unset fields round-trip.
         */
        override fun createFromParcel(parcel: Parcel): UpdateDoorInfoParam {
            return UpdateDoorInfoParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateDoorInfoParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDoorInfoParam> = Creator()
    }
}
