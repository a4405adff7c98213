/*
 * Carries a Gson-mapped result holding two lists of BleBridgeScanLock and a bridge flag, and makes
 * it Parcelable by writing each list as a count followed by its elements. The secondary
 * constructor reads back in exactly the order writeToParcel writes.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BleBridgeScanLockBean(
    val adopted: List<BleBridgeScanLock>,
    val unconfiged: List<BleBridgeScanLock>,
    @SerializedName("has_ble_bridge")
    val hasBleBridge: Boolean
) : Parcelable {
    // Each list is stored as its size followed by the elements, without per-element null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { BleBridgeScanLock.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { BleBridgeScanLock.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    ) {
    }

    /**
     * Field order here must match the constructor's reads; adopted=2, unconfiged=0, bridge=true
     * writes int 2, two lock payloads, int 0, int 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adopted.size)
        for (lock in adopted) {
            lock.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unconfiged.size)
        for (lock in unconfiged) {
            lock.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (hasBleBridge) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BleBridgeScanLockBean> {
        override fun createFromParcel(parcel: Parcel): BleBridgeScanLockBean {
            return BleBridgeScanLockBean(parcel)
        }

        override fun newArray(size: Int): Array<BleBridgeScanLockBean?> {
            return arrayOfNulls(size)
        }
    }
}
