/*
 * Holds an optional downlink id and uplink id, read from JSON by Gson and parcelled as two
 * strings. createFromParcel reads them in the order writeToParcel writes them, downlink first, so
 * reordering one side alone would swap the ids.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Edge(
    @SerializedName("downlink_id") val downKLinkId: String? = null,
    @SerializedName("uplink_id") val uplinkId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Edge> {
        override fun createFromParcel(parcel: Parcel): Edge {
            return Edge(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Edge?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(downKLinkId)
            writeString(uplinkId)
        }
    }
}
