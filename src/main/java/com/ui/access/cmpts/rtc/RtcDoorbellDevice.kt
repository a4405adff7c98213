/*
 * Presents the RemoteCallPayload of an incoming doorbell call as an RtcDevice. Fields are read
 * from the payload and missing strings become "". It always counts as a doorbell and as online,
 * and it is a Protect device only when isCamera is true. Only the payload is parceled, and CREATOR
 * wraps it again.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.log.Logger

class RtcDoorbellDevice(private val payload: RemoteCallPayload): RtcDevice(), Parcelable {

    override fun fetchId(): String {
        return payload.deviceId ?: ""
    }

    override fun fetchType(): String {
        return payload.deviceType ?: ""
    }

    override fun fetchDoorId(): String {
        return payload.doorId ?: ""
    }

    override val isProtectDevice: Boolean
        get() = payload.isCamera == true

    override fun doorbellCamera(): Boolean {
        return true
    }

    override fun hasPacketCamera(): Boolean {
        return payload.hasPackageCamera == true
    }

    override fun canUnlock(): Boolean {
        // Unlocking is allowed unless the payload reports connectNotHubs.
        return !payload.connectNotHubs()
    }

    override fun fetchUnlockStyle(): RtcUnlockStyle? {
        return RtcUnlockStyle.fromDoorMode(canUnlock(), payload.hubGateDoorMode, payload.manuallyActionButtonNumber)
    }

    override fun fetchDefMethod(): RtcEntryMethod {
        return (if (payload.isDoubleDriveway == true) {
            // Only double-driveway payloads pick a method: inOrOut is upper-cased and matched to
            // an RtcEntryMethod name. A missing or unknown value throws in valueOf and falls back
            // to the default.
            try {
                RtcEntryMethod.valueOf(payload.inOrOut?.uppercase() ?: "")
            } catch (t: Throwable) { null }
        } else null)
            ?: super.fetchDefMethod()
    }

    override fun getRtcType(forceType: RTCType?, logger: Logger?): RTCType {
        logger?.i("RtcDoorbellDevice getRtcType forceType=$forceType")
        // The checks run in order: a forced type wins, then EMS support gives PROTECT, then a
        // "WR-" channel gives WEBRTC, and anything else gives TWILLIO. For example, "AG-1" ends as
        // TWILLIO.
        if (forceType != null) return forceType
        return if (payload.supportEms()) {
            RTCType.PROTECT
        } else {
            if (payload.fetchChannelFix().startsWith(RTCType.WEBRTC.prefix)) {
                RTCType.WEBRTC
            } else {
                RTCType.TWILLIO
            }
        }
    }

    /**
     * forceOnline is ignored, and every payload reports online.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        // 默认在线
        return true
    }

    override fun fetchShowName(context: Context): String {
        return payload.deviceName ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RtcDoorbellDevice> {
            override fun createFromParcel(parcel: Parcel): RtcDoorbellDevice {
                // The !! throws if the parcel holds a null payload.
                return RtcDoorbellDevice(parcel.readParcelable<RemoteCallPayload>(RtcDoorbellDevice::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<RtcDoorbellDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
