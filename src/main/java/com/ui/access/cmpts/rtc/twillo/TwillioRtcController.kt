/*
 * Connects the app's RtcEngineController contract to Twilio Video. joinRoom resolves a token, and
 * connectToRoom creates the local audio and data tracks and opens the room. roomListener then
 * hands remote participants to addRemoteParticipant, and participantListener routes their
 * subscribed tracks back into this class. Remote video is shown only by adding the single
 * VideoTextureView from createVideoView as a sink. Because the view and the track can arrive in
 * either order, whichever comes second attaches the sink. The audio flags are mirrored into
 * initParam so that connectToRoom can re-apply them, and release tears the room and local tracks
 * down.
 */
package com.ui.access.cmpts.rtc.twillo

import android.content.Context
import android.view.View
import com.twilio.video.AudioOptions
import com.twilio.video.AudioSink
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoScaleType
import com.twilio.video.VideoTextureView
import com.twilio.video.VideoTrack
import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Single
import java.nio.ByteBuffer
import tvi.webrtc.RendererCommon

/**
 * The initializer serves two roles: the init block calls setup, and joinRoom reads tokenOb when no
 * token is given.
 */
class TwillioRtcController constructor(
    context: Context,
    initParam: RtcEngineController.RtcInitParam,
    private val initializer: ITwillioInitializer,
    callback: RtcEngineCallback) : RtcEngineController(context, initParam, callback) {
    internal val rtcLogger = LoggerManager.get().getLogger(LOG_MODULE, "TwillioRtcController")
    private var room: Room? = null
    /**
     * Set only by onParticipantConnected; a participant already present at connect time goes
     * through addRemoteParticipant without being stored here.
     */
    internal var mRemoteParticipant: RemoteParticipant? = null
    private var videoView: VideoTextureView? = null
    /**
     * The latest subscribed remote video track, kept so that a view created later by
     * createVideoView can still attach to it.
     */
    private var mRemoteVideoTrack: VideoTrack? = null
    internal var mRemoteAudioTrack: RemoteAudioTrack? = null
    private val LOCAL_AUDIO_TRACK_NAME = "mic"

    private var localAudioTrack: LocalAudioTrack? = null
    private var localDataTrack: LocalDataTrack? = null

    /**
     * Identity of the participant most recently passed to addRemoteParticipant;
     * removeRemoteParticipant ignores anyone else.
     */
    private var participantIdentity: String? = null
    internal var localParticipant: LocalParticipant? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so rtcLogger is
     * already set when this runs; moving the block above it would pass an uninitialized logger.
     */
    init {
        initializer.setup(initParam, rtcLogger)
    }

    override val logger: Logger
        get() = rtcLogger

    override val type: RTCType
        get() = RTCType.TWILLIO

    private val roomListener: Room.Listener = object : Room.Listener {
        override fun onRecordingStarted(room: Room) {
            rtcLogger.i("onRecordingStarted")
        }

        override fun onRecordingStopped(room: Room) {
            rtcLogger.i("onRecordingStopped")
        }

        // Exactly one remote participant is attached here. With two already present, size is 2,
        // onBusinessInfo gets ERROR_ROOM_FULL and nobody is attached, but the room is not
        // disconnected here. With none, the code waits for onParticipantConnected.
        override fun onConnected(room: Room) {
            this@TwillioRtcController.localParticipant = room.localParticipant
            val size = room.remoteParticipants.size
            rtcLogger.i("onConnected $size")
            // Only one remote participant is supported per room
            if (size > 1) {
                mCallback?.onBusinessInfo("ERROR_ROOM_FULL")
            } else
                room.remoteParticipants.firstOrNull()?.let {
                    addRemoteParticipant(it)
                }
        }

        // Only logged; the callback's onConnectFailure is reached from joinRoom's error handler.
        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            rtcLogger.i("onConnectFailure " + twilioException.message)
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            rtcLogger.i("onReconnecting")
        }

        override fun onReconnected(room: Room) {
            rtcLogger.i("onReconnected")
        }

        // Reports onRemoteExited whether the disconnect was requested or caused by an error.
        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            this@TwillioRtcController.localParticipant = null
            rtcLogger.i("onDisconnected")
            twilioException?.let {
                rtcLogger.e(it, "room=${room.name}")
            }
            mCallback?.onRemoteExited()
        }

        // Each newly connected participant replaces mRemoteParticipant and participantIdentity;
        // the size check from onConnected is not repeated.
        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            rtcLogger.i("onParticipantConnected")
            mRemoteParticipant = remoteParticipant
            addRemoteParticipant(remoteParticipant)
        }

        // removeRemoteParticipant detaches video only for the tracked identity, while
        // onRemoteExited fires for any participant leaving.
        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            removeRemoteParticipant(remoteParticipant)
            rtcLogger.i("onParticipantDisconnected")
            mCallback?.onRemoteExited()
        }
    }

    private val participantListener: ParticipantListener = object : ParticipantListener(rtcLogger) {
        override fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant,
                                            remoteAudioTrackPublication: RemoteAudioTrackPublication,
                                            audioTrack: RemoteAudioTrack) {
            super.onAudioTrackSubscribed(remoteParticipant, remoteAudioTrackPublication, audioTrack)
            mRemoteAudioTrack = audioTrack
            // Re-applies the stored flag so that a track subscribing after setRemoteAudio still
            // gets the chosen playback state.
            setRemoteAudio(remoteAudioEnable)
        }

        override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant,
                                            remoteVideoTrackPublication: RemoteVideoTrackPublication,
                                            remoteVideoTrack: RemoteVideoTrack) {
            super.onVideoTrackSubscribed(remoteParticipant, remoteVideoTrackPublication, remoteVideoTrack)
            addRemoteParticipantVideo(remoteVideoTrack)
        }

        override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant,
                                              remoteVideoTrackPublication: RemoteVideoTrackPublication,
                                              remoteVideoTrack: RemoteVideoTrack) {
            super.onVideoTrackUnsubscribed(remoteParticipant, remoteVideoTrackPublication, remoteVideoTrack)
            removeParticipantVideo(remoteVideoTrack)
        }

        override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant,
                                           remoteDataTrackPublication: RemoteDataTrackPublication,
                                           remoteDataTrack: RemoteDataTrack) {
            super.onDataTrackSubscribed(remoteParticipant,remoteDataTrackPublication,remoteDataTrack)
            // The listener is attached first, so messages arriving right after the base class is
            // notified are already routed.
            remoteDataTrack.setListener(dataTrackListener)
            onDataChannelStateChange()
        }
    }

    /**
     * Both binary and text messages end in onExtraMsg; array() hands over the buffer's entire
     * backing array, regardless of its position and limit.
     */
    internal val dataTrackListener = object : RemoteDataTrack.Listener {
        override fun onMessage(remoteDataTrack: RemoteDataTrack, messageBuffer: ByteBuffer) {
            onExtraMsg(messageBuffer.array())
        }

        override fun onMessage(remoteDataTrack: RemoteDataTrack, message: String) {
            onExtraMsg(message)
        }
    }

    /**
     * isCorp true crops to fill the view (ASPECT_FILL); false letterboxes the whole frame
     * (ASPECT_FIT).
     */
    private fun getScaleMode(isCorp: Boolean) =
        if (isCorp) VideoScaleType.ASPECT_FILL else VideoScaleType.ASPECT_FIT

    /**
     * Each call builds a new view and makes it the one setScaleMode and later track subscriptions
     * use. A track that subscribed before this call is attached immediately.
     */
    override fun createVideoView(isCorp: Boolean): View {
        val videoTextureView = VideoTextureView(context)
        videoTextureView.setMirror(false)
        videoView = videoTextureView

        videoTextureView.setVideoScaleType(getScaleMode(isCorp))

        rtcLogger.i("VideoView created remote video track = $mRemoteVideoTrack")

        mRemoteVideoTrack?.addSink(videoTextureView)
        videoTextureView.setListener(videoViewListener)
        return videoTextureView
    }

    /**
     * Only the first rendered frame is reported, as onFirstFrame; resolution changes are ignored.
     */
    private val videoViewListener: RendererCommon.RendererEvents by lazy {
        object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {
                mCallback?.onFirstFrame()
            }

            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {

            }
        }
    }

    /**
     * Single.defer picks the token source at subscribe time. firstOrError takes the first emitted
     * token and fails if tokenOb completes empty. Any exception thrown in doOnSuccess, including
     * one from connectToRoom, goes to the error consumer and becomes onConnectFailure.
     */
    override fun joinRoom(channel: String?, token: String?) {
        rtcLogger.i("joinRoom enter->channel=$channel,hasToken=${!token.isNullOrEmpty()}")
        mCallback?.onConnecting()
        // Without a given token, the initializer supplies one
        Single.defer {
            if (token.isNullOrEmpty()) {
                initializer.tokenOb.firstOrError()
            } else
                Single.just(token)
        }.doOnSuccess {
            // For example, channel "" with a valid token throws "param fail", which then reaches
            // onConnectFailure.
            if (channel.isNullOrEmpty() || it.isNullOrEmpty()) {
                throw IllegalStateException("param fail")
            }
            connectToRoom(channel, it)
        }.subscribe({
            rtcLogger.i("joinRoom onSubscribe")
        }, {
            mCallback?.onConnectFailure(it)
            rtcLogger.e(it, "joinRoom sub error")
        })
    }

    /**
     * Video.connect returns the Room at once and the listener fires later. The following
     * setRemoteAudio therefore usually finds no remote track and only stores the flag, while
     * setLocalAudio acts on the new local track.
     */
    internal fun connectToRoom(roomName: String, token: String) {
        val connectOptionsBuilder = ConnectOptions.Builder(token)
        connectOptionsBuilder.roomName(roomName)
        localAudioTrack = getLocalAudioTrack()
        connectOptionsBuilder.audioTracks(listOfNotNull(localAudioTrack))
        // Opus is only preferred; Twilio may still negotiate another codec.
        connectOptionsBuilder.preferAudioCodecs(listOf(OpusCodec()))

        localDataTrack = LocalDataTrack.create(context)
        connectOptionsBuilder.dataTracks(listOfNotNull(localDataTrack))

        room = Video.connect(context, connectOptionsBuilder.build(), roomListener)

        setRemoteAudio(initParam.enableRemoteAudio)
        setLocalAudio(initParam.enableLocalAudio)
    }

    /**
     * Builds the microphone track with the voice processing options below. When
     * initParam.audioCallback is set, a sink also forwards each captured sample to onTWData. A
     * null track is dropped by listOfNotNull, and the room is then joined without audio.
     */
    private fun getLocalAudioTrack(): LocalAudioTrack? {
        val builder = AudioOptions.Builder()
        builder.noiseSuppression(true)
            .autoGainControl(true)
            .typingDetection(false)
            .echoCancellation(true)
            .highpassFilter(true)
            .audioJitterBufferFastAccelerate(false)
        val audioOptions = builder.build()

        val audioCallback = initParam.audioCallback
        val audioSink = if (audioCallback == null) null
        else AudioSink { audioSample, dataArray, offset, length ->
            audioCallback.onTWData(audioSample, dataArray, offset, length)
        }

        // The track starts enabled or muted according to initParam.enableLocalAudio.
        val audioTrack = LocalAudioTrack.create(context, initParam.enableLocalAudio, audioOptions, LOCAL_AUDIO_TRACK_NAME)
        if (audioSink != null && audioTrack != null)
            audioTrack.addSink(audioSink)

        return audioTrack
    }

    /**
     * The view argument is not used; the mode is applied to the last view from createVideoView.
     */
    override fun setScaleMode(view: View, isCorp: Boolean) {
        videoView?.setVideoScaleType(getScaleMode(isCorp))
    }

    /**
     * Only the first video track is attached now, and only if it is already subscribed; otherwise
     * onVideoTrackSubscribed attaches it later. The participant listener is set after
     * onRemoteJoined is reported.
     */
    internal fun addRemoteParticipant(remoteParticipant: RemoteParticipant) {
        rtcLogger.i("addRemoteParticipant")
        participantIdentity = remoteParticipant.identity
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let {
            if (it.isTrackSubscribed) {
                it.remoteVideoTrack?.let {
                    addRemoteParticipantVideo(it)
                }
            }
        }
        mCallback?.onRemoteJoined(remoteParticipant.identity)
        remoteParticipant.setListener(participantListener)
    }

    /**
     * With no view yet, the track is only stored, and createVideoView adds the sink once a view
     * exists.
     */
    internal fun addRemoteParticipantVideo(videoTrack: VideoTrack) {
        rtcLogger.i("addRemoteParticipantVideo $videoTrack->$videoView")
        mRemoteVideoTrack = videoTrack
        videoView?.let { videoTrack.addSink(it) }
    }

    /**
     * For example, if participant B leaves while participantIdentity is A, this returns without
     * touching A's video.
     */
    internal fun removeRemoteParticipant(remoteParticipant: RemoteParticipant) {
        if (remoteParticipant.identity != participantIdentity) {
            return
        }
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let {
            if (it.isTrackSubscribed) {
                it.remoteVideoTrack?.let {
                    removeParticipantVideo(it)
                }
            }
        }
    }

    internal fun removeParticipantVideo(videoTrack: VideoTrack) {
        videoView?.let {
            videoTrack.removeSink(it)
        }
    }

    /**
     * Starts true; setRemoteAudio keeps it equal to initParam.enableRemoteAudio.
     */
    private var remoteAudioEnable = true

    fun getRemoteAudioEnable() = remoteAudioEnable

    /**
     * The base release runs first, then the room is disconnected and the local tracks are released
     * and nulled, so later sends and isDataChannelEnable see no data track.
     */
    override fun release() {
        super.release()
        room?.disconnect()
        room = null
        mRemoteParticipant = null
        localAudioTrack?.release()
        localAudioTrack = null
        localDataTrack?.release()
        localDataTrack = null
    }

    override fun sendExtraMsgInternal(msg: String) {
        localDataTrack?.send(msg)
    }

    /**
     * The flag is stored even with no remote track yet, and onAudioTrackSubscribed re-applies it
     * when one arrives.
     */
    override fun setRemoteAudio(enable: Boolean) {
        rtcLogger.i("setRemoteAudio enable = $enable, $mRemoteAudioTrack")
        remoteAudioEnable = enable
        initParam.enableRemoteAudio = enable
        mRemoteAudioTrack?.enablePlayback(enable)
        mCallback?.onRemoteAudioChange("", enable)
    }

    /**
     * Saving the flag into initParam lets a later connectToRoom create the track in the same
     * state.
     */
    override fun setLocalAudio(enable: Boolean) {
        rtcLogger.i("localAudioTrack enable = $enable, $localAudioTrack")
        initParam.enableLocalAudio = enable
        localAudioTrack?.enable(enable)
        mCallback?.onLocalAudioChange(enable)
    }

    /**
     * Returns false before connectToRoom has created a data track and after release.
     */
    override fun isDataChannelEnable(): Boolean {
        localDataTrack?.let{
            return it.isEnabled
        }
        return false
    }
}
