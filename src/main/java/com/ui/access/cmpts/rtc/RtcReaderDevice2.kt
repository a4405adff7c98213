/*
 * Presents a dashboard DeviceV2 as an RtcDevice bound to a door, with unlock rights taken from an
 * optional RtcViewExtArg. The default direction comes from the device's Direction, and the display
 * name prefers the alias. getRtcType chooses the connection type by a fixed priority. Video size
 * and package-camera queries are left to RtcDevice. Parceling writes device, doorId and arg in
 * that order, and the Creator reads them back in the same order.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.Direction
import com.privovio.log.Logger

class RtcReaderDevice2(
    private val device: DeviceV2,
    private val doorId: String,
    private val rtcViewExtArg: RtcViewExtArg?
) : RtcDevice() {

    override fun fetchId(): String {
        return device.id
    }

    override fun fetchType(): String {
        return device.device_type
    }

    override fun fetchDoorId(): String {
        return doorId
    }

    /**
     * Unlocking is refused only when canRemoteUnlock is explicitly false; a missing arg allows it.
     */
    override fun canUnlock(): Boolean {
        return rtcViewExtArg?.canRemoteUnlock != false
    }

    /**
     * Gives null whenever canUnlock is false.
     */
    override fun fetchUnlockStyle(): RtcUnlockStyle? {
        return if (canUnlock()) AccessUtils.fetchUnlockStyle(rtcViewExtArg) else null
    }

    override fun fetchDefMethod(): RtcEntryMethod {
        // Directions other than ENTRY and EXIT fall back to RtcDevice's default.
        return when (device.direction) {
            Direction.ENTRY -> RtcEntryMethod.IN
            Direction.EXIT -> RtcEntryMethod.OUT
            else -> super.fetchDefMethod()
        }
    }

    override fun getRtcType(forceType: RTCType?, logger: Logger?): RTCType {
        // Log failures are caught so that they cannot break the type decision.
        runCatching {
            logger?.i("RtcReaderDevice2 getRtcType forceType=$forceType ${device.cap}")
        }
        // Unlike RtcReaderDevice, the camera check comes before forceType. Example: a camera with
        // forceType WEBRTC still gets PROTECT, while a non-camera with the same forceType gets
        // WEBRTC.
        return when {
            isProtectDevice -> RTCType.PROTECT
            forceType != null -> forceType
            device.isSupportEms() -> RTCType.PROTECT
            device.isSupportWebrtc() -> RTCType.WEBRTC
            else -> RTCType.TWILLIO
        }
    }

    override fun fetchShowName(context: Context): String {
        // An empty alias falls back to the name; an alias made only of spaces is not empty and is
        // used as is.
        return device.alias.ifEmpty { device.name }
    }

    override val isProtectDevice: Boolean get() {
        return device.isCamera()
    }

    override fun doorbellCamera(): Boolean {
        return device.supportCallerManager()
    }

    /**
     * A true forceOnline wins over device.online.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        return forceOnline || device.online
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order in createFromParcel depends on this write order.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(device, flags)
        dest.writeString(doorId)
        dest.writeParcelable(rtcViewExtArg, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcReaderDevice2> = Creator()
    }

    class Creator : Parcelable.Creator<RtcReaderDevice2> {

        override fun createFromParcel(parcel: Parcel): RtcReaderDevice2 {
            // A null device or doorId in the parcel makes the !! throw; the arg may be null.
            return RtcReaderDevice2(
                parcel.readParcelable<DeviceV2>(RtcReaderDevice2::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(RtcReaderDevice2::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RtcReaderDevice2?> {
            return arrayOfNulls(size)
        }
    }
}
