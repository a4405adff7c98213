/*
 * Adapts RtcServiceImpl to the RTC library's app config: talk state and dev mode come from the
 * service, and isUid is always false.
 */
package com.ui.access.cmpts.rtc

import com.ui.rtc.ui.rtc.RtcAppConfig

class UaRtcAppConfig(private val service: RtcServiceImpl) : RtcAppConfig(service.context) {
    override fun isTalk(): Boolean {
        return service.isTalk()
    }

    override fun devMode(): Boolean {
        return service.appPreference.allFeature
    }

    override fun isUid(): Boolean {
        return false
    }
}
