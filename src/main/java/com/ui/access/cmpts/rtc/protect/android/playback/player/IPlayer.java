/*
 * Defines a player's lifecycle: setup once with a source, surface and optional audio, then play,
 * pause, dropBuffer and mute, and finally close through AutoCloseable. setupAudio can add audio
 * after setup. NormalPlayer treats a negative seekUs in play as playing without seeking.
 * ICallbacks reports bitrate, errors, frames, audio stalls and playback stop.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

import android.media.AudioAttributes;
import android.view.Surface;

import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed;
import com.ui.access.cmpts.rtc.protect.android.playback.source.ISource;

public interface IPlayer extends AutoCloseable {
    void setup(
            ISource source,
            Surface surface,
            boolean audio,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed
    ) throws Exception;
    void setupAudio(AudioAttributes audioAttributes) throws Exception;
    void play(long seekUs) throws Exception;
    void pause() throws Exception;
    void dropBuffer(long timestampUs);
    void mute(boolean mute);

    interface ICallbacks {
        void onBitrateChanged(int bitrate);
        void onError(Exception e);
        void onStreamBehind(long behindMs);
        void onFrame(long timestampUs, boolean isKeyFrame, boolean isAudio);
        void onAudioEndReached();
        void onPlayerStopped();
        void onAudioResumed(long frameDelay);
    }
}
