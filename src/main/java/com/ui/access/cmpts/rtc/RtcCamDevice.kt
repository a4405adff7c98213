/*
 * Base class for camera devices opened with an optional RtcViewExtArg. The door ID and unlock
 * rights come from that argument, and the type is always PROTECT with isProtectDevice set to true.
 */
package com.ui.access.cmpts.rtc

import com.ui.access.cmpts.utils.AccessUtils
import com.ui.core.net.pojos.Camera
import com.privovio.data.args.RtcViewExtArg
import com.privovio.log.Logger

abstract class RtcCamDevice(
    private val extArg: RtcViewExtArg?
): RtcDevice() {

    override fun fetchDoorId(): String {
        return this.extArg?.doorId ?: ""
    }

    override fun canUnlock(): Boolean {
        // Without an argument, unlocking is allowed.
        return this.extArg == null || this.extArg.canRemoteUnlock
    }

    override fun fetchUnlockStyle(): RtcUnlockStyle? {
        return if (canUnlock()) AccessUtils.fetchUnlockStyle(extArg) else null
    }

    override fun getRtcType(forceType: RTCType?, logger: Logger?): RTCType {
        return RTCType.PROTECT
    }

    fun isEntry(camera: Camera): Boolean {
        // True only when the "door_entry_method" config equals "in", ignoring case. Missing
        // configs give false.
        return camera.configs?.find { it.key == "door_entry_method" }?.run {
            "in".equals(value, ignoreCase = true)
        } ?: false
    }

    override val isProtectDevice: Boolean
        get() = true
}
