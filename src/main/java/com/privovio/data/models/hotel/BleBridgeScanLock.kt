/*
 * Carries one lock seen in a BLE bridge scan, sent between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep one field order: two strings, then two ints.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Signal fields fall back to Int.MIN_VALUE when a Kotlin caller omits them.
 */
@Keep
data class BleBridgeScanLock(
    val mac: String,
    @SerializedName("discovery_time")
    val discoveryTime: String,
    @SerializedName("signal_quality")
    val signalQuality: Int = Int.MIN_VALUE,
    @SerializedName("signal_strength")
    val signalStrength: Int = Int.MIN_VALUE
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mac)
        out.writeString(discoveryTime)
        out.writeInt(signalQuality)
        out.writeInt(signalStrength)
    }

    class Creator : Parcelable.Creator<BleBridgeScanLock> {
        /**
         * Each !! throws if its string reads back null.
         */
        override fun createFromParcel(parcel: Parcel): BleBridgeScanLock {
            return BleBridgeScanLock(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BleBridgeScanLock?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleBridgeScanLock> = Creator()
    }
}
