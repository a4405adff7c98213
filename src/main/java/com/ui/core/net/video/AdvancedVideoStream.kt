/*
 * Wraps an asynchronously created UbvVideoStream, feeding its data into a Parser and driving it
 * through pause, resume and close. Control requests go into a BehaviorProcessor of actions,
 * combined with the cached stream Single, so requests made before the stream exists are applied
 * once it arrives. Stream state changes go to registered listeners, and CLOSED or ERROR triggers
 * close(), which sends a Close action, completes the action flow and closes the parser. Byte
 * counts and parsed data flow in through the Observer callback onStreamData.
 */
package com.ui.core.net.video

import com.alvavia.media.formats.ubv.Parser
import com.ui.core.net.video.UbvVideoStream.State
import com.ui.core.playback.source.ParserCallbacksWrapper
import com.ui.core.util.AutoClosableUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

class AdvancedVideoStream(
    ubvVideoStreamProvider: Single<UbvVideoStream>,
) : UbvVideoStream.Observer {

    private val parser = Parser.getInstance()
    private var ubvVideoStream: UbvVideoStream? = null

    val parserCallbacksWrapper = ParserCallbacksWrapper(parser)
    var bytesReceived: Long = 0
        private set

    private var disposable = CompositeDisposable()

    /**
     * Starts at None so combineLatest emits as soon as the stream arrives. Only the latest action
     * is kept, so a pause followed by a resume before the stream is ready applies only Resume.
     */
    private val actionObservable: BehaviorProcessor<Action> = BehaviorProcessor.createDefault(Action.None)

    private var state: State = State.NONE

    /**
     * Cached so that both subscriptions in init share one stream creation instead of subscribing
     * to the provider twice.
     */
    private val ubvVideoStreamObservable: Single<UbvVideoStream> = ubvVideoStreamProvider.cache()

    fun getUbvVideoStream(): Single<UbvVideoStream> = ubvVideoStreamObservable

    fun isStateError(): Boolean = state == State.ERROR

    /**
     * Starts true, so the first resume() call does send a Resume action.
     */
    var isPaused: Boolean = true
        private set

    private val onStateChangedListeners: CopyOnWriteArrayList<OnStateChangedListener> = CopyOnWriteArrayList()

    init {
        createUbvVideoStream()
        observeActions()
    }

    private fun createUbvVideoStream() {
        disposable += ubvVideoStreamObservable.subscribeBy(
            onError = { Timber.w(it, "Error during creation of Video stream") },
            onSuccess = { onUbvVideoStreamCreated(it) }
        )
    }

    private fun observeActions() {
        // Any error, from the provider or from applyAction, marks the state ERROR and releases
        // listeners and parser.
        disposable += actionObservable.combineLatest(ubvVideoStreamObservable.toFlowable()).subscribeBy(
            onError = {
                Timber.w(it, "Error while observing video stream")

                onStateChanged(State.ERROR, ubvVideoStream)
                releaseInternal()
            },
            onComplete = { Timber.d("onComplete") },
            onNext = { (action, videoStream) -> applyAction(action, videoStream) }
        )
    }

    internal fun onUbvVideoStreamCreated(ubvVideoStream: UbvVideoStream) {
        this.ubvVideoStream = ubvVideoStream

        // Registering as observer routes incoming data to onStreamData.
        ubvVideoStream.observer = this@AdvancedVideoStream
        ubvVideoStream.onStateChangedListener = UbvVideoStream.OnStateChangedListener { state -> onStateChanged(state, ubvVideoStream) }
    }

    private fun onStateChanged(state: State, ubvVideoStream: UbvVideoStream?) {
        this.state = state

        notifyStateChanged(state, ubvVideoStream)

        when (state) {
            State.CLOSED, State.ERROR -> close()
            else -> Unit
        }
    }

    /**
     * Bytes are counted before parsing, so they are tallied even if the parser throws. Parser
     * exceptions are logged and swallowed so the stream keeps delivering.
     */
    override fun onStreamData(byteBuffer: ByteBuffer) {
        try {
            onBytesReceived(byteBuffer.remaining())
            parser.feedData(byteBuffer)
        } catch (e: Exception) {
            Timber.w(e, "Error in data parser.")
        }
    }

    private fun applyAction(action: Action, ubvVideoStream: UbvVideoStream) {
        Timber.d("applyAction: $action")
        when (action) {
            Action.Resume -> resume(ubvVideoStream)
            Action.Pause -> pause(ubvVideoStream)
            Action.Close -> close(ubvVideoStream)
            else -> Unit
        }
    }

    /**
     * Close is sent before onComplete so combineLatest can still deliver it to the stream.
     * Completing the processor afterwards rejects any later actions.
     */
    fun close() {
        addAction(Action.Close)
        actionObservable.onComplete()
        releaseInternal()
    }

    private fun releaseInternal() {
        onStateChangedListeners.clear()
        AutoClosableUtils.closeAutoCloseable(parser)
    }

    private fun close(ubvVideoStream: UbvVideoStream) {
        ubvVideoStream.close()
        // Disposes both subscriptions, so no further actions or stream results are handled.
        disposable.dispose()
    }

    fun resume() {
        // The guard makes repeated resume calls no-ops and keeps only real transitions in the
        // action flow.
        if (isPaused) {
            isPaused = false
            addAction(Action.Resume)
        }
    }

    private fun resume(ubvVideoStream: UbvVideoStream) {
        ubvVideoStream.resume()
    }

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

    fun addOnStateChangedListener(listener: OnStateChangedListener) {
        // A newly added listener at once receives the current state and stream, which may still be
        // null. Adding the same listener again does nothing and does not notify it.
        if (onStateChangedListeners.addIfAbsent(listener)) {
            listener.onStateChanged(state, ubvVideoStream)
        }
    }

    fun removeOnStateChangedListener(listener: OnStateChangedListener) {
        onStateChangedListeners.remove(listener)
    }

    fun onBytesReceived(byteCount: Int) {
        bytesReceived += byteCount
    }

    private fun notifyStateChanged(state: State, stream: UbvVideoStream?) {
        // The copy-on-write list lets a listener remove itself while notifications are running.
        onStateChangedListeners.forEach { listener ->
            listener.onStateChanged(state, stream)
        }
    }

    private enum class Action {
        None, Resume, Pause, Close
    }

    fun interface OnStateChangedListener {
        fun onStateChanged(state: State, stream: UbvVideoStream?)
    }
}
