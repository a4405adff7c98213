/*
 * Parcels an optional visitor id and an optional list of VisitorUserInfo. Reading must follow the
 * same order as writing: the id string, a presence flag, then the list size and each element.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.visitor.VisitorUserInfo

@Keep
data class InformUserArgs @JvmOverloads constructor(
        val visitorId: String? = null,
        val informUsers: List<VisitorUserInfo>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InformUserArgs> {
        override fun createFromParcel(parcel: Parcel) = InformUserArgs(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<VisitorUserInfo>(size).also {
                        for (i in 0 until size) {
                            // Each element reads its own fields at the current parcel position,
                            // which leaves the position ready for the next element.
                            it.add(VisitorUserInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<InformUserArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visitorId)
        if (informUsers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(informUsers.size)
            informUsers.forEach { informUserInfo ->
                informUserInfo.writeToParcel(dest, flags)
            }
        }
    }
}
