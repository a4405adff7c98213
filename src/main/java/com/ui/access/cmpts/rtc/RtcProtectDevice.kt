/*
 * Adapts a Camera record to the RtcCamDevice contract, answering identity, name, online state,
 * mic, doorbell, video size and default direction queries directly from the camera's fields. Null
 * text fields come back as empty strings. The class is Parcelable: writeToParcel stores camera,
 * doorId and arg in that order, and Creator.createFromParcel reads them back in the same order to
 * build a new instance, so the two methods must change together.
 */
package com.ui.access.cmpts.rtc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ui.core.net.pojos.Camera
import com.privovio.data.args.RtcViewExtArg

class RtcProtectDevice(
    private val camera: Camera,
    private val doorId: String?,
    private val arg: RtcViewExtArg?
) : RtcCamDevice(arg) {

    override fun fetchId(): String {
        return camera.id
    }

    override fun fetchType(): String {
        return camera.type ?: ""
    }

    override fun fetchShowName(context: Context): String {
        return camera.name ?: ""
    }

    /**
     * A true forceOnline returns true without reading camera.isOnline.
     */
    override fun isOnline(forceOnline: Boolean): Boolean {
        return forceOnline || camera.isOnline
    }

    /**
     * Only an explicit false for hasSpeaker disables the mic, so a null (unknown) value leaves it
     * enabled.
     */
    override fun disableMic(): Boolean {
        return camera.hasSpeaker == false
    }

    /**
     * A null supportCallerManager counts as not a doorbell.
     */
    override fun doorbellCamera(): Boolean {
        return camera.supportCallerManager == true
    }

    override val videoWidth: Int? get() {
        return camera.videoWidth
    }

    override val videoHeight: Int? get() {
        return camera.videoHeight
    }

    override fun hasPacketCamera(): Boolean {
        return camera.featureFlags?.hasPackageCamera == true
    }

    /**
     * Any camera that isEntry rejects falls to OUT; there is no third direction here.
     */
    override fun fetchDefMethod(): RtcEntryMethod {
        return if (isEntry(camera)) RtcEntryMethod.IN else RtcEntryMethod.OUT
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that createFromParcel relies on.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(camera, flags)
        dest.writeString(doorId)
        dest.writeParcelable(arg, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtcProtectDevice> = Creator()
    }

    class Creator : Parcelable.Creator<RtcProtectDevice> {

        override fun createFromParcel(parcel: Parcel): RtcProtectDevice {
            // The camera must be present or the !! throws; doorId and arg may be read back as
            // null.
            return RtcProtectDevice(
                parcel.readParcelable<Camera>(RtcProtectDevice::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readParcelable(RtcProtectDevice::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RtcProtectDevice?> {
            return arrayOfNulls(size)
        }
    }
}
