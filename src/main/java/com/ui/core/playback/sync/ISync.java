package com.ui.core.playback.sync;

/**
 * Interface to control synchronization between provided audio and video selected tracks
 */
public interface ISync extends AutoCloseable {
  /**
   * Synchronize two tracks
   *
   * @param audioUsMediaTs Audio track media timestamp (in usec time base)
   * @param videoUsMediaTs Video track media timestamp (in usec time base)
   * @return true if operation was successful, this value is controlled by derived implementation
   */
  boolean syncTracks(long audioUsMediaTs, long videoUsMediaTs);

  /**
   * Pause
   */
  void pause();
  /**
   * Resume
   */
  void resume();
  /**
   * Seek to position
   *
   * @param positionUs Position to be seek in usec
   */
  void seek(long positionUs);
}
