/*
 * Base wrapper for remote calls driven by a call message payload. During construction it requests
 * the device list for the payload's door id. Door name and hub device type come from the payload,
 * not from the device, and no forced RTC type is set.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.log.LoggerManager

abstract class UaRemoteCallWrapper(
    context: Context,
    serviceImpl: RtcServiceImpl,
    val mPayload: CallMessagePayload
) : UaRtcWrapper(context, serviceImpl) {

    private val logger = LoggerManager.get().getLogger("ui", "UaRemoteCallWrapper")

    /**
     * Runs after the UaRtcWrapper superclass is initialised.
     */
    init {
        mPayload.fetchDoorId().let {
            requestDeviceList(it, logger)
        }
    }

    override fun getForceType(): RTCType? {
        return null
    }

    override fun requestRtcViewExtArg(): RtcViewExtArg? {
        return super.requestRtcViewExtArg()
    }

    override fun getDoorName(device: RtcDevice?): String {
        return mPayload.fetchDoorName()
    }

    override fun fetchHubDeviceType(): String? {
        return mPayload.fetchHubDeviceType()
    }
}
