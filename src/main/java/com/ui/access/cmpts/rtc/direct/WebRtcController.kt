package com.ui.access.cmpts.rtc.direct

import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.direct.utils.PeerConnectionEvents
import com.ui.access.cmpts.rtc.direct.utils.RtcTextureView
import com.ui.access.cmpts.rtc.direct.utils.SignalingEvents
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.disposables.Disposable
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * A call or remote view over the console's own WebRTC signalling: the initializer gives the
 * connection (direct or through the cloud) and ICE servers, AppRtcClient carries offer, answer
 * and candidates over the signalling web socket of the room, and PeerConnectionClient the media
 * and the data channel the extra messages go through.
 */
class WebRtcController(
    context: Context,
    initParam: RtcInitParam,
    val gson: Gson,
    private val initializer: IWebrtcInitializer,
    callback: RtcEngineCallback?,
) : RtcEngineController(context, initParam, callback), SignalingEvents, PeerConnectionEvents {

    override val type: RTCType = RTCType.WEBRTC

    override val logger: Logger = LoggerManager.get().getLogger(LOG_MODULE, "WebRtcController")

    private val appRtcClient = AppRtcClient(gson, initializer, this, this)
    private var peerConnectionClient: PeerConnectionClient? = null
    private var videoView: RtcTextureView? = null
    private var bundle: IWebrtcInitializer.WebrtcBundle? = null
    private var joinDisposable: Disposable? = null
    private var firstFrame = false

    /** Forwards the remote frames to the view there is at the time, if any. */
    private val remoteSink = object : VideoSink {
        override fun onFrame(frame: VideoFrame) {
            if (!firstFrame) {
                firstFrame = true
                mCallback?.onFirstFrame()
            }
            videoView?.onFrame(frame)
        }
    }

    /** Local video is not sent: frames of the local side are dropped. */
    private val localSink = VideoSink { }

    init {
        initializer.setup(initParam, logger) {
            bundle = it
        }
    }

    override fun createVideoView(isCorp: Boolean): View {
        return RtcTextureView(context).also {
            it.init(initializer.egl.eglBaseContext, null)
            setScaleMode(it, isCorp)
            videoView = it
        }
    }

    override fun setScaleMode(view: View, isCorp: Boolean) {
        (view as? RtcTextureView)?.videoScaleType =
            if (isCorp) RendererCommon.ScalingType.SCALE_ASPECT_FILL else RendererCommon.ScalingType.SCALE_ASPECT_FIT
    }

    /**
     * Joins the room once the initializer has published its bundle.
     */
    override fun joinRoom(channel: String?, token: String?) {
        logger.i("joinRoom enter -> $channel")
        mCallback?.onConnecting()
        joinDisposable?.dispose()
        joinDisposable = initializer.connectionOb.firstOrError().subscribe({ bundle ->
            this.bundle = bundle
            appRtcClient.connectToRoom(bundle, channel ?: "")
        }, {
            logger.e(it, "joinRoom error")
            mCallback?.onConnectFailure(it)
        })
    }

    override fun setLocalAudio(enable: Boolean) {
        initParam.enableLocalAudio = enable
        peerConnectionClient?.setAudioEnabled(enable)
        mCallback?.onLocalAudioChange(enable)
    }

    override fun setRemoteAudio(enable: Boolean) {
        initParam.enableRemoteAudio = enable
        peerConnectionClient?.setRemoteAudioEnable(enable)
    }

    override fun sendExtraMsgInternal(msg: String) {
        peerConnectionClient?.sendDataMsg(msg)
    }

    override fun release() {
        super.release()
        joinDisposable?.dispose()
        appRtcClient.disconnect()
        peerConnectionClient?.close()
        peerConnectionClient = null
        videoView = null
    }

    // Signalling

    override fun onSignalingEnable(enable: Boolean) {
        mCallback?.onSignalingEnable(enable)
    }

    /**
     * The remote side offers: a peer connection is made with the bundle's ICE servers and answers
     * the offer.
     */
    override fun onConnectedToRoom(params: SignalingEvents.SignalingParameters) {
        val bundle = bundle ?: return
        peerConnectionClient?.close()
        val client = PeerConnectionClient(
            context.applicationContext,
            initializer.egl,
            MediaHelper.PeerConnectionParameters(videoEnable = false, disableMic = !initParam.enableLocalAudio),
            this,
            gson
        )
        peerConnectionClient = client
        client.createPeerConnectionFactory(PeerConnectionFactory.Options(), initParam.audioCallback)
        client.createPeerConnection(localSink, remoteSink, null, bundle.iceList ?: emptyList())
        client.setAudioEnabled(initParam.enableLocalAudio)
        client.setRemoteAudioEnable(initParam.enableRemoteAudio)
        params.offerSdp?.let { client.setRemoteDescription(it) }
        if (params.initiator) {
            client.createOffer()
        } else {
            client.createAnswer()
        }
    }

    override fun onRemoteDescription(sdp: SessionDescription) {
        peerConnectionClient?.setRemoteDescription(sdp)
    }

    override fun onRemoteIceCandidate(candidate: IceCandidate?) {
        candidate?.let { peerConnectionClient?.addRemoteIceCandidate(it) }
    }

    override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>?) {
        peerConnectionClient?.removeRemoteIceCandidates(candidates?.map { it }?.toTypedArray())
    }

    override fun onChannelError(description: String) {
        logger.i("onChannelError $description")
        mCallback?.onConnectFailure(Exception(description))
    }

    override fun onRoomFull() {
        mCallback?.onBusinessInfo("ERROR_ROOM_FULL")
    }

    // Peer connection

    override fun onLocalDescription(sdp: SessionDescription?) {
        if (SessionDescription.Type.OFFER == sdp?.type) {
            appRtcClient.sendOfferSdp(sdp)
        } else {
            appRtcClient.sendAnswerSdp(sdp)
        }
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        appRtcClient.sendLocalIceCandidate(candidate)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {
        appRtcClient.sendLocalIceCandidateRemovals(candidates)
    }

    override fun onIceConnected() {
        logger.i("onIceConnected")
    }

    override fun onIceDisconnected() {
        logger.i("onIceDisconnected")
    }

    override fun onConnected() {
        logger.i("onConnected")
        mCallback?.onPlaybackStarted()
        mCallback?.onRemoteJoined(bundle?.client?.toString() ?: "")
    }

    override fun onDisconnected() {
        logger.i("onDisconnected")
        mCallback?.onRemoteExited()
    }

    override fun onPeerConnectionClosed() {
        logger.i("onPeerConnectionClosed")
    }

    override fun onPeerConnectionError(description: String) {
        logger.i("onPeerConnectionError $description")
        mCallback?.onConnectFailure(Exception(description))
    }

    /**
     * Extra messages of the remote side arrive on the data channel.
     */
    override fun onDataChannel(dc: DataChannel) {
        dc.registerObserver(object : DataChannel.Observer {
            override fun onBufferedAmountChange(previousAmount: Long) {}

            override fun onStateChange() {
                setDataChannelEnable(dc.state() == DataChannel.State.OPEN)
                onDataChannelStateChange()
            }

            override fun onMessage(buffer: DataChannel.Buffer) {
                val data: ByteBuffer = buffer.data
                onExtraMsg(StandardCharsets.UTF_8.decode(data).toString())
            }
        })
    }
}
