/*
 * Carries two lists of user ids, one to add and one to remove, mapped to JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntViewerDoorGuardsParam(
    @SerializedName("add_user_ids")
    val addUserIds: List<String> = emptyList(),
    @SerializedName("remove_user_ids")
    val removeUserIds: List<String> = emptyList()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IntViewerDoorGuardsParam> {
        /**
         * Reads the add list first and the remove list second, matching the order in
         * writeToParcel; reading them in the other order would swap the two lists.
         */
        override fun createFromParcel(parcel: Parcel): IntViewerDoorGuardsParam {
            return IntViewerDoorGuardsParam(
                addUserIds = parcel.createStringArrayList()!!,
                removeUserIds = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<IntViewerDoorGuardsParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(addUserIds)
        dest.writeStringList(removeUserIds)
    }
}
