/*
 * Passes an optional ApplePass and an optional User between Android components as a hand-written
 * Parcelable. Each field is preceded by an int flag, 0 for null and 1 for present, and is followed
 * by its body only when present. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.User
import kotlinx.parcelize.parcelableCreator

@Keep
data class AssignTouchPassArgs(
    val applePass: ApplePass?,
    val user: User? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AssignTouchPassArgs> {
        override fun createFromParcel(parcel: Parcel): AssignTouchPassArgs {
            // Reads the pass flag and body, then the user flag and body, matching the write order;
            // any nonzero flag counts as present.
            return AssignTouchPassArgs(
                if (parcel.readInt() == 0) null else parcelableCreator<ApplePass>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AssignTouchPassArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null pass writes only the 0 flag, so the reader skips straight to the user flag.
        if (applePass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            applePass.writeToParcel(parcel, flags)
        }

        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

}
