/*
 * Holds a lock record (MAC, name, signal strength, optional distance and three flags) that can be
 * passed through an Android Parcel. writeToParcel and the protected Parcel constructor write and
 * read the fields in the same fixed order. The CREATOR companion rebuilds instances through that
 * constructor. Any field added to one side must be added at the same position on the other.
 */
package com.privovio.data.models.hotel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.AccessDevice

@Keep
@SuppressLint("ParcelCreator")
data class ScanResultLock(
    val mac: String,
    val name: String,
    val rssi: Int = Int.MIN_VALUE,
    val distance: Double? = null,
    val isBleBridgeFound: Boolean = false,
    val isPhoneBleFound: Boolean = false,
    val isConfigured: Boolean = false
) : AccessDevice(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mac)
            writeString(name)
            writeInt(rssi)

            // A 0/1 int comes before the value so the reader knows whether a double follows. For
            // example, null writes only 0, while 2.5 writes 1 and then 2.5.
            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(distance)
            }

            // Booleans are stored as 1 or 0 ints, and the reader treats any nonzero int as true.
            writeInt(if (isBleBridgeFound) 1 else 0)
            writeInt(if (isPhoneBleFound) 1 else 0)
            writeInt(if (isConfigured) 1 else 0)
        }
    }

    /**
     * Reads in exactly the write order. mac and name are non-null properties, so the !! expects
     * the strings that writeToParcel wrote for them.
     */
    protected constructor(parcel: Parcel) : this(
        mac = parcel.readString()!!,
        name = parcel.readString()!!,
        rssi = parcel.readInt(),
        distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
        isBleBridgeFound = parcel.readInt() != 0,
        isPhoneBleFound = parcel.readInt() != 0,
        isConfigured = parcel.readInt() != 0
    )

    /**
     * newArray returns an array filled with nulls, matching the nullable element type.
     */
    companion object CREATOR : Parcelable.Creator<ScanResultLock?> {
        override fun createFromParcel(parcel: Parcel): ScanResultLock {
            return ScanResultLock(parcel)
        }

        override fun newArray(size: Int): Array<ScanResultLock?> {
            return arrayOfNulls(size)
        }
    }

}
