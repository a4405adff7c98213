/*
 * Buffers recorded video locally and sends binme-encoded pause and resume commands to the server
 * so the local buffer stays bounded. Incoming socket data first fills a SimpleResponse. Its
 * completion resumes local reading, and later bytes go into VideoStreamByteBuffer, whose reader
 * passes chunks on through notifyStreamData. The buffer's size reports decide whether to resume
 * the server stream or to drop the connection. After each resume command, a 2-second timer sets
 * ERROR unless data arrives first.
 */
package com.alvavia.net.ucore

import com.alvavia.message.PartHeader
import com.alvavia.message.SimpleResponse
import com.alvavia.message.BinmeMessageHelper.rawBinmeMessage
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

class UCoreRecordingVideoStream(
    webSocket: ObservableWebSocket,
    private val onExtremeBufferLevelCallback: (() -> Unit)?,
) : UCoreVideoStream(webSocket) {

    private val buffer = VideoStreamByteBuffer(BufferObserver())
    /**
     * Starts true so the first resumeStream really sends RESUME. Both toggles check it, so each
     * command goes out once per transition.
     */
    private var isStreamPaused = true
    /**
     * Starts disposed so the first dispose call does nothing.
     */
    private var timeoutDisposable = Disposable.disposed()
    private val initialResponse = SimpleResponse()

    init {
        state = State.OPEN
        isPaused = false
    }

    /**
     * A pause stops local reading and tells the server to pause. doResume only restarts local
     * reading; the server is resumed later by the buffer observer.
     */
    override fun doPause() {
        buffer.pause()
        pauseStream()
    }

    override fun doResume() {
        buffer.resume()
    }

    /**
     * Both the write path and the reader thread can reach this through onBufferAmountChanged, so
     * the flag check and send must not interleave.
     */
    @Synchronized
    private fun resumeStream() {
        if (isStreamPaused) {
            isStreamPaused = false
            sendCommand(Command.RESUME)
            startStreamTimeout()
        }
    }

    private fun startStreamTimeout() {
        timeoutDisposable.dispose()
        // If no data passes onStreamData within 2 seconds of RESUME, the stream is marked ERROR;
        // arriving data disposes this timer.
        timeoutDisposable = Completable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
            .subscribeBy(
                onError = { Timber.w(it, "Timeout failed :P") },
                onComplete = {
                    Timber.d("Stream resume timeout")
                    state = State.ERROR
                },
            )
    }

    @Synchronized
    private fun pauseStream() {
        if (!isStreamPaused) {
            isStreamPaused = true
            sendCommand(Command.PAUSE)
        }
    }

    private fun sendCommand(command: Command) {
        Timber.d("sendCommand: $command")
        webSocket.send(command.byteBuffer)
    }

    /**
     * The base close stops subscriptions and the socket; the buffer and timer are then released
     * here.
     */
    override fun doClose() {
        super.doClose()
        buffer.release()
        timeoutDisposable.dispose()
    }

    override fun onStreamData(bytes: ByteBuffer) {
        Timber.d("onStreamData")
        // Until the initial response is complete, bytes feed it. Only what remains of a chunk
        // after completion is buffered.
        if (hasInitialResponse(bytes) && bytes.hasRemaining()) {
            Timber.d("onStreamData 2")
            timeoutDisposable.dispose()
            buffer.write(bytes)
        }
    }

    private fun hasInitialResponse(byteBuffer: ByteBuffer): Boolean {
        if (!initialResponse.isComplete()) {
            initialResponse.append(byteBuffer)
            if (initialResponse.isComplete()) {
                // Completion starts the reader. Its first size report then triggers RESUME if the
                // amount is low and the app has not paused.
                doResume()
            }
        }
        return initialResponse.isComplete()
    }

    /**
     * Closes through the base class only, so the socket stops while this class's buffer is not
     * released.
     */
    private fun highBufferFallbackClose() {
        super.doClose()
    }

    /**
     * Each command is a header like {"command":"pause"} with an empty JSON body, both tagged JSON.
     * The getter builds a new buffer on every send.
     */
    private enum class Command(command: String) {
        PAUSE("pause"), RESUME("resume");
        private val header: ByteArray =
            "{\"command\":\"$command\"}".toByteArray(Charsets.UTF_8)
        private val body: ByteArray =
            "{}".toByteArray(Charsets.UTF_8)
        val byteBuffer: ByteBuffer
            get() = rawBinmeMessage(header, PartHeader.Format.JSON, body, PartHeader.Format.JSON)
    }

    inner class BufferObserver : VideoStreamByteBuffer.Observer {
        override fun onStreamData(byteBuffer: ByteBuffer) {
            notifyStreamData(byteBuffer)
        }

        override fun onBufferAmountChanged(bufferAmount: Long) {

            // Only resume stream if resumed from app side
            if (bufferAmount < 10 * 1024 * 1024L && !isPaused) {
                resumeStream()
            }
            // close local source if the buffer grows too large while paused
            if (bufferAmount > 60 * 1024 * 1024L && isPaused) {
                Timber.w("reached extreme buffer level, closing source to avoid OOM")
                highBufferFallbackClose()
                onExtremeBufferLevelCallback?.invoke()
            }
        }
    }
}
