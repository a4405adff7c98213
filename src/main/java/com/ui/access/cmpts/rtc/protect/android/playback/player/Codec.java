/*
 * Wraps an asynchronous MediaCodec decoder whose callbacks run on a dedicated HandlerThread. It
 * forwards those callbacks to ICallbacks and turns any exception into an onError call wrapping an
 * IllegalStateException. Call order is: construct (which creates and configures the decoder), then
 * start, then resume. The codec starts paused, so input buffer indexes that arrive while paused
 * are kept in a deque. resume posts a task that hands those indexes on. After close, mRun is
 * false, so queueInputBuffer and releaseOutputBuffer do nothing.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;

import timber.log.Timber;

class Codec implements AutoCloseable {
    /**
     * The callback pushes indexes and the posted drain pops them, both on the handler thread.
     * Because push and pop both act on the head, pending indexes are delivered newest first.
     */
    private final Deque<Integer> mPendingInputBufferIndexes = new ArrayDeque<>();
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    private final ICallbacks mDecoderCallbacks;
    /**
     * Cleared only by close. It lets late calls from other threads return before touching a
     * released decoder.
     */
    private boolean mRun = true;
    /**
     * Starts true, so no input index reaches the callbacks until resume is called.
     */
    private boolean mPaused = true;
    private MediaCodec mDecoder;

    Codec(String name, MediaFormat format, ICallbacks decoderCallbacks, Surface surface) throws Exception {
        mDecoderCallbacks = decoderCallbacks;
        mHandlerThread = new HandlerThread(name);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        // If create, setCallback or configure throws, the thread is quit and any created decoder
        // is released before the exception is rethrown.
        try {
        mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        mDecoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
                // A paused index is kept rather than dropped, because MediaCodec offers each input
                // buffer only once until it is queued back.
                if (mPaused) {
                    mPendingInputBufferIndexes.push(i);
                } else {
                    try {
                        mDecoderCallbacks.onInputBufferAvailable(Codec.this, i);
                    } catch (Exception e) {
                        mDecoderCallbacks.onError(Codec.this, new IllegalStateException(e));
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
                try {
                    mDecoderCallbacks.onOutputBufferAvailable(Codec.this, i, bufferInfo);
                } catch (Exception e) {
                    mDecoderCallbacks.onError(Codec.this, new IllegalStateException(e));
                }
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                mDecoderCallbacks.onError(Codec.this, new IllegalStateException(e));
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                mDecoderCallbacks.onOutputFormatChanged(Codec.this, mediaFormat);
            }
        }, mHandler);

        // A null surface, as the audio decoder uses, makes decoded output readable through
        // getOutputBuffer instead of being rendered.
        mDecoder.configure(format, surface, null, 0);
        } catch (Exception e) {
            mHandlerThread.quitSafely();
            if (mDecoder != null) {
                mDecoder.release();
                mDecoder = null;
            }
            throw e;
        }
    }

    void pause() {
        mPaused = true;
    }

    void resume() {
        mPaused = false;
        releasePendingInputBuffers();
    }

    private void releasePendingInputBuffers() {
        // The drain is posted to the handler so the deque is touched only on the same thread as
        // the input callback.
        mHandler.post(() -> {
            while (!mPendingInputBufferIndexes.isEmpty()) {
                int index;
                try {
                    // pop throws on an empty deque, and returning then simply ends the drain.
                    index = mPendingInputBufferIndexes.pop();
                } catch (Exception e) {
                    return;
                }

                try {
                    // Inside the lambda, this still refers to the Codec instance.
                    mDecoderCallbacks.onInputBufferAvailable(this, index);
                } catch (Exception e) {
                    mDecoderCallbacks.onError(this, new IllegalStateException(e));
                }
            }
        });
    }

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        // Once close has run, the call returns here instead of using a null decoder.
        if (!mRun) {
            return;
        }

        mDecoder.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    void releaseOutputBuffer(int index, boolean render) {
        if (!mRun) {
            return;
        }

        try {
            if (render) {
                // Passing System.nanoTime as the render timestamp shows the frame as soon as
                // possible. Passing false discards the buffer without rendering it.
                mDecoder.releaseOutputBuffer(index, System.nanoTime());
            } else {
                mDecoder.releaseOutputBuffer(index, false);
            }
        } catch (Exception e) {
            Timber.w(e, "Error while releasing output buffer!");
            mDecoderCallbacks.onError(this, new IllegalStateException(e));
        }
    }

    void start() {
        mDecoder.start();
    }

    /**
     * When the call fails, the error is reported and null is returned, so callers must check for
     * null.
     */
    ByteBuffer getInputBuffer(int index) {
        try {
            return mDecoder.getInputBuffer(index);
        } catch (Exception e) {
            mDecoderCallbacks.onError(this, new IllegalStateException(e));
        }

        return null;
    }

    ByteBuffer getOutputBuffer(int index) {
        try {
            return mDecoder.getOutputBuffer(index);
        } catch (Exception e) {
            mDecoderCallbacks.onError(this, new IllegalStateException(e));
        }

        return null;
    }

    @Override
    public void close() {
        mRun = false;
        // Pending drain tasks are removed before the thread quits, so none runs against a stopped
        // decoder.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quitSafely();
        mPendingInputBufferIndexes.clear();

        // stop and release are each guarded, so close always reaches the null assignment.
        try {
            mDecoder.stop();
        } catch (Exception ignored) {
        }

        try {
            mDecoder.release();
        } catch (Exception ignored) {
        }

        mDecoder = null;
    }

    interface ICallbacks {
        void onInputBufferAvailable(Codec codec, int index) throws Exception;
        void onOutputFormatChanged(Codec codec, MediaFormat format);
        void onOutputBufferAvailable(Codec codec, int index, MediaCodec.BufferInfo info) throws Exception;
        void onError(Codec codec, Exception exception);
    }
}
