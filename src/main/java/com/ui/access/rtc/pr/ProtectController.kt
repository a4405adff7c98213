/*
 * Plays a protect-type device's live camera stream and runs two-way audio on top of
 * RtcEngineController. setupVideoView hands the PlayerView to setupVideo, which subscribes to
 * initializer.connectionOb and builds a fresh Player from service.playerFactory for every
 * StreamProviderExt emitted, stopping the previous one. playbackListener turns player events into
 * callback reports: first frame, a debounced stop, and AV1 codec failure. It also retries
 * setLocalAudio, which waits until the player is PLAYING. joinRoom opens a websocket signalling
 * connection whose text goes to onExtraMsg and which sendExtraMsgInternal writes to, and release
 * cancels every subscription and stops the players on the main thread.
 */
package com.ui.access.rtc.pr

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaFormat
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvavia.media.UbntLiveMediaStreamPlayer
import com.alvavia.net.ucore.UCoreOutputDataChannel
import com.alvavia.util.Talkback
import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.core.media.AudioType
import com.ui.core.media.BufferingManager
import com.ui.core.media.LiveBufferingManager
import com.ui.core.media.Player
import com.ui.core.media.PlayerException
import com.ui.core.media.UbntLivePlayer
import com.ui.core.models.TalkBackSettings
import com.ui.core.net.video.CameraLens
import com.ui.core.playback.source.UBVUtils
import com.ui.core.util.AspectRatio
import com.ui.core.views.PlayerView
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.data.camera.CameraInfo
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.webrtc.Size
import org.webrtc.VideoFrame

/**
 * Constructor arguments feed the base class, and initializer and service supply the stream
 * connection, player factory and default aspect ratio used below.
 */
@SuppressLint("CheckResult")
class ProtectController(
        context: Context,
        initParam: RtcEngineController.RtcInitParam,
        val rtcDevice: RtcDevice,
        val cameraInfo: CameraInfo,
        private val initializer: IProtectInitializer,
        val service: IProtectService,
        callback: RtcEngineCallback,
) : RtcEngineController(context, initParam, callback) {

    /**
     * Assigned when the live signalling socket opens in setupLiveConnection, written by
     * sendExtraMsgInternal and closed in release.
     */
    var ws: ObservableWebSocket? = null
    /**
     * The identity hash in the logger name tells log lines from concurrent controllers apart.
     */
    override val logger: Logger = LoggerManager.get().getLogger(LOG_MODULE, "ProtectController@" + System.identityHashCode(this))

    /**
     * Subscription to the live signalling connection, disposed and replaced on every
     * setupLiveConnection call.
     */
    private var connectionDispose: Disposable? = null
    private var playerDispose: Disposable? = null
    private var secondPlayerDispose: Disposable? = null
    private var joinRoomDisposable: Disposable? = null
    /**
     * A non-disposed value means a talkback flow is running, and setLocalAudio(true) then starts
     * nothing new.
     */
    private var talkbackDisposable: Disposable? = null
    /**
     * Main player, replaced on every connection emission in setupVideo; read by setLocalAudio,
     * getStats and getTalkbackImpl.
     */
    private var mPlayer: Player? = null
    /**
     * Player for the package lens created by setupSecondPlayer, stopped with the main player in
     * release.
     */
    private var mSecondPlayer: Player? = null
    var playerView: PlayerView? = null
        private set
    var secondPlayerView: PlayerView? = null
        private set
    private var debugView: TextView? = null
    private var prepareOb: Disposable? = null
    /**
     * Written by the player's buffer-level listener and only read for the debug overlay text.
     */
    private var bufferLevel: Long = 0
    private var bufferPercent = 0f

    var videoSize: Size? = null
    /**
     * Starts at 0, and becomes null when the first UBV audio format has no sample-rate key.
     */
    var playoutSampleRate: Int? = 0
    var twoWayAudioSettings: TalkBackSettings? = null
    /**
     * Makes onFirstFrame fire once per player; cleared when a new player is created and when the
     * stop timer fires.
     */
    var firstFrameGet = false
    /**
     * Milliseconds from construction to the first playback position change.
     */
    var firstFrameTime = 0L
    var initTime = 0L
        private set
    /**
     * Pending one-second timer armed by onPlaybackStopped; onPlaybackStarted cancels it.
     */
    var stopCallbackDispose: Disposable? = null

    /**
     * Set from the talkback websocket's state error and rethrown inside the talkback flow on its
     * next data item, so the flow can retry.
     */
    var talkbackDataError: Throwable? = null

    /**
     * initTime is the base for firstFrameTime, and prepareOb is kept so release can cancel the
     * setup work.
     */
    init {
        initTime = SystemClock.elapsedRealtime()
        prepareOb = initializer.setup(initParam, logger, callback)

        val protectDevice = rtcDevice.isProtectDevice
        val disableMic = rtcDevice.disableMic()
        val doorbellCamera = rtcDevice.doorbellCamera()
        val supportCallManager = rtcDevice.supportCallManager()
        logger.i(
                "init enter-> " + rtcDevice + "isProtectDevice=" + protectDevice + "," +
                        "disableMic=" + disableMic + ",doorbellCamera=" + doorbellCamera + "," +
                        "supportCallManager=" + supportCallManager + ","
        )
    }

    /**
     * Listener for the main player only; the package player uses its own listener built in
     * setupSecondPlayer.
     */
    private val playbackListener: Player.PlaybackListener = object : Player.PlaybackListener {
        private fun updateRatio(ratio: AspectRatio?) {
            // Returns early when no ratio could be derived, leaving the view's ratio unchanged.
            ratio?.takeIf { true } ?: return
            playerView?.setAspectRatio(ratio)
            playerView?.requestLayout()
        }

        // Cancelling the stop timer means a stop followed by a restart within one second reports
        // nothing. Audio is re-applied here because setLocalAudio(true) returns early until the
        // player is PLAYING.
        override fun onPlaybackStarted() {
            logger.e("onPlaybackStarted $playerView")
            stopCallbackDispose?.dispose()
            playerView?.center()
            setLocalAudio(initParam.enableLocalAudio)
            mCallback?.onPlaybackStarted()
        }

        override fun onMediaSteamFirstFrame(videoFrame: VideoFrame) {
            // Rotated dimensions are used, so a 1920x1080 frame rotated by 90 degrees yields a
            // 1080x1920 portrait ratio.
            val ratio = AspectRatio.byWidthAndHeight(videoFrame.rotatedWidth, videoFrame.rotatedHeight)
            videoSize = Size(videoFrame.rotatedWidth, videoFrame.rotatedHeight)
            logger.i("ratio=$ratio, videoFrame=$videoFrame")
            updateRatio(ratio)
        }

        override fun onUbvFirstFrame(videoFormat: MediaFormat?, audioFormat: MediaFormat?) {
            audioFormat?.let {
                // getInteger throws when the key is absent, so runCatching stores null instead of
                // failing the callback.
                playoutSampleRate = runCatching {
                    audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                }.getOrNull()
            }
            videoFormat?.let {
                val width = videoFormat.getInteger(MediaFormat.KEY_WIDTH)
                val height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT)
                val ratio = AspectRatio.byWidthAndHeight(width, height)
                videoSize = Size(width, height)
                updateRatio(ratio)
            }
            logger.i("videoSize=$videoSize, playoutSampleRate=$playoutSampleRate")
            // Loads the talkback settings once the first UBV frame shows the stream is live.
            cacheAudioSetting()
        }

        override fun onPlaybackStopped() {
            logger.e("onPlaybackStopped firstFrameGet=$firstFrameGet")
            stopCallbackDispose?.dispose()
            // Observable.timer runs on RxJava's computation scheduler, so the ERROR_PLAY_STOP
            // report arrives off the main thread one second after the stop.
            stopCallbackDispose = Observable.timer(1, TimeUnit.SECONDS)
                    .doOnNext {
                        logger.e("invoke ERROR_PLAY_STOP event firstFrameGet=$firstFrameGet")
                        firstFrameGet = false
                        mCallback?.onBusinessInfo("ERROR_PLAY_STOP")
                    }
                    .subscribe()
        }

        override fun onBuffering() {
            logger.e("onBuffering")
        }

        override fun onPlaybackResumed() {
            logger.e("onPlaybackResumed")
        }

        override fun onPlaybackPaused() {
            logger.e("onPlaybackPaused")
        }

        // Walks the whole cause chain; the first AV1Exception found anywhere reports
        // ERROR_AV1_CODEC once, and all other errors are only logged.
        override fun onError(message: String, exception: PlayerException) {
            logger.e("onError($message)", exception)
            var cause: Throwable? = exception
            while (cause != null) {
                if (cause is UBVUtils.AV1Exception) {
                    logger.i("AV1Exception")
                    mCallback?.onBusinessInfo("ERROR_AV1_CODEC")
                    break
                }
                cause = cause.cause
            }
        }

        // The first position change counts as the first frame: init at 10000 ms and first position
        // at 11500 ms gives firstFrameTime 1500.
        override fun onPlaybackPositionChanged(playbackPositionInMillis: Long) {
            if (!firstFrameGet) {
                firstFrameTime = SystemClock.elapsedRealtime() - initTime
                logger.i("onPlaybackPositionChanged")
                mCallback?.onFirstFrame()
                firstFrameGet = true
            }
            // In debug mode the overlay text is refreshed on every position change.
            if (!initParam.debug) return
            debugView?.text = getStats()
        }
    }

    /**
     * Returns an empty string while no player exists; otherwise it combines the player's
     * statistics with the buffer, size and timing fields above.
     */
    private fun getStats(): String {
        val player: Player = mPlayer ?: return ""
        val stats = player.playbackStats
        return StringBuilder()
                .append("Bitrate: ${stats.bitrate} kbps\n")
                .append("Average bitrate: ${stats.averageBitrate} kbps\n")
                .append("Initial buffering: ${formatMillis(stats.initialBufferingTime)}\n")
                .append("Lag length: ${formatMillis(stats.totalBufferingTime)}\n")
                .append("Play length: ${formatMillis(stats.totalPlaybackTime)}\n")
                .append("Delay: ${formatMillis(stats.wallClockDelay)}\n")
                .append("Buffer: ${formatMillis(stats.bufferLevel)}\n")
                .append("Stream Type: ${if (player is UbntLiveMediaStreamPlayer) "MediaStream" else "UBV DataChannel"}\n")
                .append("Buffer Level: $bufferLevel/$bufferPercent\n")
                .append("Video Size: $videoSize\n")
                .append("First Frame Time: $firstFrameTime\n")
                .append("Debug: ${player.debugString()},force=${player.forceStreamQuality}\n")
                .append("playoutSampling=$playoutSampleRate, talkbackTarget=${twoWayAudioSettings?.samplingRate}")
                .toString()
    }

    /**
     * Under 60 s, durations print as zero-padded seconds, so 1500 becomes "01.500 s", using the
     * default locale. Longer values print as mm:ss, so 90000 becomes "01:30", or as hh:mm:ss once
     * hours > 0, so 3725000 becomes "01:02:05". Negative values take the first branch.
     */
    fun formatMillis(durationMillis: Long): String {
        if (durationMillis < 60 * DateUtils.SECOND_IN_MILLIS) {
            return String.format("%06.3f s", durationMillis / DateUtils.SECOND_IN_MILLIS.toFloat())
        }
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % TimeUnit.MINUTES.toSeconds(1)
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    override val type: RTCType = RTCType.PROTECT

    /**
     * The ratio from service is only a starting value until the first frame supplies the real one.
     * All three gesture switches follow initParam.supportGesture.
     */
    override fun createVideoView(isCorp: Boolean): View {
        val ratio = service.getRatio(rtcDevice)
        logger.i("createVideoView isCorp=$isCorp, ratio=$ratio")
        playerView = PlayerView(context)
        playerView?.run {
            setKeepScreenOn(false)
            setGestureListenerEnabled(initParam.supportGesture)
            setScaleEnabled(initParam.supportGesture)
            setScrollEnabled(initParam.supportGesture)
            setAspectRatio(ratio)
            setCorp(isCorp)
        }
        return playerView!!
    }

    /**
     * The base class's view must be a PlayerView or the cast throws. In debug mode the red overlay
     * TextView is reused and moved only when its parent differs from this container.
     */
    override fun setupVideoView(parent: FrameLayout, videoView: View?, isCorp: Boolean): View {
        val view = super.setupVideoView(parent, videoView, isCorp)
        setupVideo(view as PlayerView)
        if (initParam.debug) {
            val textView = debugView ?: TextView(parent.context)
            if (textView.parent != parent) {
                (textView.parent as? ViewGroup)?.removeView(textView)
                with(textView) {
                    setTextColor(0xffff0000.toInt())
                    parent.addView(this)
                    // addView without parameters gives the child the FrameLayout's default
                    // LayoutParams, so this cast holds.
                    val lp = layoutParams
                    (lp as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                }
                debugView = textView
            }
        }
        return view
    }

    @SuppressLint("CheckResult")
    fun setupVideo(playerView: PlayerView) {
        logger.i("setupVideo enter-> oldPlayer=$mPlayer")
        mPlayer?.stop()
        playerDispose?.dispose()
        playerDispose = initializer.connectionOb
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { streamProvider: StreamProviderExt ->
                    val player: Player = service.playerFactory.create(
                            streamProvider,
                            rtcDevice.fetchId(),
                            rtcDevice.fetchType(),
                            cameraInfo.supportsAdaptiveLiveStream(),
                            playerView,
                            AudioType.VOICE_COMMUNICATION,
                            true,
                            playbackListener,
                            CameraLens.DEFAULT,
                            rtcDevice.forceStreamQuality(streamProvider.currentStreamQuality),
                            null,
                            if (rtcDevice.supportCallManager()) ZERO_LATENCY else null
                    ) { // onUnRecoverableError
                        release()
                        logger.e("onUnRecoverableError")
                    }
                    player.setOnBufferLevelListener { receivedBytes, bufferPercent ->
                        bufferLevel = receivedBytes
                        this@ProtectController.bufferPercent = bufferPercent
                    }
                    // Cleared so the new player reports its own first frame and firstFrameTime.
                    firstFrameGet = false
                    logger.i("update Player $mPlayer ==> $player")
                    // The old player stops before the new one plays, and mPlayer is assigned
                    // before the audio calls below so they act on the new player.
                    mPlayer?.stop()
                    player.play()
                    mPlayer = player
                    // callback first audio stat
                    setLocalAudio(initParam.enableLocalAudio)
                    setRemoteAudio(initParam.enableRemoteAudio)
                    mCallback?.onRemoteJoined("")
                }.subscribe({
                    logger.i("setupVideo_result")
                }, {
                    logger.i(it, "setupVideo_error")
                })
    }

    /**
     * The snapshot stays visible until the package stream's first position change, which then
     * shows parent and hides the snapshot. The ratio defaults to 4:3 until a first frame gives the
     * real one.
     */
    fun setupSecondPlayer(wrapper: ViewGroup, parent: ViewGroup, snapshotView: ImageView, ratio: AspectRatio?) {
        snapshotView.visibility = View.VISIBLE
        val secondView = PlayerView(context).apply {
            setGestureListenerEnabled(false)
            setScaleEnabled(false)
            setScrollEnabled(false)
            setAspectRatio(ratio ?: AspectRatio.H4_3)
        }
        secondPlayerView = secondView
        // Cancels the previous emission handler so only the newest subscription builds package
        // players.
        secondPlayerDispose?.dispose()
        secondPlayerDispose = initializer.connectionOb
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { streamProvider: StreamProviderExt ->
                    logger.i("setupSecondPlayer streamProvider")
                    // A new listener per emission, so packageFirstFrame resets for each package
                    // player.
                    val firstFrameDispose = object : Player.PlaybackListener {
                        var packageFirstFrame = false

                        private fun updateRatio(ratio: AspectRatio?) {
                            ratio?.takeIf { true } ?: return
                            secondView.setAspectRatio(ratio)
                            with(wrapper) {
                                // wrapper must sit in a ConstraintLayout; its dimension ratio is
                                // updated so the container follows the stream's shape.
                                val lp = layoutParams as ConstraintLayout.LayoutParams
                                lp.dimensionRatio = ratio.constraintRatioHeight
                                layoutParams = lp
                            }
                            secondView.requestLayout()
                        }

                        override fun onPlaybackStarted() {
                            logger.i("package onPlaybackStarted")
                        }

                        override fun onBuffering() {
                            logger.i("package onBuffering")
                        }

                        override fun onMediaSteamFirstFrame(videoFrame: VideoFrame) {
                            val ratio = AspectRatio.byWidthAndHeight(videoFrame.rotatedWidth, videoFrame.rotatedHeight)
                            logger.i("package ratio=$ratio, videoFrame=$videoFrame")
                            updateRatio(ratio)
                        }

                        override fun onUbvFirstFrame(videoFormat: MediaFormat?, audioFormat: MediaFormat?) {
                            videoFormat?.let {
                                val width = videoFormat.getInteger(MediaFormat.KEY_WIDTH)
                                val height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT)
                                val ratio = AspectRatio.byWidthAndHeight(width, height)
                                logger.i("package ratio=$ratio, format=$videoFormat")
                                updateRatio(ratio)
                            }
                        }

                        override fun onPlaybackResumed() {
                            logger.i("package onPlaybackResumed")
                        }

                        override fun onPlaybackStopped() {
                            logger.i("package onPlaybackStopped")
                        }

                        override fun onPlaybackPaused() {
                            logger.i("package onPlaybackPaused")
                        }

                        override fun onError(message: String, exception: PlayerException) {
                            logger.i("package onError $message/${exception.message}")
                        }

                        override fun onPlaybackPositionChanged(playbackPositionInMillis: Long) {
                            if (!packageFirstFrame) {
                                logger.i("package onPlaybackPositionChanged $playbackPositionInMillis")
                                parent.visibility = View.VISIBLE
                                snapshotView.visibility = View.GONE
                                packageFirstFrame = true
                            }
                        }
                    }
                    // Adding a view that already has a parent throws, so the view is added only on
                    // the first emission.
                    if (secondView.parent == null) {
                        parent.addView(secondView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                    }
                    val package_player: Player = service.playerFactory.create(
                            streamProvider,
                            rtcDevice.fetchId(),
                            rtcDevice.fetchType(),
                            cameraInfo.supportsAdaptiveLiveStream(),
                            secondView,
                            AudioType.VOICE_COMMUNICATION,
                            false,
                            firstFrameDispose,
                            CameraLens.PACKAGE, null, null, null
                    ) {
                        logger.e("package onUnRecoverableError")
                    }
                    // The previous package player is stopped before the new one is stored and
                    // started.
                    mSecondPlayer?.stop()
                    mSecondPlayer = package_player
                    package_player.play()
                }.subscribe({
                    logger.i("setupSecondPlayer_result")
                }, {
                    logger.i(it, "setupSecondPlayer_error")
                })
    }

    /**
     * Views that are not PlayerView are ignored apart from logging.
     */
    override fun setScaleMode(view: View, isCorp: Boolean) {
        val pv = view as? PlayerView
        logger.i("setScaleMode $pv $isCorp")
        pv?.setCorp(isCorp)
    }

    /**
     * onConnecting is reported even when the device lacks call-manager support and no connection
     * is opened. Otherwise each provider emission opens the signalling connection on the io
     * scheduler, and errors go to onConnectFailure.
     */
    override fun joinRoom(channelName: String?, token: String?) {
        logger.i("joinRoom enter->")
        mCallback?.onConnecting()
        if (!rtcDevice.supportCallManager()) return
        joinRoomDisposable = initializer.connectionOb.subscribeOn(Schedulers.io())
                .doOnNext { setupLiveConnection(it, channelName) }
                .subscribe({
                    logger.i("joinRoom onSubscribe")
                }) { e: Throwable ->
                    mCallback?.onConnectFailure(e)
                    logger.e(e, "joinRoom sub error")
                }
    }

    /**
     * Storing the flag lets setupVideo re-apply it to later players; enable=false mutes the
     * current player.
     */
    override fun setRemoteAudio(enable: Boolean) {
        logger.i("setRemoteAudio $enable")
        initParam.enableRemoteAudio = enable
        mPlayer?.mute(!enable)
        mCallback?.onRemoteAudioChange("", enable)
    }

    /**
     * The three early returns on the enable path skip onLocalAudioChange. The talkback flow takes
     * the first provider, starts a Talkback and passes each audio item to audioCallback. A stored
     * websocket error is thrown on the next item. The retry counter starts at 1, so IOExceptions
     * are retried at counts 1 and 2 and the third ends the flow. Each retry resubscribes upstream
     * and builds a new Talkback.
     */
    override fun setLocalAudio(enable: Boolean) {
        logger.i("setLocalAudio enter-> $enable, $talkback/${initializer.connectionOb.value}")
        initParam.enableLocalAudio = enable
        if (enable) {
            if (mPlayer?.playerState != Player.PlayerState.PLAYING) {
                logger.i("waiting for play start: $mPlayer/${mPlayer?.playerState}")
                return
            }
            // A live talkbackDisposable means talkback is already running, so repeated enable
            // calls start nothing new.
            if (talkbackDisposable?.isDisposed == false) return
            talkbackDataError = null
            if (mCallback == null) {
                logger.i("controller has releases(callback)")
                return
            }
            talkbackDisposable = initializer.connectionOb
                    .firstOrError()
                    .flatMapPublisher {
                        getTalkbackImpl(rtcDevice.fetchId(), it).start()
                    }.doOnNext {
                        initParam.audioCallback?.onData(it)
                        talkbackDataError?.run {
                            talkbackDataError = null
                            throw this
                        }
                    }.retry { time, throwable ->
                        val reTry = throwable is IOException
                        logger.i("Talkback retry enter-> count=$time io=$reTry")
                        reTry && time < 3
                    }.subscribe({
                    }) {
                        logger.i(it, "Talkback error")
                    }
        } else {
            // Disabling stops the talkback flow and the websocket state watcher.
            talkbackDisposable?.dispose()
            talkbackDisposable = null
            errorStateDispose?.dispose()
            errorStateDispose = null
            talkback = null
        }
        mCallback?.onLocalAudioChange(enable)
    }

    /**
     * Websocket state subscription captured when the talkback channel opens; disposed when local
     * audio is disabled.
     */
    var errorStateDispose: Disposable? = null
    private var talkback: Talkback? = null

    /**
     * A MediaStream player gets MediaStreamImpl. Any other player gets Impl, whose channel
     * callback watches the websocket state when the channel is a UCoreOutputDataChannel.
     */
    @SuppressLint("CheckResult")
    fun getTalkbackImpl(cameraId: String, controllerClient: StreamProviderExt): Talkback =
            if (mPlayer is UbntLiveMediaStreamPlayer) {
                Talkback.MediaStreamImpl(cameraId, controllerClient)
            } else {
                Talkback.Impl(controllerClient, this@ProtectController, cameraId) { channel ->
                    (channel as? UCoreOutputDataChannel)?.socket?.let { webSocket ->
                        logger.i("Talkback ObservableWebSocket $webSocket")
                        webSocket.state().doOnSubscribe {
                            errorStateDispose = it
                        }.doOnError {
                            // The error is only recorded here; the talkback flow in setLocalAudio
                            // throws it on its next data item.
                            talkbackDataError = it
                            logger.i("Talkback State Error (${it.message})")
                        }.subscribe({},
                                { logger.i("Talkback ObservableWebSocket error $it") }
                        )
                    }
                }
            }

    /**
     * A null Single leaves any existing connection in place. Otherwise the previous connection is
     * disposed, ws is set when the socket opens, and each binary frame is decoded as UTF-8 for
     * onExtraMsg. Errors are only logged.
     */
    fun setupLiveConnection(client: StreamProviderExt, channelName: String?) {
        val singling: Single<ObservableWebSocket>? = initializer.openLiveConnection(client, channelName)
        singling ?: return
        connectionDispose?.dispose()
        connectionDispose = singling.subscribeOn(Schedulers.io())
                .flatMapPublisher { webSocket: ObservableWebSocket ->
                    ws = webSocket
                    webSocket.data()
                }.doOnError {
                    logger.e("singling loss", it)
                }.subscribe({ byteBuffer: ByteBuffer ->
                    val str: String = StandardCharsets.UTF_8.decode(byteBuffer).toString()
                    onExtraMsg(str)
                }, { e: Throwable ->
                    logger.e(e, "LiveConnection_Error")
                }) {
                    logger.i("LiveConnection_Complete")
                }
    }

    /**
     * Does nothing while no socket is open; send failures are caught and logged.
     */
    override fun sendExtraMsgInternal(message: String) {
        runCatching { ws?.send(message) }.onFailure { logger.e(it, "send ext msg error") }
    }

    /**
     * Loads two-way audio settings from the first provider on the io scheduler; this method only
     * logs the outcome.
     */
    @SuppressLint("CheckResult")
    fun cacheAudioSetting() {
        initializer.connectionOb.firstOrError()
                .subscribeOn(Schedulers.io())
                .flatMap { Talkback.Impl.loadTwoWayAudioSettings(it, this@ProtectController) }
                .subscribe({ logger.i("cacheAudioSetting succeed") }) { logger.i("cacheAudioSetting onError", it) }
    }

    /**
     * All subscriptions are cancelled and the socket closed before talkback is turned off. The
     * player is muted at once because the stop runs later on the main thread.
     */
    override fun release() {
        super.release()
        logger.i("release enter-> $mPlayer")
        prepareOb?.dispose()
        playerDispose?.dispose()
        playerDispose = null
        secondPlayerDispose?.dispose()
        secondPlayerDispose = null
        connectionDispose?.dispose()
        connectionDispose = null
        joinRoomDisposable?.dispose()
        joinRoomDisposable = null
        stopCallbackDispose?.dispose()
        stopCallbackDispose = null
        // Dropping view references keeps this controller from holding on to the layout.
        debugView = null
        playerView = null
        secondPlayerView = null
        ws?.close()
        ws = null
        setLocalAudio(false)
        mPlayer?.mute(true)
        if (mPlayer != null) {
            // Stopping happens on the main thread; both player fields are cleared inside the same
            // block after their stop calls.
            Completable.fromCallable {
                mPlayer?.stop()
                mPlayer = null
                mSecondPlayer?.stop()
                mSecondPlayer = null
                Unit
            }.subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        logger.i("player_stop_done")
                    }) { logger.e(it, "player_stop_error") }
        }
    }

    /**
     * A nested class, not an inner one, so bufferLevel here is the BufferingManager field, not the
     * controller's. Above 200 it asks to drop the buffer to 0; otherwise it returns -1, and
     * reading is always allowed.
     */
    class ZeroBufferingManager : BufferingManager(), LiveBufferingManager {
        override fun shouldDropBufferToLevel(): Long {
            // Once the buffer level exceeds 200, drain it back to 0
            if (bufferLevel > 200) return 0L
            return -1L
        }

        override fun controlRead() {
            readAllowed = true
        }
    }

    companion object {
        /**
         * Passed to the player factory for call-manager devices in setupVideo.
         */
        private val ZERO_LATENCY = UbntLivePlayer.PlaybackLatency.Zero
    }
}
