/*
 * Presents an access Device as an RtcDevice bound to a non-null doorId, with unlock rights drawn
 * from the optional RtcViewExtArg. Camera data such as video size and the package-camera flag
 * comes from the device's cameraResource and is null or false when that resource is absent.
 * getRtcType picks the connection type from a fixed priority list. Parceling writes device, doorId
 * and arg in that order, and the Creator reads them back in the same order.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.Device
import com.privovio.log.Logger

class RtcReaderDevice(
    val device: Device,
    private val doorId: String,
    private val rtcViewExtArg: RtcViewExtArg? = null
) : RtcDevice() {

    override fun fetchId(): String {
        return device.uniqueId
    }

    override fun fetchType(): String {
        return device.deviceType
    }

    override fun fetchDoorId(): String {
        return doorId
    }

    /**
     * Drives getRtcType: a device that isCamera accepts is always routed to PROTECT unless a
     * forceType is given.
     */
    override val isProtectDevice: Boolean get() {
        return device.isCamera()
    }

    override fun doorbellCamera(): Boolean {
        return device.supportCallManager()
    }

    /**
     * Null when the device has no cameraResource; the same holds for videoWidth.
     */
    override val videoHeight: Int? get() {
        return device.cameraResource?.videoHeight
    }

    override val videoWidth: Int? get() {
        return device.cameraResource?.videoWidth
    }

    override fun hasPacketCamera(): Boolean {
        return device.cameraResource?.featureFlags?.hasPackageCamera == true
    }

    /**
     * Only an explicit false for canRemoteUnlock blocks unlocking; a null arg or a null flag
     * allows it.
     */
    override fun canUnlock(): Boolean {
        return rtcViewExtArg?.canRemoteUnlock != false
    }

    /**
     * Returns no style when unlocking is blocked, so the style never appears without permission.
     */
    override fun fetchUnlockStyle(): RtcUnlockStyle? {
        return if (canUnlock()) AccessUtils.fetchUnlockStyle(rtcViewExtArg) else null
    }

    override fun fetchDefMethod(): RtcEntryMethod {
        return if (device.isEntry()) RtcEntryMethod.IN else RtcEntryMethod.OUT
    }

    override fun getRtcType(forceType: RTCType?, logger: Logger?): RTCType {
        // Any exception from building or writing the log line is swallowed, so logging cannot stop
        // the type choice.
        runCatching {
            logger?.i("RtcReaderDevice getRtcType forceType=$forceType ${device.capabilities}")
        }
        // Checks run in priority order. Example: with no forceType, a non-camera device that
        // supports both EMS and WebRTC gets PROTECT, because EMS is tested first.
        return when {
            forceType != null -> forceType
            isProtectDevice -> RTCType.PROTECT
            device.isSupportEms() -> RTCType.PROTECT
            device.isSupportWebrtc() -> RTCType.WEBRTC
            else -> RTCType.TWILLIO
        }
    }

    override fun fetchShowName(context: Context): String {
        return DeviceHelper.getDeviceAliasName(context, device)
    }

    /**
     * A true forceOnline overrides device.isOnline.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        return forceOnline || device.isOnline
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * doorId is written as a string here and must be non-null when read back.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(device, flags)
        dest.writeString(doorId)
        dest.writeParcelable(rtcViewExtArg, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcReaderDevice> = Creator()
    }

    class Creator : Parcelable.Creator<RtcReaderDevice> {

        override fun createFromParcel(parcel: Parcel): RtcReaderDevice {
            // The !! on readString keeps the non-null doorId contract; a parcel written with a
            // missing string would throw here.
            return RtcReaderDevice(
                parcel.readParcelable<Device>(RtcReaderDevice::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(RtcReaderDevice::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RtcReaderDevice?> {
            return arrayOfNulls(size)
        }
    }
}
