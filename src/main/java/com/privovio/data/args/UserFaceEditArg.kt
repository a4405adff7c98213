/*
 * Parcels an optional UserFaceInfo, writing an int presence marker before the nested object so a
 * null value survives the round trip.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.UserFaceInfo

@Keep
data class UserFaceEditArg(
        var faceInfo: UserFaceInfo?
)
: Parcelable {
    /**
     * Reads the marker first: 0 yields null, and any other value hands the same parcel to
     * UserFaceInfo.CREATOR to read the nested fields.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else UserFaceInfo.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes 0 for null or 1 followed by the face info's own fields; the reader depends on
            // this marker coming first.
            if (faceInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                faceInfo!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserFaceEditArg> {
        override fun createFromParcel(parcel: Parcel): UserFaceEditArg = UserFaceEditArg(parcel)

        override fun newArray(size: Int): Array<UserFaceEditArg?> = arrayOfNulls(size)
    }

}
