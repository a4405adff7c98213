/*
 * Queues decoded output buffer indices for one track in a fixed-size ring and hands them, on its
 * own thread, to callbacks that render or drop them. Producers call push, and the thread started
 * by start() takes entries in order. It calls handleIndex for each entry, or dropIndex while a
 * seek is skipping buffers earlier than its target. The counters, seek state and pause flag are
 * shared under the instance lock, and wait/notifyAll wakes the thread on push, resume, seek and
 * close. close() ends the loop and joins the thread.
 */
package com.ui.core.playback.player;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import timber.log.Timber;

class TrackRenderer implements Runnable, AutoCloseable {

    interface ICallbacks {
        void handleIndex(int bid, long wc);
        void dropIndex(int index, long ptsUs, boolean isKeyFrame);
    }

    // ctor params
    @NonNull
    private final String mName;
    private final int mSize;
    private final ICallbacks mCallbacks;

    // instances
    private Thread mThread = null;
    private final long[] mBufferPtsUs;
    private final int[] mBufferIds;
    private final boolean[] mBufferKeyFrames;
    /**
     * Both counters only grow until the ring empties, and then both reset to 0. Their difference
     * is the number of queued entries, and each counter modulo mSize gives a slot.
     */
    private int mPublished = 0;
    private int mConsumed = 0;
    /**
     * Seek target scaled by 1000 in seek(), compared against the buffers' presentationTimeUs.
     */
    private long mSeekWcUs = -1L;
    /**
     * 1 means a seek is skipping buffers before mSeekWcUs, and 2 means no seek is pending.
     * Starting at 2 with mPaused true keeps the thread waiting until resume or seek.
     */
    private int mSeekState = 2;
    private boolean mCanRun = true;
    private boolean mPaused = true;

    TrackRenderer(
            @NonNull String name,
            int size,
            @NonNull ICallbacks callbacks) {
        mName = name;
        mSize = size;
        mCallbacks = callbacks;
        mBufferPtsUs = new long[size];
        mBufferIds = new int[size];
        mBufferKeyFrames = new boolean[size];
    }

    synchronized void start() {
        mThread = new Thread(this, mName);
        mThread.start();
    }

    /**
     * A full ring or a closed renderer drops the buffer at once, with isKeyFrame passed as false.
     * For example, with mSize 4, mPublished 6 and mConsumed 2, occupied is 4 and no slot is free.
     */
    synchronized void push(int bid, MediaCodec.BufferInfo bufferInfo) {
        int occupied = mPublished - mConsumed;
        int size = mSize - occupied;

        if (size == 0 || !mCanRun) {
            mCallbacks.dropIndex(bid, bufferInfo.presentationTimeUs, false);
            return;
        }

        // For example, with mSize 4 and mPublished 5, the entry goes to slot 1.
        int index = mPublished % mSize;
        boolean isKeyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME;
        mBufferIds[index] = bid;
        mBufferPtsUs[index] = bufferInfo.presentationTimeUs;
        mBufferKeyFrames[index] = isKeyFrame;
        mPublished++;
        notifyAll();
    }

    @Override
    public void run() {
        int mBid;
        long mPtsUs;

        while (mCanRun) {
            boolean isKeyFrame;
            boolean willRender;

            synchronized (this) {
                // The thread waits when nothing is queued, or when paused with no seek pending. A
                // seek while paused still lets buffers through, so earlier ones are dropped until
                // the target is reached.
                boolean waitForEvent = mPublished == mConsumed;
                boolean waitForSeek = mPaused && mSeekState == 2;
                if (waitForEvent || waitForSeek) {
                    if (waitForEvent) {
                        mPublished = 0;
                        mConsumed = 0;
                    }
                    try {
                        wait();
                    } catch (Exception e) {
                        Timber.e(e, "Waiting for output buffers was interrupted");
                    }
                    // Loops back to recheck every condition after any wakeup, including close and
                    // interruption.
                    continue;
                }

                int index = mConsumed % mSize;
                mBid = mBufferIds[index];
                mPtsUs = mBufferPtsUs[index];
                isKeyFrame = mBufferKeyFrames[index];
                mConsumed++;

                if (mPublished == mConsumed) {
                    mPublished = 0;
                    mConsumed = 0;
                }

                willRender = true;

                // while seeking, buffers before the seek position are dropped
                if (mSeekState == 1) {
                    // The first buffer at or after the target ends the seek and is rendered. For
                    // example, with a target of 5,000,000, a buffer at 4,960,000 is dropped and
                    // one at 5,000,000 is rendered.
                    if (mPtsUs >= mSeekWcUs) {
                        mSeekState = 2;
                    } else {
                        willRender = false;
                    }
                }
            }

            // Callbacks run outside the lock, so push, pause and seek are not blocked while a
            // buffer is handled. A close during this step ends the loop without handing the buffer
            // on.
            if (!mCanRun) return;

            if (willRender) {
                mCallbacks.handleIndex(mBid, mPtsUs);
            } else {
                mCallbacks.dropIndex(mBid, mPtsUs, isKeyFrame);
            }
        }
    }

    /**
     * No notify is needed, because the thread sees the flag on its next check.
     */
    synchronized void pause() {
        mPaused = true;
    }

    synchronized void resume() {
        mPaused = false;
        notifyAll();
    }

    synchronized void seek(long wc) {
        mSeekWcUs = wc * 1000;
        mSeekState = 1;
        notifyAll();
    }

    /**
     * mCanRun is cleared before notifying so the woken thread leaves its loop. close then waits
     * for the thread to finish, and later pushes are dropped.
     */
    @Override
    public void close() {
        mCanRun = false;
        synchronized (this) {
            notifyAll();
        }
        try {
            if (mThread != null) {
                mThread.join();
                mThread = null;
            }
        } catch (Exception e){
            Timber.w(e, "Uh oh");
        }
    }
}
