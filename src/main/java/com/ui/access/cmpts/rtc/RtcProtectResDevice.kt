/*
 * Wraps a PairProtectDeviceInfo as an RtcCamDevice, using only its uniqueId and resourceType.
 * Every other query not overridden here is left to RtcCamDevice. It has no display name and is
 * always reported online. Parceling writes info, doorId and arg in that order, and the Creator
 * reads them back in the same order.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.PairProtectDeviceInfo

class RtcProtectResDevice(
    private val info: PairProtectDeviceInfo,
    private val doorId: String?,
    private val arg: RtcViewExtArg? = null
) : RtcCamDevice(arg) {

    /**
     * A null uniqueId becomes an empty string, so callers get an empty id rather than null.
     */
    override fun fetchId(): String {
        return info.uniqueId ?: ""
    }

    override fun fetchType(): String {
        return info.resourceType ?: ""
    }

    /**
     * There is no name source here, so the title is always empty.
     */
    override fun fetchShowName(context: Context): String {
        return ""
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true even when forceOnline is false; the record carries no online state.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        return true
    }

    /**
     * Keep this order in step with createFromParcel.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(info, flags)
        dest.writeString(doorId)
        dest.writeParcelable(arg, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcProtectResDevice> = Creator()
    }

    class Creator : Parcelable.Creator<RtcProtectResDevice> {

        override fun createFromParcel(parcel: Parcel): RtcProtectResDevice {
            // A null arg reads back as null, the same value as the constructor default.
            return RtcProtectResDevice(
                parcel.readParcelable<PairProtectDeviceInfo>(RtcProtectResDevice::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readParcelable(RtcProtectResDevice::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RtcProtectResDevice?> {
            return arrayOfNulls(size)
        }
    }
}
