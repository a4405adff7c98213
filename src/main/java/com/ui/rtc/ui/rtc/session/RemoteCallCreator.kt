/*
 * Abstract strategy for one incoming remote call. Subclasses build the RTC engine controller and
 * carry out the call's network steps (ack, decline, direct answer, answer through the doorbell
 * binding and unlock) as RxJava Completables, alongside notification, logging and result
 * reporting. The session is bound through onSessionStart, so an override must still call it to
 * keep mSession set.
 */
package com.ui.rtc.ui.rtc.session

import android.os.Parcelable

import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.RtcAppConfig
import com.ui.rtc.ui.rtc.RtcConnectError
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.ring.CallManager
import com.ui.rtc.ui.rtc.ring.DoorbellPayload
import com.privovio.log.Logger

import io.reactivex.rxjava3.core.Completable

abstract class RemoteCallCreator {

    /**
     * Stays null until onSessionStart runs, and only this class can assign it.
     */
    var mSession: RtcSession? = null
        private set

    open fun onSessionStart(rtcSession: RtcSession) {
        mSession = rtcSession
    }

    abstract fun createController(initParam: RtcEngineController.RtcInitParam, callback: RtcEngineCallback): RtcEngineController

    abstract fun getTimeout(): Long

    abstract fun requestUnlock(entryMethod: RtcEntryMethod): Completable

    abstract fun genLogger(): Logger

    abstract fun fetchManagerDelegate(): CallManager

    abstract fun getDoorId():String

    abstract fun getRequestId():String

    abstract fun onCallHandle(accept: Boolean)

    abstract fun onSessionEnd(frameGet: Boolean)

    abstract fun onSessionFailed(reasonStr: String, err: RtcConnectError)

    abstract fun answerDirectly(rtcController: RtcEngineController?): Completable

    /**
     * By default only the PROTECT type connects directly, and a null type gives false.
     */
    open fun shouldConnectDirect(rtcType: RTCType?):Boolean{
        return rtcType == RTCType.PROTECT
    }

    abstract fun answerByDoorbellBind(rtcController: RtcEngineController?,disablePickup: Boolean): Completable

    abstract fun playRingingOnCreator(needOpen: Boolean)

    abstract fun fetchStatusPayload(): DoorbellPayload?

    abstract fun getNotifyChannelId():String

    /**
     * Only succeed is required, because error, step and timing default to null, so a plain success
     * report can pass just true.
     */
    abstract fun reportRemoteCallResult(
        succeed: Boolean,
        err: Throwable? = null,
        step: String? = null,
        time: ConnectTime? = null
    )

    abstract fun onPickup()

    abstract fun ackRequest(): Completable

    abstract fun useDoorbellBind(): Boolean

    abstract fun declineRequest(disablePush: Boolean): Completable

    abstract fun checkExpire(forceExpireTime: Long):Boolean

    /**
     * By default, acknowledging on decline follows the config's isUid result.
     */
    open fun ackWhenDecline(rtcConfig: RtcAppConfig) = rtcConfig.isUid()

    abstract fun onFirstFrame()

    abstract fun releaseWhenStop():Boolean

    abstract fun getPushParcelable(): Parcelable?

    abstract fun canUnlock(): Boolean

    abstract fun holdOnPageWhenCancel(): Boolean

    /**
     * Defaults to false, so only subclasses that override it opt in.
     */
    open fun exitWhenRemoteLeft(): Boolean = false
}
