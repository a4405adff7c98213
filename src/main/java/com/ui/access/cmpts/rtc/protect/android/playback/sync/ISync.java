package com.ui.access.cmpts.rtc.protect.android.playback.sync;

/**
 * Paces track output against a clock. syncTracks may block the calling thread, and close wakes
 * blocked callers.
 */
public interface ISync extends AutoCloseable {

    void pause();

    void resume();

    void seek(long seekTimestampMs);

    /**
     * @param sampleTimeUs:       Sample presentation time in microseconds
     * @param audioSamplesCount:  Number of samples in audio track, used to sync audio/video tracks. If negative value
     *                            specified, presumed to be video track, otherwise audio track.
     * @return: True if track can be pushed
     */
    boolean syncTracks(long sampleTimeUs, long audioSamplesCount);

}
