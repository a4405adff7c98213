/*
 * Paces an audio decoding thread and a video decoding thread against each other through
 * syncTracks, where a negative sample count marks a video frame and a positive count a batch of
 * audio samples. Until audio sets a base time, video is paced by an internal SystemTimeSync. After
 * that, audio time is the first audio timestamp plus the samples counted so far. Video frames
 * ahead of that time block, and frames too far behind it are refused. All state is guarded by the
 * object monitor, whose waits are woken by seek and close.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.sync;

import com.alvavia.media.common.Utils;
import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed;

import timber.log.Timber;

public class AudioTrackSync implements ISync {

    private final boolean mDebug;
    private final long mAudioSamplingRate;
    private final long mAudioJitterSize;
    private final long mMaxDriftUs;
    private final long mAudioTrackDrift;

    private boolean mClosed = false;
    private long mTotalAudioSamplesCount = 0;
    private long mAudioBaseUs = -1;
    private boolean mVideoWasHere = false;
    private long mAudioWait = -1;

    private final SystemTimeSync mSystemTimeSync = new SystemTimeSync(100000, PlaybackSpeed.X1);

    public AudioTrackSync(long audioSamplingRate, long jitterSize, int maxDrift, long audioTrackDrift, boolean debugLog) {
        mAudioSamplingRate = audioSamplingRate;
        mAudioJitterSize = jitterSize;
        mMaxDriftUs = maxDrift;
        mAudioTrackDrift = audioTrackDrift;
        mDebug = debugLog;
    }

    @Override
    public synchronized boolean syncTracks(long sampleTimeUs, long audioSamplesCount) {
        if (mClosed) {
            return false;
        }
        if (audioSamplesCount > 0) {
            // Only audio timestamps are shifted by the configured track drift.
            sampleTimeUs += mAudioTrackDrift;
        }
        if (!haveAudioAndVideo()) {
            if (audioSamplesCount < 0) {
                mVideoWasHere = true;
            }
            if (audioSamplesCount > 0 && mAudioBaseUs < 0) {
                mAudioBaseUs = sampleTimeUs;
            }
            if (haveAudioAndVideo()) {
                notifyAll();
            }
        }

        // Video that arrives before any audio base is timed by the wall-clock sync instead.
        if (audioSamplesCount < 0 && mAudioBaseUs < 0) {
            boolean s = mSystemTimeSync.syncTracks(sampleTimeUs, audioSamplesCount);
            if (!s) {
                debugLog("SystemTimeSync returned false: %d", mAudioBaseUs);
            }
            return s;
        }

        if (audioSamplesCount > 0) {
            mTotalAudioSamplesCount += audioSamplesCount;
            // A wait set by a video frame that fell too far behind holds the audio thread once,
            // for that many milliseconds, so that video can catch up.
            if (mAudioWait > 0) {
                try {
                    debugLog("Pausing audio thread for %d", mAudioWait);
                    wait(mAudioWait);
                } catch (InterruptedException ex) {
                    Timber.w(ex, "wait interrupted");
                }
                mAudioWait = -1;
            }
            return true;
        }

        if (mAudioBaseUs < 0) {
            return false;
        }

        // The sample count less the jitter allowance goes through Utils.transform with the
        // sampling rate and 1000. The result is multiplied by 1000 and added to the microsecond
        // base, so it is used as milliseconds. A zero count reaches this point the same way video
        // does.
        long audioUs = mAudioBaseUs + 1000 * Utils.transform(mTotalAudioSamplesCount - mAudioJitterSize, mAudioSamplingRate, 1000, false);
        if (sampleTimeUs <= audioUs) {
            long delta = audioUs - sampleTimeUs;
            // For example, with audio at 2,000,000 µs and a 100000 µs limit, a frame at 1,750,000
            // is 250,000 µs behind. It is refused, and the next audio call waits 250 ms.
            boolean ret = delta < mMaxDriftUs;
            if (!ret) {
                debugLog("MaxDrift exceeded audioUs: %d ptsUs: %d delta: %d", audioUs, sampleTimeUs, delta);
                mAudioWait = delta / 1000;
            } else {
                mAudioWait = -1;
            }
            return ret;
        } else {
            // A frame ahead of audio blocks for the gap and is then accepted. For example, a frame
            // at 2,300,000 µs against audio at 2,000,000 waits 300 ms.
            long wait = (sampleTimeUs - audioUs) / 1000;
            if (wait > 0) {
                try {
                    wait(wait);
                } catch (InterruptedException ex) {
                    Timber.w(ex, "wait interrupted");
                }
            }
            return true;
        }
    }

    private void debugLog(String message, Object ... args) {
        if (mDebug) {
            Timber.d(message, args);
        }
    }

    private boolean haveAudioAndVideo() {
        return mAudioBaseUs > 0 && mVideoWasHere;
    }

    @Override
    public synchronized void seek(long seekTimestamp) {
        // Seek restarts the audio clock from the next audio timestamp. The video flag and any
        // pending audio wait are kept.
        mTotalAudioSamplesCount = 0;
        mAudioBaseUs = -1;
        mSystemTimeSync.seek(seekTimestamp);
        notifyAll();
    }

    @Override
    public synchronized void close() {
        mClosed = true;
        notifyAll();
    }

    @Override
    public void pause() {
        // Do nothing
    }

    @Override
    public void resume() {
        // Do nothing
    }
}
