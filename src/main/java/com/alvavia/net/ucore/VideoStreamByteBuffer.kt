/*
 * Separates socket writes from delivery. write appends to an okio Buffer under a lock and reports
 * the new size. resume schedules an io-scheduler loop that moves at most 8192 bytes at a time into
 * one reused direct ByteBuffer, reports the remaining size and hands the chunk to the observer.
 * The loop runs until pause or release sets isPaused.
 */
package com.alvavia.net.ucore

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import java.nio.ByteBuffer

class VideoStreamByteBuffer(
    private val observer: Observer,
) {
    private val buffer = Buffer()
    /**
     * This buffer is reused for every chunk, so observers must consume it before returning.
     */
    private val sink: ByteBuffer = ByteBuffer.allocateDirect(8192)
    /**
     * Volatile so the reader loop sees pause and release calls made on other threads.
     */
    @Volatile
    private var isPaused = true
    private var readDisposable: Disposable = Disposable.disposed()

    fun write(bytes: ByteBuffer) {
        synchronized(this) {
            buffer.write(bytes)
        }

        observer.onBufferAmountChanged(buffer.size)
    }

    fun resume() {
        isPaused = false
        read()
    }

    fun pause() {
        isPaused = true
    }

    fun release() {
        isPaused = true
        readDisposable.dispose()
        buffer.clear()
        buffer.close()
    }

    private fun read() {
        readDisposable = Schedulers.io()
            .scheduleDirect {
                observer.onBufferAmountChanged(buffer.size)
                while (!isPaused) {
                    var read: Int
                    sink.clear()

                    synchronized(this) {
                        // A read of 0 or less, such as on an empty buffer, delivers nothing.
                        read = buffer.read(sink)
                    }

                    if (read > 0) {
                        observer.onBufferAmountChanged(buffer.size)
                        // flip sets the limit to the bytes just read and the position to 0, so the
                        // observer gets exactly this chunk.
                        sink.flip()
                        observer.onStreamData(sink)
                    }
                }
            }
    }

    interface Observer {
        fun onBufferAmountChanged(bufferAmount: Long)
        fun onStreamData(byteBuffer: ByteBuffer)
    }
}
