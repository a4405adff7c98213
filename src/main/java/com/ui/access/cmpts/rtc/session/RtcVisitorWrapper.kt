/*
 * Wraps a visitor check-in payload. A visitor check-in device is registered at construction.
 * createSession reuses an existing session for the payload's request id, or else starts one
 * through visitor push handling with ringing turned off. There is no door status stream, since
 * setDoorStateLive returns null. Unlocking completes at once without sending any request.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.access.cmpts.rtc.RtcVisitorCheckInDevice
import com.ui.rtc.ui.rtc.RtcSession
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RtcVisitorWrapper(
    context: Context,
    serviceImpl: RtcServiceImpl,
    private val payload: VisitorCheckInPayload,
) : UaRemoteCallWrapper(context, serviceImpl, payload) {
    private val logger = LoggerManager.get().getLogger("ui", "RtcVisitorWrapper")


    /**
     * The payload's check-in device becomes this wrapper's device as soon as the wrapper is
     * constructed.
     */
    init {
        addDevice(listOf(RtcVisitorCheckInDevice(payload)))
    }

    override fun createSession(device: RtcDevice?, lastParam: RtcEngineController.RtcInitParam?): RtcSession? {
        logger.i("createSession $device")
        // The device and lastParam do not choose the branch here. A session matched by request id
        // is returned directly, and a new visitor session is built only when none exists.
        return remoteCallManager.findSession(mPayload.requestIdFix)?.let {
            logger.i("find doorbell -> $it")
            return it
        } ?: remoteCallManager.handleVisitorPush(
            payload, payload.requestIdFix, lastParam, disableRing = true
        )
    }

    override fun setDoorStateLive(flow: MutableStateFlow<DoorStatusInfo>): Job? {
        return null
    }

    override fun requestUnlock(device: RtcDevice, entryMethod: RtcEntryMethod): Completable {
        return Completable.complete()
    }

}
