/*
 * App-specific RTC settings. Subclasses define uid, dev and talk modes, and the base derives the
 * mute, audio and crop defaults from them.
 */
package com.ui.rtc.ui.rtc

import android.content.Context
import com.ui.access.cmpts.rtc.RtcDevice
import com.privovio.data.utils.DeviceFuncHelper

abstract class RtcAppConfig(
    private val context: Context,
) {
    abstract fun isUid(): Boolean

    abstract fun devMode(): Boolean

    abstract fun isTalk(): Boolean

    open fun muteMode(): Boolean {
        return devMode()
    }

    open fun adminSide(): Boolean {
        return true
    }

    open fun supportGesture(): Boolean {
        return false
    }

    /**
     * Mute mode forces audio off whatever the requested state.
     */
    fun getAudioState(orgState: Boolean): Boolean {
        return if (muteMode()) {
            return false
        } else orgState
    }

    /**
     * Only applies in talk mode. Protect devices crop when width ≥ height, with missing sizes as
     * 0, so both missing gives true. Other devices follow the screen orientation.
     */
    open fun corpDefault(rtcDevice: RtcDevice): Boolean {
        if (!isTalk()) {
            return false
        }
        return if (rtcDevice.isProtectDevice) {
            (rtcDevice.videoWidth ?: 0) >= (rtcDevice.videoHeight ?: 0)
        } else {
            DeviceFuncHelper.isPortrait(context)
        }
    }
}
