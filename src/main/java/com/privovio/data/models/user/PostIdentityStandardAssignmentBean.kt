/*
 * Carries a resource type and a list of resource IDs, mapped by Gson from resource_type and
 * resource_ids. It is parceled as one string followed by a string list.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostIdentityStandardAssignmentBean(
    @SerializedName("resource_type")
    var resourceType: String,
    @SerializedName("resource_ids")
    var resourceIds: List<String>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PostIdentityStandardAssignmentBean> {
        override fun createFromParcel(parcel: Parcel): PostIdentityStandardAssignmentBean {
            return PostIdentityStandardAssignmentBean(parcel)
        }

        override fun newArray(size: Int): Array<PostIdentityStandardAssignmentBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back in the same order that writeToParcel writes. createStringArrayList rebuilds the
     * list as an ArrayList, and a null list in the parcel throws on the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceType)
        parcel.writeStringList(resourceIds)
    }

    override fun describeContents(): Int {
        return 0
    }
}
