/*
 * Runs one WebRTC peer connection on Android. It initializes the WebRTC library and builds a
 * factory with a Java audio device module and either hardware or software video codecs. It then
 * creates a connection that has local audio and video tracks, a data channel and sinks for the
 * remote tracks. Most public methods do their real work by posting it onto one single-thread
 * executor, so the shared fields are mostly read and written on that thread in the order the calls
 * were made. The expected order is: construct, createPeerConnectionFactory, createPeerConnection,
 * an offer or answer exchange driven by SDPObserver, and finally close. Errors go through
 * reportError, which passes only the first one to PeerConnectionEvents and makes later operations
 * do nothing.
 */
package com.ui.access.cmpts.rtc.direct

import android.content.Context
import android.media.AudioManager
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RtcAudioCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.direct.utils.PeerConnectionEvents
import com.ui.access.cmpts.rtc.direct.utils.StatsReportUtil
import com.ui.access.cmpts.rtc.direct.utils.WebrtcStatsWriter
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.nio.ByteBuffer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.Loggable
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.BundlePolicy
import org.webrtc.PeerConnection.ContinualGatheringPolicy
import org.webrtc.PeerConnection.KeyType
import org.webrtc.PeerConnection.RTCConfiguration
import org.webrtc.PeerConnection.RtcpMuxPolicy
import org.webrtc.PeerConnection.SdpSemantics
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStartErrorCode
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStateCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackStartErrorCode
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackStateCallback

/**
 * Peer connection client implementation.
 *
 * Most of the work is routed to a single-thread executor.
 */
class PeerConnectionClient(
    private val appContext: Context,
    private val rootEglBase: EglBase,
    private val peerConnectionParameters: MediaHelper.PeerConnectionParameters,
    private val events: PeerConnectionEvents,
    private val gson: Gson
) {
    val logger: Logger =
        LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE,"PeerConnectionClient")
    
    /**
     * Each of these observers is one instance shared by every call; sdpObserver receives both the
     * create results and the set results, and SDPObserver tells them apart by the state of the
     * connection.
     */
    private val pcObserver = PCObserver()
    private val sdpObserver = SDPObserver()
    /**
     * Empty constraints, built on first use by createAudioTrack.
     */
    private val audioConstraints: MediaConstraints by lazy { createAudioConstraints() }
    /**
     * Only read by the stats callback, which logs the speakerphone state on each tick.
     */
    private val audioManager: AudioManager by lazy {
        appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Asks to receive both audio and video, and is passed to createOffer and createAnswer alike.
     */
    private val sdpMediaConstraints: MediaConstraints by lazy { createSdpMediaConstraints() }

    /**
     * A non-null list means remote candidates are buffered rather than added.
     * createPeerConnectionInternal sets it to an empty list, and drainCandidates adds the buffered
     * ones and sets it back to null.
     */
    private var queuedRemoteCandidates: MutableList<IceCandidate>? = null
    private var factory: PeerConnectionFactory? = null
    private var mVideoCapturer: VideoCapturer? = null
    private var peerConnection: PeerConnection? = null
    private var localRender: VideoSink? = null
    /**
     * createOffer sets this to true and createAnswer sets it to false; onSetSuccess reads it to
     * decide whether a set result was for the local or the remote description.
     */
    private var isInitiator = false
    /**
     * Assigned once, in onCreateSuccess. A second created description while this is non-null is
     * reported as an error.
     */
    private var localDescription: SessionDescription? = null
    private var remoteSinks: List<VideoSink>? = null
    private var localAudioTrack: AudioTrack? = null
    private var audioSource: AudioSource? = null
    private var videoSource: VideoSource? = null
    private var localVideoTrack: VideoTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    private var remoteAudioTrack: AudioTrack? = null
    /**
     * Sticky failure flag, set only by reportError. Only createPeerConnectionFactoryInternal
     * clears it; while it is true, offers, answers, candidates, descriptions and stats ticks are
     * skipped.
     */
    private var isError = false
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * These flags hold the wanted enabled state. It is applied when a track is created or found,
     * and again whenever a setter changes it.
     */
    private var renderVideo = true
    private var enableAudio = true
    private var enableRemoteAudio = true
    /**
     * Readable from outside but replaced only by this class; created together with the connection
     * and disposed in closeInternal.
     */
    var dataChannel: DataChannel? = null
        private set
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * One Timer serves both scheduling in enableStatsEvents and cancelling in closeInternal.
     */
    private val statsTimer = Timer()
    /**
     * Collects stats on each tick; closeInternal turns them into the dump it writes.
     */
    private val statsReportUtil: StatsReportUtil by lazy { createStatsReportUtil() }
    /**
     * Started by the first executor task, fed raw reports on each stats tick and released during
     * close.
     */
    internal val statsWriter: WebrtcStatsWriter by lazy {
        WebrtcStatsWriter(appContext)
    }

    /**
     * Because the executor is single-threaded and FIFO, this initialization runs before any task
     * posted later, such as factory or connection creation.
     */
    init {
        logger.i("PeerConnectionClient init")
        executor.execute {
            logger.i("Initialize WebRTC. Field trials:")
            statsWriter.start()
            PeerConnectionFactory.initialize(

                PeerConnectionFactory.InitializationOptions.builder(appContext)
                    .setEnableInternalTracer(true)
                    .setInjectableLogger(object : Loggable {
                        // Native log lines arrive at verbose severity and above, but they are
                        // forwarded only while the companion flag PRINT_LOG is true.
                        override fun onLogMessage(message: String?, severity: Logging.Severity?, tag: String?) {
                            if (PRINT_LOG) {
                                logger.i("$tag: $message")
                            }
                        }
                    }, Logging.Severity.LS_VERBOSE)
                    .createInitializationOptions()
            )
        }
    }

    /**
     * The check runs on the caller's thread and throws IllegalStateException if a factory already
     * exists; the build itself is deferred to the executor.
     */
    fun createPeerConnectionFactory(options: PeerConnectionFactory.Options?, audioCallback: RtcAudioCallback?) {
        check(this.factory == null) { "PeerConnectionFactory has already been constructed" }
        executor.execute { createPeerConnectionFactoryInternal(options, audioCallback) }
    }

    private fun createPeerConnectionFactoryInternal(options: PeerConnectionFactory.Options?, audioCallback: RtcAudioCallback?) {
        // Clears any earlier error, so a factory built after a failure starts with operations
        // enabled.
        isError = false

        val audioDeviceModule = createJavaAudioDevice(audioCallback)

        options?.let {
            logger.i("Factory networkIgnoreMask option: " + it.networkIgnoreMask)
        }

        // Enable H.264 High Profile
        val enableH264HighProfile = VIDEO_CODEC_H264_HIGH == peerConnectionParameters.videoCodec
        val encoderFactory: VideoEncoderFactory
        val decoderFactory: VideoDecoderFactory
        // The hardware path shares the root EGL context so that codecs can work on GPU textures;
        // otherwise pure software codecs are used.
        if (peerConnectionParameters.videoCodecHwAcceleration) {
            encoderFactory = DefaultVideoEncoderFactory(
                rootEglBase.eglBaseContext, true /* enableIntelVp8Encoder */, enableH264HighProfile
            )
            decoderFactory = DefaultVideoDecoderFactory(rootEglBase.eglBaseContext)
        } else {
            encoderFactory = SoftwareVideoEncoderFactory()
            decoderFactory = SoftwareVideoDecoderFactory()
        }
        this.factory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .createPeerConnectionFactory()
        logger.i("Peer connection factory created.")


        // The local handle to the module is released once the factory has been built with it.
        audioDeviceModule.release()
    }



    /**
     * The sinks and the capturer are stored on the caller's thread before the task is posted. The
     * posted task later reads them in createVideoTrack and in the transceiver loop.
     */
    fun createPeerConnection(
        localRender: VideoSink, remoteSink: VideoSink, videoCapture: VideoCapturer?,
        iceServers: List<PeerConnection.IceServer>
    ) {
        this.localRender = localRender
        remoteSinks = listOf(remoteSink)
        mVideoCapturer = videoCapture
        executor.execute {
            val t1 = System.currentTimeMillis()
            logger.i("createPeerConnection run")
            try {
                createPeerConnectionInternal(iceServers)
                logger.i("createPeerConnection " + MediaHelper.run { t1.getTimePrint() })
            } catch (e: Throwable) {
                reportError("Failed to create peer connection: " + e.message)
                // The failure is reported first; it is then logged so it is not silently
                // swallowed on the executor thread.
                logger.e("createPeerConnection error", e)
            }
            logger.i("createPeerConnection finish")
        }
    }

    /**
     * Teardown runs after every task queued before it, because the executor runs tasks in order.
     */
    fun close() {
        executor.execute { closeInternal() }
    }

    /**
     * All error and state callbacks only log. When audioCallback is given, each batch of samples
     * from the module is forwarded to it; with null, no samples callback is installed.
     */
    private fun createJavaAudioDevice(audioCallback: RtcAudioCallback?): AudioDeviceModule {

        // Set audio record error callbacks.
        val audioRecordErrorCallback: AudioRecordErrorCallback = object : AudioRecordErrorCallback {
            override fun onWebRtcAudioRecordInitError(errorMessage: String) {
                logger.e("onWebRtcAudioRecordInitError: $errorMessage")
            }

            override fun onWebRtcAudioRecordStartError(
                errorCode: AudioRecordStartErrorCode, errorMessage: String
            ) {
                logger.e("onWebRtcAudioRecordStartError: $errorCode. $errorMessage")
            }

            override fun onWebRtcAudioRecordError(errorMessage: String) {
                logger.e("onWebRtcAudioRecordError: $errorMessage")
            }
        }
        val audioTrackErrorCallback: AudioTrackErrorCallback = object : AudioTrackErrorCallback {
            override fun onWebRtcAudioTrackInitError(errorMessage: String) {
                logger.e("onWebRtcAudioTrackInitError: $errorMessage")
            }

            override fun onWebRtcAudioTrackStartError(
                errorCode: AudioTrackStartErrorCode, errorMessage: String
            ) {
                logger.e("onWebRtcAudioTrackStartError: $errorCode. $errorMessage")
            }

            override fun onWebRtcAudioTrackError(errorMessage: String) {
                logger.e("onWebRtcAudioTrackError: $errorMessage")
            }
        }
        val audioRecordStateCallback: AudioRecordStateCallback = object : AudioRecordStateCallback {
            override fun onWebRtcAudioRecordStart() {
                logger.i("Audio recording starts")
            }

            override fun onWebRtcAudioRecordStop() {
                logger.i("Audio recording stops")
            }
        }
        val audioTrackStateCallback: AudioTrackStateCallback = object : AudioTrackStateCallback {
            override fun onWebRtcAudioTrackStart() {
                logger.i("Audio playout starts")
            }

            override fun onWebRtcAudioTrackStop() {
                logger.i("Audio playout stops")
            }
        }
        val callback: JavaAudioDeviceModule.SamplesReadyCallback?
        if (audioCallback != null) {
            // Unpacks the format, channel count, sample rate and raw bytes, and hands them on
            // unchanged.
            callback = JavaAudioDeviceModule.SamplesReadyCallback { samples: JavaAudioDeviceModule.AudioSamples ->
                val af = samples.getAudioFormat()
                val cc = samples.getChannelCount()
                val sr = samples.getSampleRate()
                val data = samples.getData()
                audioCallback.onWRData(af, cc, sr, data)
            }
        } else {
            callback = null
        }
        // Create JavaAudioDeviceModule.
        return JavaAudioDeviceModule.builder(appContext)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setSamplesReadyCallback(callback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .setAudioRecordStateCallback(audioRecordStateCallback)
            .setAudioTrackStateCallback(audioTrackStateCallback)
            .createAudioDeviceModule()
    }

    private fun createPeerConnectionInternal(iceServers: List<PeerConnection.IceServer>) {
        // Without a factory, or after an error, no connection is made. Later offer, answer and
        // candidate calls then do nothing, because peerConnection stays null.
        if (this.factory == null || isError) {
            logger.e("Peerconnection factory is not created")
            return
        }
        logger.i("Create peer connection.")
        // A fresh empty queue means candidates that arrive before the descriptions are set are
        // held back, not applied early.
        queuedRemoteCandidates = ArrayList()
        val rtcConfig = RTCConfiguration(iceServers)
        // The configuration uses one bundled transport, required RTCP multiplexing, continual ICE
        // gathering and an ECDSA certificate. It also uses Unified Plan, which the
        // transceiver-based lookup of remote tracks below depends on.
        rtcConfig.bundlePolicy = BundlePolicy.MAXBUNDLE
        rtcConfig.rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE
        rtcConfig.continualGatheringPolicy = ContinualGatheringPolicy.GATHER_CONTINUALLY
        // Use ECDSA encryption.
        rtcConfig.keyType = KeyType.ECDSA
        rtcConfig.sdpSemantics = SdpSemantics.UNIFIED_PLAN

        this.peerConnection = factory?.createPeerConnection(rtcConfig, pcObserver)
        // This side opens the data channel itself, using the label and parameters from
        // peerConnectionParameters.
        this.dataChannel = peerConnection?.createDataChannel(
            "client-data",
            peerConnectionParameters.dataChannelParameters
        )
        this.isInitiator = false

        // Both local tracks are added under the same single stream label.
        val mediaStreamLabels = listOf("ARDAMS")
        val pc = this.peerConnection
        // The audio track is added only when the microphone is not disabled. The video track is
        // always added, even when the capturer is null.
        if (!peerConnectionParameters.disableMic) {
            pc?.addTrack(createAudioTrack(), mediaStreamLabels)
        }
        pc?.addTrack(createVideoTrack(this.mVideoCapturer), mediaStreamLabels)

        // Under Unified Plan, each transceiver's receiver already has its remote track, so remote
        // tracks are picked up here right after addTrack. onAddTrack is left empty.
        pc?.let { p ->
            p.transceivers?.forEach {
                val rt =  it.receiver.track()
                if (rt is VideoTrack){
                    logger.e("find remote video track "+ rt)
                    remoteVideoTrack = rt
                    // The remote video gets the renderVideo state and is attached to every stored
                    // remote sink.
                    rt.setEnabled(renderVideo)
                    val remoteSinksC = this.remoteSinks
                    if (remoteSinksC != null) {
                        for (remoteSink in remoteSinksC) {
                            rt.addSink(remoteSink)
                        }
                    }

                }
                if (rt is AudioTrack){
                    logger.e("find remote audio track "+ rt)
                    remoteAudioTrack = rt
                    // Passing null keeps the stored preference and posts a task that applies it to
                    // this track. That task runs after the current one finishes.
                    setRemoteAudioEnable(null)
                }

            }

        }

        logger.i("Peer connection created. remoteVideoTrack=$remoteVideoTrack")
    }

    /**
     * Teardown order: stop stats, write the dump, dispose the channel, the connection and the
     * sources, then the factory. Only after that does it notify the listener, stop the tracer and
     * shut down the executor, which then rejects new tasks.
     */
    private fun closeInternal() {
        logger.i("Closing peer connection.")

        statsTimer.cancel()
        // A failing dump must not stop the rest of the teardown, so its exceptions are absorbed
        // here.
        runCatching {
            val dumpResult = statsReportUtil.getDumpResult(gson)
            if (dumpResult == null) {
                logger.e("dump error")
            }else{
                statsWriter.writeDump(dumpResult)
            }
        }
        dataChannel?.dispose()
        dataChannel = null
        peerConnection?.dispose()
        peerConnection = null

        logger.i("Closing audio source.")
        audioSource?.dispose()
        audioSource = null
        logger.i("Stopping capture.")

        statsWriter.release()

        logger.i("Closing video source.")
        videoSource?.dispose()
        videoSource = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        localRender = null
        remoteSinks = null
        logger.i("Closing peer connection factory.")
        factory?.dispose()
        factory = null
        logger.i("Closing peer connection done.")
        events.onPeerConnectionClosed()

        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
        executor.shutdown()
    }

    /**
     * The first tick comes after half a period, then one tick per period; with the default 10000
     * ms that is 5000, 15000, 25000 ms. The timer thread only posts to the executor, so getStats
     * runs on the same thread as other work. Timer.schedule throws once the timer has been
     * cancelled, and that failure is logged.
     */
    fun enableStatsEvents(enable: Boolean, periodMs: Long = 10000L) {

        if (enable) {
            runCatching {
                statsTimer.schedule(object : TimerTask() {
                    override fun run() {
                        executor.execute {
                            if (isError) {
                                logger.i("ignore because rtc state error")
                                return@execute
                            }
                            val pc = peerConnection
                            pc?.getStats(statsCallback)
                        }
                    }
                }, periodMs / 2, periodMs)
            }.exceptionOrNull()?.let {
                logger.e("Can not schedule statistics timer", it)
            }
        } else {
            statsTimer.cancel()
        }
    }

    /**
     * Null means reapply the current preference. The field is updated on the caller's thread, but
     * the task reads it only when it runs. For example, calling false and then true in quick
     * succession can make both tasks apply true.
     */
    fun setRemoteAudioEnable(enable: Boolean?) {
        enable?.let {
            enableRemoteAudio = it
        }
        logger.i("setRemoteAudioEnable enter-> $enable/$remoteAudioTrack")
        executor.execute {
            logger.i("setRemoteAudioEnable org=$enable/target=$enableRemoteAudio/$remoteAudioTrack")
            runCatching {
                remoteAudioTrack?.setEnabled(enableRemoteAudio)
            }.exceptionOrNull()?.let {
                logger.e("setRemoteAudioEnable error", it)
            }
        }
    }

    /**
     * The local microphone track gets the same treatment: the latest stored value is applied when
     * the task runs, and a track created later picks it up in createAudioTrack.
     */
    fun setAudioEnabled(enable: Boolean) {
        logger.i("setAudioEnabled enter-> $enable/$localAudioTrack")
        enableAudio = enable
        executor.execute {
            logger.i("setAudioEnabled org=$enable/target=$enableAudio/$localAudioTrack")
            runCatching {
                localAudioTrack?.setEnabled(enableAudio)
            }.exceptionOrNull()?.let {
                logger.e("setAudioEnabled error", it)
            }
        }
    }

    /**
     * Marking this side as initiator sends the following onSetSuccess calls down the offering
     * path. The call does nothing before a connection exists or after an error.
     */
    fun createOffer() {
        logger.i("createOffer enter->")
        executor.execute {
            logger.i("peerConnection =" + (peerConnection != null))
            if (peerConnection != null && !isError) {
                logger.i("PC Create OFFER")
                isInitiator = true
                peerConnection?.createOffer(sdpObserver, sdpMediaConstraints)
            }
        }
    }

    /**
     * On the answering side this must follow setRemoteDescription. Both post to the executor, so
     * calling them in that order keeps the remote description ahead of the answer.
     */
    fun createAnswer() {
        val t1 = System.currentTimeMillis()
        executor.execute {
            if (peerConnection != null && !isError) {
                isInitiator = false
                peerConnection?.createAnswer(sdpObserver, sdpMediaConstraints)
                logger.i("PC create ANSWER " + MediaHelper.run { t1.getTimePrint() })
            }
        }
    }

    /**
     * While the queue exists the candidate is only stored; it is added once drainCandidates runs
     * after the descriptions are set.
     */
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        executor.execute {
            if (peerConnection != null && !isError) {
                if (queuedRemoteCandidates != null) {
                    queuedRemoteCandidates!!.add(candidate)
                } else {
                    peerConnection?.addIceCandidate(candidate)
                }
            }
        }
    }

    /**
     * The string is sent as its UTF-8 bytes in a binary message. Exceptions are absorbed, and
     * nothing is sent before the channel exists.
     */
    fun sendDataMsg(msg: String) {
        executor.execute {
            runCatching {
                val buffer = ByteBuffer.wrap(msg.toByteArray())
                logger.i("send data to $dataChannel / $msg")
                dataChannel?.send(DataChannel.Buffer(buffer, true))
            }
        }
    }

    fun removeRemoteIceCandidates(candidates: Array<IceCandidate?>?) {
        executor.execute {
            if (peerConnection == null || isError) {
                return@execute
            }
            // Drain the queued remote candidates if there is any so that
            // they are processed in the proper order.
            drainCandidates()
            peerConnection?.removeIceCandidates(candidates)
        }
    }

    /**
     * The description is rebuilt with the same type and text before it is handed to the
     * connection.
     */
    fun setRemoteDescription(desc: SessionDescription) {
        val t1 = System.currentTimeMillis()
        executor.execute {
            if (peerConnection == null || isError) {
                return@execute
            }
            val sdp = desc.description
            val newDesc = SessionDescription(desc.type, sdp)
            peerConnection?.setRemoteDescription(sdpObserver, newDesc)
            logger.i("Set remote SDP. " + MediaHelper.run { t1.getTimePrint() })
        }
    }

    /**
     * The message is logged at once, but the listener is told on the executor. isError is set
     * after the first report, so later errors are only logged.
     */
    private fun reportError(errorMessage: String) {
        logger.e("Peerconnection error: $errorMessage")
        executor.execute {
            if (!isError) {
                events.onPeerConnectionError(errorMessage)
                isError = true
            }
        }
    }

    /**
     * With no factory both values stay null. The track starts with the current enableAudio state.
     */
    private fun createAudioTrack(): AudioTrack? {
        audioSource = factory?.createAudioSource(audioConstraints)
        localAudioTrack = factory?.createAudioTrack(AUDIO_TRACK_ID, audioSource)
        logger.i("createAudioTrack $localAudioTrack")
        localAudioTrack?.setEnabled(enableAudio)
        return localAudioTrack
    }

    /**
     * A null capturer counts as not screencast. The capturer is not attached or started here; only
     * the local render sink is added to the track.
     */
    private fun createVideoTrack(capturer: VideoCapturer?): VideoTrack? {
        videoSource = factory?.createVideoSource(capturer?.isScreencast ?: false)
        localVideoTrack = factory?.createVideoTrack(VIDEO_TRACK_ID, videoSource)
        localVideoTrack?.let {
            it.setEnabled(renderVideo)
            it.addSink(localRender)
        }
        return localVideoTrack
    }

    /**
     * Each report is written raw and also folded into statsReportUtil. Any failure in one tick is
     * absorbed, so later ticks still run.
     */
    private val statsCallback = RTCStatsCollectorCallback { report ->
        runCatching {
            logger.i("audioManager isSpeakerphoneOn=>${audioManager.isSpeakerphoneOn}")
            statsWriter.write(report)
            statsReportUtil.updateStats(report)
        }

    }

    /**
     * Adds the buffered candidates in arrival order and then sets the queue to null. From then on
     * addRemoteIceCandidate adds candidates directly, and a second drain does nothing.
     */
    private fun drainCandidates() {
        queuedRemoteCandidates?.let { queueCandidates ->
            logger.i("Add " + queueCandidates.size + " remote candidates")
            for (candidate in queueCandidates) {
                peerConnection?.addIceCandidate(candidate)
            }
            queuedRemoteCandidates = null
        }
    }

    // Implementation detail: observe ICE & stream changes and react accordingly.
    private inner class PCObserver : PeerConnection.Observer  {
        override fun onIceCandidate(candidate: IceCandidate) {
            executor.execute { events.onIceCandidate(candidate) }
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            executor.execute { events.onIceCandidatesRemoved(candidates) }
        }

        override fun onSignalingChange(newState: PeerConnection.SignalingState) {
            logger.i("SignalingState: $newState")
        }

        /**
         * Only CONNECTED, DISCONNECTED and FAILED have an effect; FAILED turns into the sticky
         * error through reportError.
         */
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            executor.execute {
                logger.i("IceConnectionState: $newState")
                when (newState) {
                    PeerConnection.IceConnectionState.CONNECTED -> events.onIceConnected()
                    PeerConnection.IceConnectionState.DISCONNECTED -> events.onIceDisconnected()
                    PeerConnection.IceConnectionState.FAILED -> reportError("ICE connection failed.")
                    else -> {}
                }
            }
        }

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
            executor.execute {
                logger.i("PeerConnectionState: $newState")
                when (newState) {
                    PeerConnection.PeerConnectionState.CONNECTED -> events.onConnected()
                    PeerConnection.PeerConnectionState.DISCONNECTED -> events.onDisconnected()
                    PeerConnection.PeerConnectionState.FAILED -> reportError("DTLS connection failed.")
                    else -> {}
                }
            }
        }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
            logger.i("IceGatheringState: $newState")
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            logger.i("IceConnectionReceiving changed to $receiving")
        }

        /**
         * Only logs the new pair, including each side's media id.
         */
        override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent) {
            val local = event.local
            val localDesc = "local=$local\n${local.sdpMid}"
            val remote = event.remote
            val remoteDesc = "remote=$remote\n${remote.sdpMid}"
            logger.i("Selected candidate pair changed because: \n$localDesc\n$remoteDesc")

        }

        /**
         * Every audio track in the stream becomes the remote audio track, so the last one wins,
         * and the stored preference is reapplied to it. Video tracks are only logged.
         */
        override fun onAddStream(stream: MediaStream) {
            logger.i("onAddStream->$stream")
            for (audioTrack in stream.audioTracks) {
                logger.i("audioTracks->${audioTrack.state()}/$audioTrack")
                remoteAudioTrack = audioTrack
                setRemoteAudioEnable(null)
            }
            for (videoTrack in stream.videoTracks) {
                logger.i("videoTrack->${videoTrack.state()}/$videoTrack")
            }
        }

        override fun onRemoveStream(stream: MediaStream) {
            logger.i("onRemoveStream->$stream")
        }

        /**
         * The listener is called straight from the callback thread, not through the executor.
         */
        override fun onDataChannel(dc: DataChannel) {
            logger.i("New Data channel " + dc.label())
            events.onDataChannel(dc)
        }

        override fun onRenegotiationNeeded() {
            logger.i("onRenegotiationNeeded")
        }

        override fun onAddTrack(receiver: RtpReceiver, streams: Array<MediaStream>) {}
    }

    // Implementation detail: handle offer creation/signaling and answer setting,
    // as well as adding remote ICE candidates once the answer SDP is set.
    private inner class SDPObserver : SdpObserver {
        override fun onCreateSuccess(desc: SessionDescription) {
            // Only one local description is accepted per client; a second one is reported as an
            // error and not applied.
            if (localDescription != null) {
                reportError("Multiple SDP create.")
                return
            }
            val sdp = desc.description
            val newDesc = SessionDescription(desc.type, sdp)
            localDescription = newDesc
            executor.execute {
                if (peerConnection != null && !isError) {
                    logger.i("Set local SDP from " + desc.type)
                    peerConnection?.setLocalDescription(sdpObserver, newDesc)
                }
            }
        }

        /**
         * As offerer, no remote description yet means the local offer was just set and is sent;
         * otherwise the answer was just set and candidates are drained. As answerer, an existing
         * local description means the answer was just set, so it is sent and candidates are
         * drained; otherwise only the remote offer was set.
         */
        override fun onSetSuccess() {
            executor.execute {
                if (peerConnection == null || isError) {
                    return@execute
                }
                if (isInitiator) {
                    // For offering peer connection we first create offer and set
                    // local SDP, then after receiving answer set remote SDP.
                    if (peerConnection!!.getRemoteDescription() == null) {
                        // We've just set our local SDP so time to send it.
                        logger.i("Local SDP set succesfully")
                        events.onLocalDescription(localDescription)
                    } else {
                        // We've just set remote description, so drain remote
                        // and send local ICE candidates.
                        logger.i("Remote SDP set succesfully")
                        drainCandidates()
                    }
                } else {
                    // For answering peer connection we set remote SDP and then
                    // create answer and set local SDP.
                    if (peerConnection!!.getLocalDescription() != null) {
                        // We've just set our local SDP so time to send it, drain
                        // remote and send local ICE candidates.
                        logger.i("Local SDP set succesfully")
                        events.onLocalDescription(localDescription)
                        drainCandidates()
                    } else {
                        // We've just set remote SDP - do nothing for now -
                        // answer will be created soon.
                        logger.i("Remote SDP set succesfully")
                    }
                }
            }
        }

        /**
         * Any failure to create or set a description becomes the sticky error.
         */
        override fun onCreateFailure(error: String) {
            reportError("createSDP error: $error")
        }

        override fun onSetFailure(error: String) {
            reportError("setSDP error: $error")
        }
    }

    /**
     * PRINT_LOG is one mutable flag shared by every instance, and the injected native logger reads
     * it on each message.
     */
    companion object {
        var PRINT_LOG = false // 打印日志
        private const val VIDEO_TRACK_ID = "ARDAMSv0"
        private const val AUDIO_TRACK_ID = "ARDAMSa0"
        private const val VIDEO_CODEC_H264_HIGH = "H264 High"

        private fun createAudioConstraints(): MediaConstraints {
            return MediaConstraints()
        }

        private fun createSdpMediaConstraints(): MediaConstraints {
            val sdpMediaConstraints = MediaConstraints()
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveAudio",
                    "true"
                )
            )
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveVideo",
                    "true"
                )
            )
            return sdpMediaConstraints
        }

        /**
         * The helper is set up with one connection stats key before any report reaches it.
         */
        private fun createStatsReportUtil(): StatsReportUtil {
            val statsReportUtil = StatsReportUtil()
            statsReportUtil.addConnectionStats("RTCA")
            return statsReportUtil
        }

    }
}
