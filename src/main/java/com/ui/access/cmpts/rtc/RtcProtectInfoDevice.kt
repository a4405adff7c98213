/*
 * Adapts a ProtectDeviceInfo record to the RtcCamDevice contract, taking id and type from accessor
 * methods and the other answers from its fields. It also serves as a Parcelable carrier:
 * writeToParcel stores info, doorId and arg in that order, and Creator.createFromParcel reads them
 * back in the same order, so the two methods must change together.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.ProtectDeviceInfo

class RtcProtectInfoDevice(
    private val info: ProtectDeviceInfo,
    private val doorId: String?,
    private val arg: RtcViewExtArg?
) : RtcCamDevice(arg) {

    override fun fetchId(): String {
        return info.id()
    }

    override fun fetchType(): String {
        return info.type()
    }

    /**
     * Only an explicit false for hasSpeaker disables the mic, so a null value keeps it enabled.
     */
    override fun disableMic(): Boolean {
        return info.hasSpeaker == false
    }

    override val videoWidth: Int? get() {
        return info.videoWidth
    }

    override val videoHeight: Int? get() {
        return info.videoHeight
    }

    /**
     * A missing featureFlags object gives false, just as an explicit false would.
     */
    override fun hasPacketCamera(): Boolean {
        return info.featureFlags?.hasPackageCamera == true
    }

    /**
     * A null name becomes an empty string rather than a null title.
     */
    override fun fetchShowName(context: Context): String {
        return info.name ?: ""
    }

    /**
     * A true forceOnline returns true whatever info.isOnline says.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        return forceOnline || info.isOnline
    }

    override fun fetchDefMethod(): RtcEntryMethod {
        return if (info.isEntry) RtcEntryMethod.IN else RtcEntryMethod.OUT
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(info, flags)
        dest.writeString(doorId)
        dest.writeParcelable(arg, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcProtectInfoDevice> = Creator()
    }

    class Creator : Parcelable.Creator<RtcProtectInfoDevice> {

        override fun createFromParcel(parcel: Parcel): RtcProtectInfoDevice {
            // A null info in the parcel makes the !! throw; doorId and arg may come back null.
            return RtcProtectInfoDevice(
                parcel.readParcelable<ProtectDeviceInfo>(RtcProtectInfoDevice::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readParcelable(RtcProtectInfoDevice::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RtcProtectInfoDevice?> {
            return arrayOfNulls(size)
        }
    }
}
