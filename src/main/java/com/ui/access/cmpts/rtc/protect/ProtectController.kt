/*
 * Shows a camera's live video and carries its talkback and data messages as an
 * RtcEngineController. At construction the initializer's setup callback builds the player on a
 * single shared PlayerView, whose aspect ratio comes from the camera's features. joinRoom waits on
 * the initializer's connection stream, then starts playback, re-applies the audio flags and opens
 * a live web-socket connection whose messages become extra messages. Talkback starts from
 * setLocalAudio only once the player reports PLAYING. release tears down every subscription, the
 * socket, talkback and the player, and is also reached from stream errors, playback stop and
 * unrecoverable player errors.
 */
package com.ui.access.cmpts.rtc.protect

import android.content.Context
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.protect.media.AudioType
import com.ui.access.cmpts.rtc.protect.media.Player
import com.ui.access.cmpts.rtc.protect.media.PlayerException
import com.ui.access.cmpts.rtc.protect.media.UbntLiveMediaStreamPlayer
import com.ui.access.cmpts.rtc.protect.media.UbntLivePlayer
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.util.AspectRatio
import com.ui.access.cmpts.rtc.protect.util.talkback.Talkback
import com.ui.access.cmpts.rtc.protect.views.PlayerView
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.data.camera.CameraFeature
import com.privovio.data.camera.CameraInfo
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

class ProtectController(
    context: Context,
    initParam: RtcEngineController.RtcInitParam,
    val rtcDevice: RtcDevice,
    val cameraInfo: CameraInfo,
    private val initializer: IProtectInitializer,
    val service: IProtectService
) : RtcEngineController(context, initParam) {
    /**
     * The identity hash in the tag lets log lines from several controllers be told apart.
     */
    private val logger = LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "ProtectController@${System.identityHashCode(this)}")

    /**
     * Subscription returned by the initializer's setup; release disposes it.
     */
    private var prepareOb: Disposable? = null

    /**
     * Non-null only between a live connection emitting its socket and the next teardown;
     * isDataChannelEnable reports exactly this.
     */
    private var ws: ObservableWebSocket? = null
    private var connectionDispose: Disposable? = null
    private var joinRoomDisposable: Disposable? = null

    /**
     * Stays null until the setup callback runs, or if the factory returns null, so every use goes
     * through a safe call.
     */
    private var mPlayer: Player? = null

    private var debugView: TextView? = null
    /**
     * Features are checked in order 4:3, 3:4, 1:1, so a camera reporting both 4:3 and 1:1 gets
     * 4:3; with none of them it falls back to 16:9.
     */
    private val playerView = PlayerView(context).apply {
        when {
            cameraInfo.supportsFeature(CameraFeature.ASPECT_RATIO_4_3) -> { this.setAspectRatio(AspectRatio.H4_3) }
            cameraInfo.supportsFeature(CameraFeature.ASPECT_RATIO_3_4) -> { this.setAspectRatio(AspectRatio.H3_4) }
            cameraInfo.supportsFeature(CameraFeature.ASPECT_RATIO_1_1) -> { this.setAspectRatio(AspectRatio.H1_1) }
            else -> this.setAspectRatio(AspectRatio.H16_9)
        }
    }

    init {
        // The player exists only after this callback fires, so play, mute and stats called earlier
        // do nothing.
        prepareOb = initializer.setup(initParam, logger) { ok ->
            logger.i("setup player")

            // Protect devices keep the player's default latency, others play with zero latency
            val latency = if (rtcDevice.isProtectDevice) null else UbntLivePlayer.PlaybackLatency.Zero

            // The lambda near the end of the argument list handles unrecoverable player errors by
            // releasing the whole controller.
            mPlayer = service.playerFactory.create(
                service,
                ok.liveStreamController,
                rtcDevice.fetchId(),
                rtcDevice.fetchType(),
                cameraInfo.supportsAdaptiveLiveStream(),
                playerView,
                AudioType.VOICE_COMMUNICATION,
                true,
                playbackListener,
                CameraLens.DEFAULT,
                null,
                null,
                latency,
                { release().also { logger.e("onUnRecoverableError") } },
                logger
            )?.apply {
                // Stores the latest buffer figures, which are only read by getStats for the debug
                // overlay.
                setOnBufferLevelListener { level, percent -> bufferLevel = level; bufferPercent = percent }
            }
        }
    }

    /**
     * Hands back the same PlayerView on every call; only its crop mode changes.
     */
    override fun createVideoView(isCorp: Boolean): View = playerView.also {
        logger.i("createVideoView isCorp = $isCorp")
        it.setCorp(isCorp)
    }

    override fun setupVideoView(parent: FrameLayout, view: View?, isCorp: Boolean): View {
        val v: View = super.setupVideoView(parent, view, isCorp)
        // The debug TextView is reused and detached from any previous parent first, because
        // Android refuses to add a view that already has a parent.
        if (initParam.debug) {
            val textView = debugView ?: TextView(parent.context)
            (textView.parent as? ViewGroup)?.removeView(textView)
            textView.setTextColor(android.graphics.Color.RED)
            parent.addView(textView)
            // The cast holds because addView on the FrameLayout parent gives the child FrameLayout
            // layout params.
            val lp = textView.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.CENTER_VERTICAL
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.layoutParams = lp
            debugView = textView
        }
        return v
    }

    override fun getType(): RTCType = RTCType.PROTECT

    override fun getLogger(): Logger {
        return logger
    }

    override fun joinRoom(channel: String?, token: String?) {
        logger.i("joinRoom enter->")
        mCallback?.onConnecting()
        // Each emission of the connection stream reports the remote as joined, starts playback and
        // opens a live connection for the given channel; an error in the stream is reported as a
        // connect failure.
        joinRoomDisposable = initializer.connectionOb
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mCallback?.onRemoteJoined("")
                joinRoomInternal()
                setupLiveConnection(it, channel)
            }
            .subscribe({
                logger.i("joinRoom onSubscribe")
            }, {
                mCallback?.onConnectFailure(it)
                logger.e(it, "joinRoom sub error")
            })
    }

    /**
     * Audio flags are re-applied after play; setLocalAudio returns early until the player is
     * PLAYING, so talkback usually begins from onPlaybackStarted instead.
     */
    fun joinRoomInternal() {
        logger.i("joinRoomInternal enter-> ")
        mPlayer?.play()
        setLocalAudio(initParam.enableLocalAudio)
        setRemoteAudio(initParam.enableRemoteAudio)
    }

    fun setWs(ws: ObservableWebSocket?) {
        this.ws = ws
    }

    fun setupLiveConnection(bundle: IProtectInitializer.ProtectBundle, channel: String?) {
        // When no live connection can be opened, any existing connection and socket are left as
        // they are.
        val liveConnectionOb = initializer.openLiveConnection(bundle, channel) ?: return

        // The previous subscription and socket are closed before subscribing again, so at most one
        // socket stays open.
        connectionDispose?.dispose()
        ws?.close()
        ws = null

        // The emitted socket is stored and its data stream followed; each item's array is decoded
        // as UTF-8 and passed to onExtraMsg. A stream error releases the whole controller before
        // it is logged.
        connectionDispose = liveConnectionOb
            .subscribeOn(Schedulers.io())
            .flatMapPublisher {
                setWs(it)
                onDataChannelStateChange()
                it.data()
            }
            .doOnError {
                release()
            }
            .subscribe({
                onExtraMsg(it.array().toString(Charsets.UTF_8))
            }, {
                logger.e(it, "LiveConnection_Error")
            }, {
                logger.i("LiveConnection_Complete")
            })
    }

    override fun isDataChannelEnable(): Boolean {
        return ws != null
    }

    /**
     * Send failures are logged and swallowed; with no socket nothing is sent.
     */
    override fun sendExtraMsgInternal(msg: String) {
        val result = runCatching {
            ws?.send(msg)
        }
        result.exceptionOrNull()?.let {
            logger.e(it, "send ext msg error")
        }
    }

    /**
     * Views other than PlayerView are ignored.
     */
    override fun setScaleMode(view: View, isCorp: Boolean) {
        var pv: PlayerView? = null
        if (view is PlayerView) pv = view
        logger.i("setScaleMode $pv $isCorp")
        pv?.setCorp(isCorp)
    }

    override fun setRemoteAudio(enable: Boolean) {
        logger.i("setRemoteAudio $enable")
        // Stored so joinRoomInternal can re-apply it later; the player is muted when remote audio
        // is disabled.
        initParam.enableRemoteAudio = enable
        mPlayer?.mute(!enable)
        mCallback?.onRemoteAudioChange("", enable)
    }

    private var talkbackDisposable: Disposable? = null
    private var talkback: Talkback? = null

    override fun setLocalAudio(enable: Boolean) {
        logger.i("setLocalAudio enter-> $enable, $talkback/${initializer.connectionOb?.value}")
        // The flag is saved before the PLAYING check so a later onPlaybackStarted applies the
        // requested state.
        initParam.enableLocalAudio = enable

        if (mPlayer?.playerState != Player.PlayerState.PLAYING) return logger.i("waiting for play start")

        mCallback?.onLocalAudioChange(enable)
        if (enable) {
            // An active subscription means talkback is already streaming, so a second enable
            // must not open another one.
            if (talkbackDisposable?.isDisposed == false) return
            // Takes the first connection bundle, starts a talkback stream for this camera and
            // forwards every emitted item to the audio callback; errors are only logged.
            talkbackDisposable = initializer.connectionOb
                .firstOrError()
                .flatMapPublisher {
                    getTalkbackImpl(rtcDevice.fetchId(), it.liveStreamController).start()
                }
                .doOnNext { initParam.audioCallback?.onData(it) }
                .subscribe({
                }, {
                    logger.i(it, "talk_back_error")
                })
        } else {
            // Disabling disposes the stream, which lets a later enable open a new one.
            talkbackDisposable?.dispose()
            talkbackDisposable = null
            talkback = null
        }
    }

    /**
     * The player type picks the implementation; note the two constructors take the camera id and
     * controller in opposite order.
     */
    fun getTalkbackImpl(cameraId: String, controllerClient: LiveStreamController): Talkback = if (mPlayer is UbntLiveMediaStreamPlayer) {
        Talkback.MediaStreamImpl(cameraId, controllerClient)
    } else {
        Talkback.Impl(controllerClient, cameraId)
    }

    private val playbackListener: Player.PlaybackListener = object : Player.PlaybackListener {
        override fun onPlaybackStarted() {
            logger.e("onPlaybackStarted")
            // Runs the talkback setup that setLocalAudio skipped while playback had not started.
            playerView.center()
            mCallback?.onFirstFrame()
            setLocalAudio(initParam.enableLocalAudio)
        }

        override fun onPlaybackStopped() {
            logger.e("onPlaybackStopped")
            // Stopped playback ends the session and releases every resource.
            release()
        }

        override fun onPlaybackPositionChanged(positionMs: Long) {
            // Stats text is rebuilt on every position update, but only in debug mode.
            if (!initParam.debug) return

            debugView?.let {
                it.text = getStats()
            }
        }

        override fun onPlaybackResumed() {
            logger.e("onPlaybackResumed")
        }

        override fun onBuffering() {
            logger.e("onBuffering")
        }

        override fun onError(exception: PlayerException) {
            logger.e("onError")
        }
    }

    override fun release() {
        super.release()
        logger.i("release enter->")
        prepareOb?.dispose()
        connectionDispose?.dispose()
        connectionDispose = null
        joinRoomDisposable?.dispose()
        joinRoomDisposable = null
        debugView = null
        ws?.close()
        ws = null
        // Records local audio as off and disposes the talkback subscription, which setLocalAudio
        // skips when the player no longer reports PLAYING.
        setLocalAudio(false)
        talkbackDisposable?.dispose()
        talkbackDisposable = null
        talkback = null
        // Muting comes before the asynchronous stop, so audio ends at once.
        mPlayer?.mute(true)
        if (mPlayer != null) {
            // stop runs on the main thread; if the player became null in between, the thrown
            // exception ends up in the error log.
            Completable.create {
                mPlayer?.stop() ?: throw Exception("null player")
                it.onComplete()
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    logger.i("player_stop_done")
                }, {
                    logger.e(it, "player_stop_error")
                })
        }
    }

    /**
     * Written by the buffer-level listener, shown as level/percent in the stats text.
     */
    private var bufferLevel: Long = 0
    private var bufferPercent: Float = 0.0f

    /**
     * Gives an empty string when no player exists.
     */
    private fun getStats(): String =

        mPlayer?.let {
            val stats = it.playbackStats
            val builder = StringBuilder()
                .append("Bitrate: ${stats.bitrate} kbps\n")
                .append("Average bitrate: ${stats.averageBitrate} kbps\n")
                .append("Initial buffering: ${formatMillis(stats.initialBufferingTime)}\n")
                .append("Lag length: ${formatMillis(stats.totalBufferingTime)}\n")
                .append("Play length: ${formatMillis(stats.totalPlaybackTime)}\n")
                .append("Delay: ${formatMillis(stats.wallClockDelay)}\n")
                .append("Buffer: ${formatMillis(stats.bufferLevel)}\n")
                .append("Stream Type: ${if (it is UbntLiveMediaStreamPlayer) "MediaStream" else "UBV DataChannel"}\n")
                .append("Buffer Level: ${bufferLevel}/${bufferPercent}\n")
                .append("Debug: ${it.debugString()}\n")

            builder.toString()
        } ?: ""

    fun formatMillis(millis: Long): String {
        // Under a minute the value is shown in seconds with three decimals and default-locale
        // formatting, e.g. 1500 gives "01.500 s". Otherwise 90000 gives "01:30", and 3725000 gives
        // 1 h, 62 % 60 = 2 min, 3725 % 60 = 5 s, so "01:02:05".
        return if (millis < DateUtils.MINUTE_IN_MILLIS) {
            String.format("%06.3f s", millis.toFloat() / DateUtils.SECOND_IN_MILLIS)
        } else {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = (TimeUnit.MILLISECONDS.toSeconds(millis) % 60)
            if (hours > 0) {
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }
        }
    }
}
