/*
 * Holds decoder output buffer indexes in a fixed-size ring and releases them one at a time from
 * its own worker thread to ICallbacks, with handleIndex for buffers to show and dropIndex for
 * buffers to discard. push fills the ring under the object lock, and run waits on that same lock
 * until an entry is queued and playback is resumed or a seek is pending. start creates the worker,
 * and close stops and joins it. The renderer begins paused.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

import android.media.MediaCodec;

import timber.log.Timber;

class TrackRenderer implements Runnable, AutoCloseable {

    interface ICallbacks {
        void handleIndex(int index, long timeUs);

        void dropIndex(int index, long timeUs, boolean isKeyFrame);
    }

    private final String mName;
    private final int mSize;
    private final ICallbacks mCallbacks;
    private final int[] mBufferIds;
    private final long[] mBufferPtsUs;
    private final boolean[] mBufferKeyFrames;
    private boolean mCanRun = true;
    private boolean mPaused = true;
    private Thread mThread = null;
    /**
     * mPublished and mConsumed count the entries written and read. Their difference is the fill
     * level, and each value modulo mSize gives a slot. Both drop back to zero whenever they meet,
     * which keeps them small.
     */
    private int mPublished = 0;
    private int mConsumed = 0;
    private long mSeekWcUs = -1;
    private int mSeekState = 2;    // 1 == seeking, 2 == off

    TrackRenderer(String name, int bufferSize, ICallbacks callbacks) {
        mName = name;
        mSize = bufferSize;
        mCallbacks = callbacks;
        mBufferPtsUs = new long[mSize];
        mBufferIds = new int[mSize];
        mBufferKeyFrames = new boolean[mSize];
    }

    synchronized void start() {
        mThread = new Thread(this, mName);
        mThread.start();
    }

    synchronized void push(int id, MediaCodec.BufferInfo info) {
        // Free slots are capacity minus queued entries. For example, size 4 with 6 published and 3
        // consumed leaves 1 free slot, and the entry is written to slot 6 % 4 = 2. A full ring or
        // a closed renderer hands the buffer straight to dropIndex, never as a key frame.
        int available = mSize - (mPublished - mConsumed);
        if (available == 0 || !mCanRun) {
            mCallbacks.dropIndex(id, info.presentationTimeUs, false);
            return;
        }
        int pos = mPublished % mSize;
        mBufferIds[pos] = id;
        mBufferPtsUs[pos] = info.presentationTimeUs;
        mBufferKeyFrames[pos] = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME;
        mPublished++;
        notifyAll();
    }

    @Override
    public void run() {
        while (mCanRun) {
            int id = 0;
            long pts = 0;
            boolean keyFrame = false;
            boolean handle = false;
            synchronized (this) {
                boolean buffersEmpty = mPublished == mConsumed;
                // Pausing only blocks while no seek is pending, so a seek issued while paused
                // still drains queued entries until its target is reached.
                boolean inPaused = mPaused && mSeekState == 2;
                if (buffersEmpty || inPaused) {
                    if (buffersEmpty) {
                        mPublished = mConsumed = 0;
                    }
                    try {
                        wait();
                    } catch (Exception ex) {
                        Timber.e(ex, "Waiting for output buffers was interrupted");
                    }
                    continue;
                } else {
                    int position = mConsumed % mSize;
                    id = mBufferIds[position];
                    pts = mBufferPtsUs[position];
                    keyFrame = mBufferKeyFrames[position];
                    mConsumed++;
                    if (mPublished == mConsumed) {
                        mPublished = mConsumed = 0;
                    }
                    // During a seek every entry earlier than the target is dropped, and the first
                    // entry at or after it is handled and ends the seek. For example, seek(1500)
                    // targets 1,500,000 µs, so 1,480,000 is dropped and 1,520,000 is shown.
                    if (mSeekState == 1) {
                        if (pts >= mSeekWcUs) {
                            mSeekState = 2;
                            handle = true;
                        }
                    } else {
                        handle = true;
                    }
                }
            }
            // Callbacks run outside the lock so push can continue meanwhile. An entry taken just
            // as close began is neither handled nor dropped.
            if (!mCanRun)
                return;
            if (handle)
                mCallbacks.handleIndex(id, pts);
            else
                mCallbacks.dropIndex(id, pts, keyFrame);
        }
    }

    synchronized void pause() {
        mPaused = true;
    }

    synchronized void resume() {
        mPaused = false;
        notifyAll();
    }

    synchronized void seek(long seekTimeMs) {
        mSeekWcUs = 1000 * seekTimeMs;
        mSeekState = 1;
        notifyAll();
    }

    @Override
    public void close() {
        // The flag is cleared before the wake-up so that the woken worker leaves its loop and any
        // later push is dropped. join then waits for the worker to end.
        mCanRun = false;
        synchronized (this) {
            notifyAll();
        }
        try {
            if (mThread != null) {
                mThread.join();
                mThread = null;
            }
        } catch (Exception ex) {
            Timber.w(ex, "Uh oh");
        }
    }
}
