/*
 * Wraps an Android MediaCodec decoder in asynchronous mode, running its callbacks on a dedicated
 * HandlerThread and relaying them to an ICallbacks owner. Exceptions thrown by the owner's buffer
 * handlers, or raised by buffer access, are wrapped in IllegalStateException and sent back through
 * onError. A pause flag is set from the start. While it is set, incoming input buffer indexes are
 * held in a deque until resume() replays them on the handler thread; output buffers are always
 * forwarded. The caller must call start() after construction and close() when done, after which
 * queuing and releasing do nothing.
 */
package com.ui.core.playback.player

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Deque
import timber.log.Timber

class Codec @Throws(IOException::class) constructor(name : String, format : MediaFormat, private val decoderCallbacks : ICallbacks, surface : Surface?) : AutoCloseable
{
    // Holds input buffer indexes while paused. push and pop work at the same end, so replay hands
    // over the most recently offered index first.
    private val pendingInputBufferIndexes : Deque<Int> = ArrayDeque()

    private val handlerThread : HandlerThread = HandlerThread(name).also { it.start() }
    private val handler : Handler = Handler(handlerThread.looper)

    private var decoder: MediaCodec? = null

    private var run : Boolean = true
    // Starts true, so every input buffer offered before the first resume() is held back rather
    // than passed to the owner.
    private var paused : Boolean = true

    init
    {
        // A format without KEY_MIME throws NullPointerException here, which also goes through the
        // cleanup below.
        try
        {
        (format.getString(MediaFormat.KEY_MIME)!!.let { MediaCodec.createDecoderByType(it) })
        .also { decoder = it }
        .also {
            // The callback is registered before configure, as MediaCodec requires for asynchronous
            // mode, and bound to the private handler so every callback runs on handlerThread.
            it.setCallback(
                object : MediaCodec.Callback()
                {
                    override fun onInputBufferAvailable(codec: MediaCodec, index: Int)
                    {
                        // While paused, input buffers are held until resume()
                        if (paused)
                        {
                            pendingInputBufferIndexes.push(index)
                        }
                        else
                        {
                            try {
                                decoderCallbacks.onInputBufferAvailable(this@Codec, index)
                            }
                            catch(e : Exception)
                            {
                                decoderCallbacks.onError(this@Codec, IllegalStateException(e))
                            }
                        }
                    }

                    // Output buffers bypass the pause flag and always reach the owner.
                    override fun onOutputBufferAvailable(
                        codec: MediaCodec,
                        index: Int,
                        info: MediaCodec.BufferInfo
                    )
                    {
                        try {
                            decoderCallbacks.onOutputBufferAvailable(this@Codec, index, info)
                        }
                        catch(e : Exception)
                        {
                            decoderCallbacks.onError(this@Codec, IllegalStateException(e))
                        }
                    }

                    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException)
                    {
                        decoderCallbacks.onError(this@Codec, IllegalStateException(e))
                    }

                    override fun onOutputFormatChanged(codec: MediaCodec, newFormat: MediaFormat)
                    {
                        decoderCallbacks.onOutputFormatChanged(this@Codec, newFormat)
                    }
                },
                handler
            )
        }.also {
            it.configure(format, surface, null, 0)
        }
        }
        catch(e : Exception)
        {
            // A failed construction cannot be closed by the caller, so the thread and the decoder
            // are released here.
            handlerThread.quitSafely()
            decoder?.release()
            decoder = null
            throw e
        }
    }

    fun pause()
    {
        // Only keeps input buffers from reaching the owner; the decoder keeps running and output
        // buffers still flow.
        paused = true
    }

    fun resume()
    {
        paused = false
        releasePendingInputBuffers()
    }

    private fun releasePendingInputBuffers()
    {
        // Draining is posted so it runs on the handler thread, the same thread that pushes into
        // the deque. A pop on an empty deque yields null and ends the loop.
        handler.post {
            while(pendingInputBufferIndexes.isNotEmpty())
            {
                pendingInputBufferIndexes.runCatching {
                    this.pop()
                }.getOrNull()
                ?.let {
                    try {
                        decoderCallbacks.onInputBufferAvailable(this@Codec, it)
                    } catch(e : Exception)
                    {
                        decoderCallbacks.onError(this@Codec, IllegalStateException(e))
                    }
                }?:break
            }
        }
    }

    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int)
    {
        // After close this is a no-op; errors thrown by queueInputBuffer itself are not caught and
        // reach the caller.
        if (!run) return
        decoder?.queueInputBuffer(index, offset, size , presentationTimeUs, flags)
    }

    fun releaseOutputBuffer(index: Int, render: Boolean)
    {
        if (!run) return
        try
        {
            // Rendering passes the current System.nanoTime() as the release timestamp, so the
            // frame is shown on the surface at once; false returns the buffer without showing it.
            if (render)
            {
                decoder?.releaseOutputBuffer(index, System.nanoTime())
            }
            else
            {
                decoder?.releaseOutputBuffer(index, false)
            }
        }
        catch(e : Exception)
        {
            Timber.w(e, "Error while releasing output buffer!")
            decoderCallbacks.onError(this, IllegalStateException(e))
        }
    }

    fun start()
    {
        decoder?.start()
    }

    // Returns null both when the decoder is gone and when the lookup fails; only the failure is
    // reported through onError.
    fun getInputBuffer(index: Int): ByteBuffer? = try
    {
        decoder?.getInputBuffer(index)
    }
    catch(e : Exception)
    {
        decoderCallbacks.onError(this, IllegalStateException(e))
        null
    }

    fun getOutputBuffer(index: Int): ByteBuffer? = try
    {
        decoder?.getOutputBuffer(index)
    }
    catch(e : Exception)
    {
        decoderCallbacks.onError(this, IllegalStateException(e))
        null
    }

    interface ICallbacks
    {
        // Exceptions thrown by these two methods are caught by Codec and forwarded to onError.
        @Throws(Exception::class)
        fun onInputBufferAvailable(codec: Codec, index: Int)
        @Throws(Exception::class)
        fun onOutputBufferAvailable(codec: Codec, index: Int, info: MediaCodec.BufferInfo)
        fun onError(codec: Codec, e: Exception)
        fun onOutputFormatChanged(codec: Codec, format: MediaFormat)
    }

    override fun close()
    {
        // Cleared first so that later queue and release calls stop touching the decoder. Failures
        // in stop and release are ignored so the rest of the teardown still runs.
        run = false

        try
        {
            decoder?.stop()
        }
        catch(e : Exception)
        {

        }

        try
        {
            decoder?.release()
        }
        catch(e : Exception)
        {

        }

        decoder = null
        // Drops any posted drain of pending input buffers before the thread quits.
        handler.removeCallbacksAndMessages(null)
        handlerThread.quitSafely()
        pendingInputBufferIndexes.clear()
    }
}
