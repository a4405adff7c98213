/*
 * Request body naming intercom ids to remove and ids to add, mapped by Gson to snake_case keys and
 * Parcelable for passing between components.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairIntercomDevicesParam(
    @SerializedName("remove_intercoms")
    val removeIntercoms: List<String> = emptyList<String>(),
    @SerializedName("add_intercoms")
    val addIntercoms: List<String> = emptyList()
): Parcelable {

    /**
     * Reads the remove list and then the add list, matching writeToParcel; swapping the order on
     * either side would swap the lists, and !! throws if the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(removeIntercoms)
        parcel.writeStringList(addIntercoms)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PairIntercomDevicesParam> {
        override fun createFromParcel(parcel: Parcel): PairIntercomDevicesParam {
            return PairIntercomDevicesParam(parcel)
        }

        override fun newArray(size: Int): Array<PairIntercomDevicesParam?> {
            return arrayOfNulls(size)
        }
    }
}
