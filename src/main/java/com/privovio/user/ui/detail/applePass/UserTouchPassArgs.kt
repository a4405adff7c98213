/*
 * Carries the user, the pass list and the display flags into the pass screen, and flattens them
 * into a Parcel and back. writeToParcel and the Parcel constructor must keep the same field order:
 * user, userName, applePass, a presence flag followed by the size and items of the pass list,
 * autoScaling, the status name, and showInstallTip. Android uses CREATOR to rebuild the object
 * from that stream.
 */
package com.privovio.user.ui.detail.applePass

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User

@Keep
data class UserTouchPassArgs(
    val user: User? = null,
    val userName: String? = null,
    val applePass: ApplePass? = null,
    val applePassEnoughList: List<ApplePass>? = null,
    val autoScaling: Boolean = false,
    val status: ApplePassStatus,
    val showInstallTip: Boolean = false
) : Parcelable {
    /**
     * The suppression covers the cast below, which turns the ArrayList<ApplePass?> built while
     * reading into a List<ApplePass>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserTouchPassArgs::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(UserTouchPassArgs::class.java.classLoader),
        parcel.run {
            // A leading 0 means the writer saw a null list, so no size or items follow. Any other
            // value means a size and then that many parcelables come next.
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                // Elements are added as read, without a null check
                ArrayList<ApplePass?>(size).apply {
                    repeat(size) {
                        add(readParcelable(UserTouchPassArgs::class.java.classLoader))
                    }
                } as List<ApplePass>
            }
        },
        parcel.readInt() != 0,
        ApplePassStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeString(userName)
        parcel.writeParcelable(applePass, flags)
        // An empty list writes 1 and then size 0, so null and empty stay distinct after a round
        // trip.
        parcel.writeInt(if (applePassEnoughList == null) 0 else 1)
        applePassEnoughList?.also {
            parcel.writeInt(it.size)
            it.forEach { pass ->
                parcel.writeParcelable(pass, flags)
            }
        }
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (autoScaling) 1 else 0)
        // The status enum travels as its name and is read back with valueOf, so the name must
        // match an ApplePassStatus constant when it is read.
        parcel.writeString(status.name)
        parcel.writeInt(if (showInstallTip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserTouchPassArgs> {
            override fun createFromParcel(parcel: Parcel): UserTouchPassArgs {
                return UserTouchPassArgs(parcel)
            }

            override fun newArray(size: Int): Array<UserTouchPassArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
