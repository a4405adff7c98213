/*
 * Bundles a feedback category code with an optional device or hotel lock, passed as a Parcelable.
 * Every field has a default, and @JvmOverloads generates Java constructors for each leading subset
 * of arguments.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.hotel.AdoptedLockDevice

@Keep
data class FeedbackArgs @JvmOverloads constructor(
    val feedbackType: Int = FeedbackType.APP,
    val uaDevice: Device? = null,
    val hotelLockDevice: AdoptedLockDevice? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(feedbackType)
        // uaDevice is marked by a 0 or 1 int before its own fields. For example, null writes only
        // 0, while a device writes 1 and then the device.
        if (uaDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            uaDevice.writeToParcel(dest, flags)
        }
        // writeParcelable records the object's class itself, or a null marker, so no separate flag
        // is written for the lock.
        dest.writeParcelable(hotelLockDevice, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackArgs> {
        override fun createFromParcel(parcel: Parcel): FeedbackArgs {
            // Reading follows the exact write order, and readParcelable uses AdoptedLockDevice's
            // class loader to rebuild the lock.
            return FeedbackArgs(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Device.CREATOR.createFromParcel(parcel)
                },
                parcel.readParcelable(AdoptedLockDevice::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FeedbackArgs?> {
            return arrayOfNulls(size)
        }
    }
}
