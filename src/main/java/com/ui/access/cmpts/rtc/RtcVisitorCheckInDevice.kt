/*
 * Presents a visitor check-in payload as an RTC device that reports online, can unlock, uses
 * WebRTC and has the VISITOR_CHECK_IN unlock style. Only the payload's device id and visitor name
 * are used, for the id and display name, and type and door id are empty strings. Parceling writes
 * just the wrapped payload and CREATOR reads it back, so writeToParcel and createFromParcel must
 * stay in step.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.log.Logger

class RtcVisitorCheckInDevice(private val payload: VisitorCheckInPayload) : RtcDevice() {
    override fun fetchId(): String {
        return payload.deviceId ?: ""
    }

    override fun fetchType(): String {
        return ""
    }

    override fun fetchDoorId(): String {
        return ""
    }

    override fun fetchUnlockStyle(): RtcUnlockStyle {
        return RtcUnlockStyle.VISITOR_CHECK_IN
    }

    /**
     * forceType is only logged; the result is WEBRTC whatever is passed.
     */
    override fun getRtcType(forceType: RTCType?, logger: Logger?): RTCType {
        logger?.i("RtcDoorbellDevice getRtcType forceType=$forceType")
        return RTCType.WEBRTC
    }

    override fun fetchShowName(context: Context): String {
        return payload.visitorName ?: ""
    }

    override fun canUnlock(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true regardless of forceOnline.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(payload, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcVisitorCheckInDevice> = object : Parcelable.Creator<RtcVisitorCheckInDevice>{
            override fun createFromParcel(parcel: Parcel): RtcVisitorCheckInDevice {
                // The !! throws if the parcel holds no payload where writeToParcel put one.
                return RtcVisitorCheckInDevice(parcel.readParcelable(RtcVisitorCheckInDevice::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<RtcVisitorCheckInDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
