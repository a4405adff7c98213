/*
 * Carries a list of ids plus an optional User. Gson maps the ids through its serialized name, and
 * the object travels between Android components as a Parcelable. The parcel constructor must read
 * fields in exactly the order that writeToParcel writes them.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePassMultiAssignParam(
    @SerializedName("ids")
    var ids: List<String>,
    var user: User? = null
) : Parcelable {
    /**
     * Reads the string list first, then the presence flag. A nonzero flag hands the rest of the
     * parcel to User.CREATOR, and a zero flag leaves user null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        val user = user
        // A leading 0/1 flag marks whether the user follows
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePassMultiAssignParam> {
        override fun createFromParcel(parcel: Parcel): ApplePassMultiAssignParam {
            return ApplePassMultiAssignParam(parcel)
        }

        override fun newArray(size: Int): Array<ApplePassMultiAssignParam?> {
            return arrayOfNulls(size)
        }
    }

}
