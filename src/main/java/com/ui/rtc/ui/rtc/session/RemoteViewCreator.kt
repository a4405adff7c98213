/*
 * Abstract strategy for a remote view session, the view-only counterpart of the call creator.
 * Subclasses build the engine controller, request the view and unlock as Completables, and report
 * results, passing all four arguments because none have defaults.
 */
package com.ui.rtc.ui.rtc.session

import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.rtc.ui.rtc.ConnectTime
import com.ui.rtc.ui.rtc.RtcConnectError
import com.privovio.log.Logger

import io.reactivex.rxjava3.core.Completable

abstract class RemoteViewCreator {

    abstract fun createController(initParam: RtcEngineController.RtcInitParam, callback: RtcEngineCallback): RtcEngineController

    abstract fun getTimeout(): Long

    abstract fun onSessionEnd(frameGet: Boolean)

    /**
     * The failure and start hooks do nothing by default, so subclasses override only the ones they
     * need.
     */
    open fun onSessionFailed(error: RtcConnectError) {

    }

    abstract fun requestRemoteView(session: RemoteViewSession): Completable

    abstract fun genLogger(): Logger

    abstract fun getDoorId(): String

    abstract fun reportRemoteViewResult(
        succeed: Boolean,
        err: Throwable?,
        step: String?,
        time: ConnectTime?
    )

    abstract fun onFirstFrame()

    abstract fun requestUnlock(entryMethod: RtcEntryMethod): Completable

    open fun onSessionStart(rtcSession: RemoteViewSession) {

    }

    abstract fun sideSession(): Boolean
}
