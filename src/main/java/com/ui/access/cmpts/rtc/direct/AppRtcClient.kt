/*
 * Runs the signaling side of a WebRTC session over a websocket. connectToRoom opens the socket
 * through the initializer, sends a ping, and passes every incoming frame, decoded as UTF-8 JSON,
 * to handleMsg, which maps the action string to SignalingEvents callbacks. Offers, answers, ICE
 * candidates and time messages are serialized with Gson as UaSignaling and go through sendMessage,
 * which sends only while state is CONNECTED; a remote offer sets that state. Time reporting takes
 * two steps: sendTimeInfo caches the data and sends "sync", and the server's "sync" reply triggers
 * onSyncReturn, which sends the cached data with the measured round trip.
 */
package com.ui.access.cmpts.rtc.direct

import androidx.annotation.Keep
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.direct.utils.SignalingEvents
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.disposables.Disposable
import java.nio.charset.StandardCharsets
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class AppRtcClient(
    val gson: Gson, private val initializer: IWebrtcInitializer, val webRtcController: WebRtcController,
    val events: SignalingEvents
) {
    /**
     * Holds the subscription made by connectToRoom; disposing it stops delivery of frames to
     * handleMsg.
     */
    private var connectionDispose: Disposable? = null
    /**
     * Set inside the flatMap once the socket opens, so any sendMessage call made before then
     * reports a null-client error.
     */
    var obWs: ObservableWebSocket? = null
    private val logger = LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE,"AppRtcClient")
    /**
     * Kept so that onSyncReturn can read the bundle's direct flag.
     */
    private var mBundle: IWebrtcInitializer.WebrtcBundle? = null

    private enum class ConnectionState {
        NEW,
        CONNECTED,
        CLOSED,
        ERROR
    }

    /**
     * Moves from NEW to CONNECTED on a remote offer, to CLOSED on disconnect and to ERROR on the
     * first reportError.
     */
    private var state: ConnectionState = ConnectionState.NEW

    fun connectToRoom(bundle: IWebrtcInitializer.WebrtcBundle, channel: String) {
        logger.i("connect2Ua enter ->  channel = ${channel}, $bundle")
        mBundle = bundle
        webRtcController.putActionTime("start connect ws")
        // State is reset before the old socket is torn down, so an ERROR left by an earlier
        // attempt no longer stops this attempt's errors from being reported.
        state = ConnectionState.NEW

        disconnectInternal()
        connectionDispose = initializer.openWebsocket(bundle, channel).flatMapPublisher { ob ->
            logger.i("AppRtcClient WsProxyClient get")
            obWs = ob
            webRtcController.putActionTime("ws open")
            // The ping bypasses the state check because state is still NEW at this point; the
            // server's ping reply is only logged.
            val send = gson.toJson(UaSignaling("ping"))
            sendMessage(send, true)
            events.onSignalingEnable(true)
            // The socket's data stream becomes the flattened publisher, so each ByteBuffer it
            // emits reaches the onNext handler below.
            ob.data()
        }.subscribe({
            handleMsg(StandardCharsets.UTF_8.decode(it).toString())
        }, {
            logger.e(it, "LiveConnection_Error")
            reportError("Signaling connection error: ${it.message}", it)
        }, {
            logger.i("LiveConnection_Complete")
            // Completion only disables signaling; state keeps its value.
            events.onSignalingEnable(false)
        })
    }

    private fun handleMsg(msg: String) {
        logger.i("onMessage ---> $msg")
        // Catches every exception thrown in the block, including those from event callbacks, and
        // reports each of them as a parsing error.
        runCatching {
            val ua = gson.fromJson(msg, UaSignaling::class.java)
            when (ua.action) {
                UaSignaling.ACTION_JOIN -> {
                    webRtcController.putActionTime("user join ${ua.payload?.clientIds?.size}")
                }
                UaSignaling.ACTION_LEFT -> {
                    events.onSignalingEnable(false)
                }
                UaSignaling.ACTION_ROOM_FULL -> {
                    events.onRoomFull()
                }
                UaSignaling.ACTION_OFFER -> {
                    webRtcController.putActionTime("getOffer")
                    // The action string is reused as the canonical type name, so "offer" yields
                    // Type.OFFER, and "answer" below yields Type.ANSWER.
                    val offer = SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(ua.action),
                        ua.payload?.sdp
                    )
                    val remoteSdp = SignalingEvents.SignalingParameters(false, offer)
                    // Only a received offer moves state to CONNECTED, which lets later answers and
                    // ICE candidates pass sendMessage.
                    state = ConnectionState.CONNECTED
                    events.onConnectedToRoom(remoteSdp)
                }
                UaSignaling.ACTION_ANSWER -> {
                    val remoteSdp = SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(ua.action),
                        ua.payload?.sdp
                    )
                    events.onRemoteDescription(remoteSdp)
                }
                UaSignaling.ACTION_ICE -> {
                    events.onRemoteIceCandidate(ua.payload?.ice?.toIceCandidate())
                }
                UaSignaling.ACTION_SYNC -> {
                    onSyncReturn()
                }
                UaSignaling.ACTION_TIME -> {
                    logger.i("time info ack -> ${ua.timeInfo?.msg}")
                }
                UaSignaling.ACTION_REMOVE_ICE -> {
                    // A missing payload or ices list passes null to the callback instead of an
                    // empty array.
                    val iceCandidates = ua.payload?.ices?.map { it.toIceCandidate() }?.toTypedArray()
                    events.onRemoteIceCandidatesRemoved(iceCandidates)
                }
                UaSignaling.ACTION_PING -> {
                    logger.i("ping check response")
                }
                else -> {
                    logger.e("Unexpected TCP message: $msg")
                }
            }
        }.onFailure {
            reportError("TCP message JSON parsing error: $it")
        }
    }

    private fun disconnectInternal() {
        // The socket is closed before its subscription is disposed; both references are cleared so
        // a new connect starts empty.
        obWs?.close()
        obWs = null
        connectionDispose?.dispose()
        connectionDispose = null
    }

    fun disconnect() {
        // CLOSED makes sendMessage refuse further sends until connectToRoom resets state to NEW.
        state = ConnectionState.CLOSED
        disconnectInternal()
    }

    @Keep
    class UaSignaling(
        val action: String,
        val payload: UaWebPayLoad? = null,
        val time: Long? = null,
        val timeInfo: TimeStalker? = null,
    ) {
        companion object {
            val ACTION_JOIN: String = "join"
            val ACTION_LEFT: String = "left"
            val ACTION_OFFER: String = "offer"
            val ACTION_ANSWER: String = "answer"
            val ACTION_ICE: String = "ice"
            val ACTION_REMOVE_ICE: String = "remove-ice"
            val ACTION_ROOM_FULL: String = "room-full"
            val ACTION_TIME: String = "time"
            val ACTION_SYNC: String = "sync"
            val ACTION_PING: String = "ping"
            /**
             * Compares the enum name case-insensitively, so Type.OFFER gives true and a null sdp
             * gives false.
             */
            fun isOffer(sdp: SessionDescription?): Boolean = ACTION_OFFER.equals(sdp?.type?.name, true)
        }

        @Keep
        data class UaWebPayLoad(
            val id: String? = null,
            val sdp: String? = null,
            val ice: ICE? = null,
            val ices: List<ICE>? = null,
            val clientIds: List<String>? = null
        )

        @Keep
        data class ICE(val id: String? = null, val label: Int? = null, val candidate: String? = null) {
            companion object {
                /**
                 * Lets ICE(candidate) be built from an IceCandidate, with sdpMid mapped to id,
                 * sdpMLineIndex to label and sdp to candidate.
                 */
                operator fun invoke(candidate: IceCandidate): ICE {
                    return ICE(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp)
                }
            }

            fun toIceCandidate(): IceCandidate {
                // A missing label falls back to media line index 0.
                return IceCandidate(id, label ?: 0, candidate)
            }
        }

        @Keep
        data class TimeStalker(
            var sendTime: Long = 0,
            var syncUseTime: Long = 0,
            var direct: Boolean? = null,
            var netType: String? = null,

            val data: MutableList<TimeAction> = ArrayList(),
            val msg: String? = null
        )

        @Keep
        data class TimeAction(
            var action: String = "",
            val time: Long = 0,
            val process: String = "",
            val reporter: String = "android"
        )
    }
    
    /**
     * Set when "sync" is sent and read when the reply arrives to measure the round trip.
     */
    private var syncStart: Long = 0
    private var cacheTimeInfo: UaSignaling.TimeStalker? = null

    private fun reportError(errorMessage: String, throwable: Throwable? = null) {
        logger.e(throwable, "reportError->$errorMessage")
        // Only the first error after a connect reaches onChannelError; later ones are only logged.
        // sendMessage calls onChannelError directly and leaves state unchanged.
        if (state != ConnectionState.ERROR) {
            state = ConnectionState.ERROR
            events.onChannelError(errorMessage)
        }
    }

    /**
     * Sends a signaling message as JSON to the server.
     */
    private fun sendMessage(message: String, ignoreState: Boolean = false) {
        // For example, sending an answer while state is NEW emits "sendOfferSdp state error NEW"
        // and sends nothing, whatever the message type.
        if (!ignoreState && state != ConnectionState.CONNECTED) {
            events.onChannelError("sendOfferSdp state error $state")
            return
        }
        val wsClient = obWs
        if (null == wsClient) {
            events.onChannelError("sendMessage but null wsClient")
            return
        }
        logger.i("sendMessage-> $message")
        wsClient.send(message)
    }

    fun sendTimeInfo(timeInfo: UaSignaling.TimeStalker?) {
        if (timeInfo == null) return
        val message = UaSignaling(UaSignaling.ACTION_SYNC)
        // The timestamp is taken just before the send. Each call replaces the cached data, so only
        // the latest data is reported.
        syncStart = System.currentTimeMillis()
        sendMessage(gson.toJson(message))
        cacheTimeInfo = timeInfo
    }

    fun onSyncReturn() {
        // For example, if sync was sent at 1000 ms and the reply arrives at 1250 ms, syncUseTime
        // is 250.
        val useTime = System.currentTimeMillis() - syncStart
        val time = cacheTimeInfo
        if (time == null) {
            logger.i("error!!!,timeInfo loss")
            return
        }
        // copy keeps the cached data and msg and overwrites the four timing and network fields.
        // The cache is not cleared, so a repeated sync reply sends it again.
        val message = UaSignaling(UaSignaling.ACTION_TIME,
            timeInfo =  time.copy(
            sendTime = System.currentTimeMillis(),
            syncUseTime = useTime,
            direct = mBundle?.direct ?: false,
            netType = initializer.fetchNetType()
        )
        )
        sendMessage(gson.toJson(message))
    }

    fun sendOfferSdp(sdp: SessionDescription?) {
        // A null sdp produces a payload whose sdp is null; Gson leaves null fields out by default.
        val message = UaSignaling(action = UaSignaling.ACTION_OFFER, payload = UaSignaling.UaWebPayLoad(sdp = sdp?.description))
        sendMessage(gson.toJson(message))
    }

    // Send local answer SDP to the other participant.
    fun sendAnswerSdp(sdp: SessionDescription?) {
        webRtcController.putActionTime("sendAnswer")
        val message = UaSignaling(action = UaSignaling.ACTION_ANSWER, payload = UaSignaling.UaWebPayLoad(sdp = sdp?.description))
        sendMessage(gson.toJson(message))
    }

    // Send Ice candidate to the other participant.
    fun sendLocalIceCandidate(candidate: IceCandidate?) {
        logger.i("sendLocalIceCandidate ${candidate != null}")
        // A null candidate is logged and dropped without sending.
        if (candidate == null) return
        val message = UaSignaling(action = UaSignaling.ACTION_ICE, payload = UaSignaling.UaWebPayLoad(ice = UaSignaling.ICE(candidate)))
        sendMessage(gson.toJson(message))
    }

    // Send removed ICE candidates to the other participant.
    fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate>?) {
        logger.i("sendLocalIceCandidateRemovals")
        val message = UaSignaling(
            action = UaSignaling.ACTION_REMOVE_ICE,
            payload = UaSignaling.UaWebPayLoad(ices = candidates?.map { UaSignaling.ICE(it) })
        )
        sendMessage(gson.toJson(message))
    }

}
