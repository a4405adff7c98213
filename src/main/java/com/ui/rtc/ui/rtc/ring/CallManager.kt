/*
 * Tracks remote call sessions that are ringing or in progress in a concurrent map keyed by id, and
 * routes cancel and exit events to them. serviceStatue is a BehaviorSubject, so a new subscriber
 * first receives the latest status event. Subclasses supply the platform side.
 */
package com.ui.rtc.ui.rtc.ring

import com.ui.rtc.ui.rtc.IRtcService
import com.ui.rtc.ui.rtc.RtcLiveState
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.session.RemoteCallSession
import com.privovio.log.Logger
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

abstract class CallManager(val service: IRtcService) {

    /**
     * 服务状态
     */
    val serviceStatue = BehaviorSubject.create<CallStatusEvent>()

    /**
     * 等待接听 或  接听中
     */
    private val sessionMap = ConcurrentHashMap<String, RemoteCallSession>()

    fun addSession(id: String, session: RemoteCallSession) = sessionMap.put(id, session)

    /**
     * A null id is looked up as the empty string, since ConcurrentHashMap rejects null keys.
     */
    fun removeSession(id: String?) = sessionMap.remove(id.orEmpty())


    /**
     * Cancels the matching session, or falls back to the service's working call session, and both
     * paths flag onCancel as a remote event.
     */
    fun handleDoorbellCancel(inputId: String, logger: Logger) {
        val session = findSession(inputId)

        logger.i("onCallCancel runningSize=${sessionMap.size}, find=${session != null}")

        // Fall back to the working call session when no running session matches
        if (session == null) {
            logger.i("can not find running session $inputId")
            val workingCallSession = service.sessionHolder.getWorkingCallSession()
            logger.i("find WorkingCallSession $workingCallSession")
            workingCallSession?.onCancel(from = "onCallCancel event", remoteEvent = true)
        } else {
            session.onCancel(from = "onCallCancel event", remoteEvent = true)
        }
    }

    /**
     * With a null or empty id this returns whichever entry comes first in the map's iteration
     * order, or null when the map is empty; otherwise it does an exact lookup.
     */
    fun findSession(id: String?): RemoteCallSession? {
        if (id.isNullOrEmpty()) {
            return sessionMap.entries.firstOrNull { it.value != null }?.value
        }
        return sessionMap[id]
    }

    /**
     * session: 目标session， 排除RINGING后call状态释放
     */
    fun exitOther(session: RtcSession?, logger: Logger) {
        logger.i("exitOther enter-> $session")
        if (session == null) {
            return
        }
        sessionMap.forEach { item ->
            val value = item.value
            logger.i("session check $value")
            // The target session and any session still RINGING are kept, and every other tracked
            // session is released with reason other_doorbell.
            if (session != value && value.connectState.value != RtcLiveState.RINGING) {
                value.release("other_doorbell")
            }
        }
    }
}
