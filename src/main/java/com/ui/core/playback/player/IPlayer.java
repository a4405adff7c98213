/*
 * Contract for a stream player. It is given an ISource and an optional Surface in setup, can add
 * audio later through setupAudio, is driven by play and pause, and reports errors, bitrate,
 * frames, audio gaps and stops through ICallbacks.
 */
package com.ui.core.playback.player;

import android.media.AudioAttributes;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ui.core.playback.PlaybackSpeed;
import com.ui.core.playback.source.ISource;

public interface IPlayer extends AutoCloseable {

    interface ICallbacks {
        void onError(String message, Exception e);
        void onBitrateChanged(int kbps);
        void onFrame(long presentationTimeUs, boolean isVideo, boolean isFinished);
        void onPlayerStopped();
        void onAudioEndReached();
        void onAudioResumed(long gapMillis);
        void onStreamBehind(long warning);
    }

    void dropBuffer(long oldestWc);

    void mute(boolean mute);

    void setup(
            @NonNull ISource source,
            @Nullable Surface surface,
            boolean readAudio,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed
    ) throws Exception;

    void setupAudio(
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed
    ) throws Exception;

    /**
     * In NormalPlayer, a non-negative playAt seeks there before resuming, and a negative value
     * only resumes.
     */
    void play(long playAt) throws Exception;

    void pause() throws Exception;
}
