package com.ui.access.cmpts.rtc.protect.net.video

import com.alvavia.media.formats.ubv.Parser
import com.ui.access.cmpts.rtc.protect.android.playback.source.ParserCallbacksWrapper
import com.ui.access.cmpts.rtc.protect.net.ucore.UCoreLiveVideoStream
import com.ui.access.cmpts.rtc.protect.util.AutoClosableUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * A class that manages the underlying [UbvVideoStream] and its [ParserCallbacksWrapper] to feed data to.
 */
class AdvancedVideoStream(ubvVideoStreamProvider: Single<UbvVideoStream>) : UbvVideoStream.Observer {

    /**
     * The stream id of the underlying [UCoreLiveVideoStream]
     */
    var streamId: String? = null
        private set

    private var currentUbvVideoStream: UbvVideoStream? = null

    private val parser: Parser = Parser.getInstance()
    val parserCallbacksWrapper = ParserCallbacksWrapper(parser)
    private var state: UbvVideoStream.State = UbvVideoStream.State.NONE
    private var disposable = CompositeDisposable()
    /**
     * cache() subscribes to the provider only once, so the creation path and the action path share
     * the same stream instance.
     */
    private val ubvVideoStreamObservable = ubvVideoStreamProvider.cache()
    /**
     * Starts at None so the combined flow emits as soon as the stream arrives. Only the latest
     * action is kept, so Resume then Pause issued before the stream exists applies just Pause.
     */
    private val actionObservable = BehaviorProcessor.createDefault(Action.None)

    /**
     * The current UBV Video Stream
     */
    val ubvVideoStream: Single<UbvVideoStream> = ubvVideoStreamObservable

    /**
     * True if the stream is paused, false otherwise
     */
    var isPaused = true
        private set
    private val onStateChangedListeners = CopyOnWriteArrayList<OnStateChangedListener>()

    private enum class Action {
        None,
        Resume,
        Pause,
        Close,
    }

    init {
        // Subscribes to the cached Single before observeActions, so the observer and listener are
        // meant to be attached before the first action is applied.
        createUbvVideoStream()
        observeActions()
    }

    /**
     * The number of bytes that have been received by this stream
     */
    var bytesReceived: Long = 0
        private set

    private fun createUbvVideoStream() {
        disposable += ubvVideoStreamObservable.subscribeBy(
            onError = { Timber.w(it, "Error during creation of Video stream") },
            onSuccess = ::onUbvVideoStreamCreated
        )
    }

    private fun observeActions() {
        disposable += actionObservable.combineLatest(ubvVideoStreamObservable.toFlowable()).subscribeBy(
            onError = { Timber.w(it, "Error while observing video stream"); onStateChanged(UbvVideoStream.State.ERROR, currentUbvVideoStream); releaseInternal() },
            onComplete = { Timber.d("onComplete") },
            onNext = { (action, stream) ->
                applyAction(action, stream)
            }
        )
    }

    internal fun onUbvVideoStreamCreated(ubvVideoStream: UbvVideoStream) {
        currentUbvVideoStream = ubvVideoStream
        ubvVideoStream.observer = this
        ubvVideoStream.onStateChangedListener = UbvVideoStream.OnStateChangedListener { state -> onStateChanged(state, ubvVideoStream) }
        streamId = (ubvVideoStream as? UCoreLiveVideoStream)?.streamId
    }

    private fun onStateChanged(state: UbvVideoStream.State, ubvVideoStream: UbvVideoStream?) {
        // Listeners are notified before close(), because close() clears them.
        this.state = state
        notifyStateChanged(state, ubvVideoStream)
        when (state) {
            UbvVideoStream.State.CLOSED,
            UbvVideoStream.State.ERROR -> {
                close()
            }
            else -> {}
        }
    }

    override fun onStreamData(byteBuffer: ByteBuffer) {
        try {
            // Reads remaining() before feedData, which may consume the buffer. The bytes are
            // counted even if parsing then fails.
            onBytesReceived(byteBuffer.remaining())
            parser.feedData(byteBuffer)
        } catch (e: Exception) {
            Timber.w(e, "Error in data parser.")
        }
    }

    private fun applyAction(action: Action, ubvVideoStream: UbvVideoStream) {
        Timber.d("applyAction: $action")
        when (action) {
            Action.None -> {}
            Action.Resume -> resume(ubvVideoStream)
            Action.Pause -> pause(ubvVideoStream)
            Action.Close -> close(ubvVideoStream)
        }
    }

    /**
     * Closes the stream and the underlying [UbvVideoStream]
     */
    fun close() {
        // Close must be emitted before onComplete, or the processor drops it. It reaches the
        // stream only once the stream has been created.
        addAction(Action.Close)
        actionObservable.onComplete()
        releaseInternal()
    }

    private fun releaseInternal() {
        onStateChangedListeners.clear()
        // Closing the parser here ends data handling even if the stream itself was never created.
        AutoClosableUtils.closeAutoCloseable(parser)
    }

    private fun close(ubvVideoStream: UbvVideoStream) {
        ubvVideoStream.close()
        // Disposes both the creation and the action subscriptions.
        disposable.dispose()
    }

    /**
     * Resumes the video stream
     */
    fun resume() {
        if (isPaused) {
            isPaused = false
            addAction(Action.Resume)
        }
    }

    private fun resume(ubvVideoStream: UbvVideoStream) {
        ubvVideoStream.resume()
    }

    /**
     * Pauses the video stream. If it's already paused then calling this method does nothing
     */
    fun pause() {
        if (!isPaused) {
            isPaused = true
            addAction(Action.Pause)
        }
    }

    private fun pause(ubvVideoStream: UbvVideoStream) {
        ubvVideoStream.pause()
    }

    private fun addAction(action: Action) {
        actionObservable.onNext(action)
    }

    /**
     * Adds the specified [OnStateChangedListener]
     */
    fun addOnStateChangedListener(listener: OnStateChangedListener) {
        // A new listener immediately receives the current state. Adding it again is ignored and
        // does not notify it twice.
        if (onStateChangedListeners.addIfAbsent(listener)) {
            listener.onStateChanged(state, currentUbvVideoStream)
        }
    }

    /**
     * Removes the specified [OnStateChangedListener]
     */
    fun removeOnStateChangedListener(listener: OnStateChangedListener) {
        onStateChangedListeners.remove(listener)
    }

    /**
     * Invoked when [byteCount] bytes are received by the underlying [UbvVideoStream]
     */
    fun onBytesReceived(byteCount: Int) {
        bytesReceived += byteCount
    }

    /**
     * Defines methods that are called when the stream changes its state
     */
    interface OnStateChangedListener {
        /**
         * Invoked when the state of the stream changes
         * @param state the current state of the stream
         * @param stream the underlying [UbvVideoStream] that caused the state change. [state] can be different than [stream].[UbvVideoStream.state]
         */
        fun onStateChanged(state: UbvVideoStream.State, stream: UbvVideoStream?)
    }

    private fun notifyStateChanged(state: UbvVideoStream.State, stream: UbvVideoStream?) {
        // Iterating over a copy-on-write snapshot lets a listener remove itself during
        // notification.
        for (listener in onStateChangedListeners) {
            listener.onStateChanged(state, stream)
        }
    }
}
