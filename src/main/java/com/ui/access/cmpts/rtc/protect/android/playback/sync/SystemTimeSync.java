/*
 * Paces samples against the system clock, scaled by the playback speed multiplier. The first
 * sample after construction, pause, resume or seek anchors stream time to the current nanoTime,
 * and each later sample is compared with the time elapsed since then. Early samples block inside
 * the monitor until they are due, while late ones pass at once and report their lag to the
 * OnStreamBehindListener. syncTracks returns true on every path, so it only delays samples and
 * never refuses them.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.sync;

import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed;

public class SystemTimeSync implements ISync {

    private long mStartSystemTimeNs = -1;
    private long mStartStreamClockUs = -1;


    private final long mMaxDriftUs;
    private final OnStreamBehindListener mOnStreamBehindListener;
    private final PlaybackSpeed mPlaybackSpeed;

    public SystemTimeSync(long maxDriftUs, PlaybackSpeed playbackSpeed) {
        // Drift limits below 10000 µs are raised to 10000.
        mMaxDriftUs = Math.max(10000, maxDriftUs);
        mOnStreamBehindListener = new EmptyStreamBehindListener();
        mPlaybackSpeed = playbackSpeed;
    }

    public SystemTimeSync(long maxDriftUs, PlaybackSpeed playbackSpeed, OnStreamBehindListener listener) {
        mMaxDriftUs = Math.max(10000, maxDriftUs);
        mOnStreamBehindListener = listener;
        mPlaybackSpeed = playbackSpeed;
    }

    @Override
    public boolean syncTracks(long sampleTimeUs, long audioSamplesCount) {
        long currentSystemTimeUs;
        long sampleRelativeTimeUs;
        synchronized (this) {
            if (mStartStreamClockUs < 0) {
                mStartSystemTimeNs = System.nanoTime();
                mStartStreamClockUs = sampleTimeUs;
                return true;
            }
            // Elapsed wall time in µs is multiplied by the speed multiplier. For example, 500 ms
            // elapsed at a multiplier of 2 counts as 1,000,000 µs of stream time.
            currentSystemTimeUs = (long)((System.nanoTime() - mStartSystemTimeNs) / 1000L * mPlaybackSpeed.getMultiplier());
            sampleRelativeTimeUs = sampleTimeUs - mStartStreamClockUs;
        }
        if (currentSystemTimeUs > sampleRelativeTimeUs) {
            long delta = currentSystemTimeUs - sampleRelativeTimeUs;
            // Only lag beyond the drift limit is reported, in milliseconds.
            if (delta > mMaxDriftUs) {
                mOnStreamBehindListener.onStreamBehind(delta / 1000L);
            }
            return true;
        }
        synchronized (this) {
            // The wait happens inside the monitor so that the notify in close can end it early. An
            // interruption also accepts the sample.
            long wait = (sampleRelativeTimeUs - currentSystemTimeUs) / 1000;
            try {
                if (wait > 0) {
                    wait(wait);
                }
            } catch (InterruptedException ignore) {
                return true;
            }
        }
        return true;
    }

    @Override
    public void pause() {
        synchronized (this) {
            mStartSystemTimeNs = -1;
            mStartStreamClockUs = -1;
        }
    }

    @Override
    public void resume() {
        synchronized (this) {
            mStartSystemTimeNs = -1;
            mStartStreamClockUs = -1;
        }
    }

    @Override
    public synchronized void seek(long sampleTimeUs) {
        mStartSystemTimeNs = -1;
        mStartStreamClockUs = -1;
    }

    @Override
    public void close() throws Exception {
        // notify wakes only one waiting thread.
        synchronized (this) {
            notify();
        }
    }

    public interface OnStreamBehindListener {
        void onStreamBehind(long ms);
    }

    private static final class EmptyStreamBehindListener implements OnStreamBehindListener {
        @Override
        public void onStreamBehind(long ms) {

        }
    }
}
