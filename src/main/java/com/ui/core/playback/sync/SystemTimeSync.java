package com.ui.core.playback.sync;

import com.ui.core.playback.PlaybackSpeed;

/**
 * Synchronization algorithm that uses system time to pace a stream.
 *
 * The first media timestamp received after a reset is taken as the reference together with the
 * current system time. If a later timestamp is ahead of the elapsed system time (scaled by the
 * playback speed), the caller is blocked by using Object.wait(time_to_pause) until it is due.
 * If it is behind by more than the maximum drift, the listener is notified.
 */
public class SystemTimeSync implements ISync {
  /**
   * Drift limit in microseconds; never below 10000 (10 ms) once constructed.
   */
  private final long mMaxDriftUs;
  private final OnStreamBehindListener mOnStreamBehindListener;
  /**
   * -1 in both start fields means no reference yet; the next syncTracks call sets them.
   */
  private long mStartSystemTimeNs = -1;
  private long mStartStreamClockUs = -1;
  private final PlaybackSpeed mPlaybackSpeed;

  /**
   * Callback interface to notify about stream not having push enough media samples to the sync
   */
  public interface OnStreamBehindListener {
    /**
     * Callback to be notified about stream not having pushed enough samples to the sync
     *
     * Callback is called when current tracking time has exceeded stream current media time.
     *
     * @param driftMs Amount of time (in millis) for that stream is behind
     */
    void onStreamBehind(long driftMs);
  }

  /**
   * Used when no listener is given, so falling behind is silently ignored.
   */
  private final static class EmptyStreamBehindListener implements OnStreamBehindListener {
    @Override
    public void onStreamBehind(long driftMs) {
      // no-op
    }
  }

  /**
   * Constructor
   *
   * @param maxDriftUs           Maximum accepted drift in sending samples (in usec)
   * @param playbackSpeed        Playback speed to synchronize tracks to
   */
  public SystemTimeSync(long maxDriftUs, final PlaybackSpeed playbackSpeed) {
    // Small or negative limits are raised to 10000 us, so the listener fires only when more than
    // 10 ms behind.
    mMaxDriftUs = Math.max(10000, maxDriftUs);
    mOnStreamBehindListener = new EmptyStreamBehindListener();
    mPlaybackSpeed = playbackSpeed;
  }

  /**
   * Constructor
   *
   * @param maxDriftUs           Maximum accepted drift in sending samples (in usec)
   * @param playbackSpeed        Playback speed to synchronize tracks to
   * @param onStreamBehindListener Callback to notify about falling behind (if it happen)
   */
  public SystemTimeSync(long maxDriftUs, final PlaybackSpeed playbackSpeed,
                 OnStreamBehindListener onStreamBehindListener) {
    mMaxDriftUs = Math.max(10000, maxDriftUs);
    mOnStreamBehindListener = onStreamBehindListener;
    mPlaybackSpeed = playbackSpeed;
  }

  @Override
  public boolean syncTracks(long audioUsMediaTs, long videoUsMediaTs) {
    long trackPlayTimeMs;
    long trackPassedClockMs;
    synchronized (this) {
      if (mStartStreamClockUs < 0) {
        // First sample after a reset becomes the reference point
        mStartSystemTimeNs = System.nanoTime();
        // Only the audio timestamp anchors the clock. A negative value leaves the -1 sentinel in
        // place, so the next call anchors again.
        mStartStreamClockUs = audioUsMediaTs;
        return true;
      } else {
        // Elapsed nanoseconds divided by 1000 give microseconds, the same unit as
        // trackPassedClockMs. Example: at speed 1.0, 500,000,000 ns elapsed gives 500000; audio
        // 600000 us past the start then waits (600000 - 500000) / 1000 = 100 ms.
        trackPlayTimeMs = (long) ((System.nanoTime() - mStartSystemTimeNs) * mPlaybackSpeed.getMultiplier() / 1000.0f);
        trackPassedClockMs = audioUsMediaTs - mStartStreamClockUs;
      }
    }

    if (trackPlayTimeMs > trackPassedClockMs) {
      long driftUs = trackPlayTimeMs - trackPassedClockMs;
      if (driftUs > mMaxDriftUs) {
        // Drift is passed in milliseconds, and the listener runs outside the lock.
        mOnStreamBehindListener.onStreamBehind(driftUs / 1000);
      }
    } else {
      // wait releases the monitor, so pause, seek or close can run while this thread sleeps.
      synchronized (this) {
        try {
          long timeToWaitMs = (trackPassedClockMs - trackPlayTimeMs) / 1000;
          // wait(0) would block until notified, so gaps under 1 ms skip waiting.
          if (timeToWaitMs > 0)
            wait(timeToWaitMs);
        } catch (java.lang.InterruptedException e) {
          // An interrupt ends the wait early, and the call still reports success.
          return true;
        }
      }
    }

    return true;
  }

  @Override
  public void pause() {
    // Dropping the reference makes the next sample anchor again, so time spent paused is not
    // counted as drift.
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
  public synchronized void seek(long positionUs) {
    // Same reset as pause; the first sample after the seek becomes the new reference.
    mStartSystemTimeNs = -1;
    mStartStreamClockUs = -1;
  }

  @Override
  public void close() throws Exception {
    synchronized (this) {
      // Wakes one thread waiting in syncTracks so it can return before its delay ends.
      notify();
    }
  }
}
