/*
 * Request body listing viewer ids to remove and viewer entries to update. Parcelling writes the
 * string list, then a count, then each entry inline through PairIntViewerDeviceInfo's own
 * writeToParcel; the Parcel constructor reads them back in that order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairIntViewerDevicesParam(
    @SerializedName("remove_viewers")
    val removeViewers: List<String> = emptyList<String>(),
    @SerializedName("update_viewers")
    val updateViewers: List<PairIntViewerDeviceInfo> = emptyList<PairIntViewerDeviceInfo>()
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        mutableListOf<PairIntViewerDeviceInfo>().apply {
            // The count comes first, so with 2 entries the loop reads 2, then an id and a call
            // number for each entry in turn.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PairIntViewerDeviceInfo(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(removeViewers)
        parcel.writeInt(updateViewers.size)
        // Entries are written without type headers, so the reader must call the matching
        // constructor directly.
        updateViewers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PairIntViewerDevicesParam> {
        override fun createFromParcel(parcel: Parcel): PairIntViewerDevicesParam {
            return PairIntViewerDevicesParam(parcel)
        }

        override fun newArray(size: Int): Array<PairIntViewerDevicesParam?> {
            return arrayOfNulls(size)
        }
    }
}
