/*
 * Wraps an AudioTrack that plays 16-bit PCM, taking the sample rate and channel count from a
 * stream's MediaFormat. The constructor sizes the buffer from the PlaybackSpeed and sets speed and
 * pitch. The owner then calls play() and feeds data through write(), and each write sets a
 * notification marker at the end of that data. When playback reaches the marker, the listener
 * records the time and reports onAudioEndReached, and the next write reports onAudioResumed with
 * the gap. The end time is shared between the marker callback and write() under the instance lock,
 * and close() stops and releases the track.
 */
package com.ui.core.playback.player;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ui.core.playback.PlaybackSpeed;

import java.nio.ByteBuffer;

import timber.log.Timber;

public class AudioPlayback implements AutoCloseable {

    /**
     * Wall-clock millis when the end marker was reached, or 0 while audio is flowing. It is read
     * and written only under the instance lock, because the marker callback and write() both touch
     * it.
     */
    private long mAudioTrackEnded = 0;
    private final AudioTrack mTrack;
    private final AudioCallbacks mAudioCallbacks;
    private Integer usage = null;

    AudioPlayback(
            @NonNull MediaFormat format,
            @NonNull AudioAttributes attributes,
            @NonNull AudioCallbacks audioCallbacks,
            @NonNull PlaybackSpeed playbackSpeed) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        // Any channel count other than 1 gets the stereo mask, so a 6-channel format is still
        // configured as stereo.
        int channelConfig;
        if (channelCount == 1)
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        else
            channelConfig = AudioFormat.CHANNEL_OUT_STEREO;

        // The encoding is fixed at 16-bit PCM whatever the format says, so the data passed to
        // write() must be in that encoding.
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        // expected playback speed 으로 인해 속도가 빨라져 frame frequency 도 빠를것같으니
        // 2배 키워서 좀 넉넉히 buffer 갖게한다
        int currentMinBufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // At X1 the platform minimum is kept; otherwise it is scaled by multiplier × 2, e.g. a
        // minimum of 4096 bytes at 2.0× gives 16384, and it never drops below the minimum.
        int minBufSize = playbackSpeed == PlaybackSpeed.X1 ? currentMinBufSize : Math.max(currentMinBufSize, (int)(currentMinBufSize * (playbackSpeed.getMultiplier() * 2.0f)));
        mAudioCallbacks = audioCallbacks;
        // The usage is kept so that mute() can tell voice-communication tracks, which are paused
        // and flushed, from others, which are only silenced.
        usage = attributes.getUsage();

        AudioFormat format_ = new AudioFormat.Builder() //
                .setSampleRate(sampleRate) //
                .setChannelMask(channelConfig) //
                .setEncoding(audioFormat) //
                .build();

        AudioTrack.Builder mTrackBuilder = new AudioTrack.Builder() //
                .setAudioFormat(format_) //
                .setSessionId(AudioManager.AUDIO_SESSION_ID_GENERATE) //
                .setAudioAttributes(attributes) //
                .setBufferSizeInBytes(minBufSize);


        // Low-latency mode is requested only on API 26 and above and only at X1, the speed that
        // also keeps the unscaled platform minimum buffer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && playbackSpeed == PlaybackSpeed.X1 ) {
            mTrackBuilder = mTrackBuilder
                    .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
        }

        mTrack = mTrackBuilder.build();

        // Speed takes the multiplier as is, while pitch is clamped to 0.5–2.0; for example, a 3.0
        // multiplier gives pitch 2.0. A failure here is only logged, and the track keeps its
        // previous parameters.
        try {
            mTrack.setPlaybackParams(mTrack.getPlaybackParams()
                    .setSpeed(playbackSpeed.getMultiplier())
                    .setPitch(Math.max(0.5f,
                            Math.min(2.0f, playbackSpeed.getMultiplier()))));
        } catch (Exception e) {
            Timber.w(e, "Error while setting parameters");
        }

        mTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onPeriodicNotification(AudioTrack audioTrack) {
                // Called on the listener to periodically notify the player
            }

            @Override
            public void onMarkerReached(AudioTrack audioTrack) {
                // marker 는 end of stream 을 의미한다
                synchronized (AudioPlayback.this) {
                    mAudioTrackEnded = System.currentTimeMillis();
                    mAudioCallbacks.onAudioEndReached();
                }
            }
        });
    }

    private boolean isVoip() {
        return usage == AudioAttributes.USAGE_VOICE_COMMUNICATION;
    }

    /**
     * Both branches set the volume. For voice-communication usage, muting also pauses and flushes
     * the track, which drops any queued audio, and unmuting restarts it. For other usages,
     * unmuting does not call play().
     */
    public void mute(boolean mute) {
        if (mute) {
            setVolume(0);
            if (isVoip()) {
                mTrack.pause();
                mTrack.flush();
            }
        } else {
            setVolume(1);
            if (isVoip()) {
                mTrack.play();
            }
        }
    }

    private void setVolume(float volume) {
        mTrack.setVolume(volume);
    }

    /**
     * The marker is set first, in frames as AudioTrack counts them, so the end callback fires once
     * playback passes this chunk. The call then blocks until the remaining bytes are queued. If
     * the end had been reached earlier, the gap is reported; for example, an end at 10,000 ms and
     * a write finishing at 10,250 ms give onAudioResumed(250).
     */
    void write(ByteBuffer audio, int endOfFramePositionMarker) {
        mTrack.setNotificationMarkerPosition(endOfFramePositionMarker);
        mTrack.write(audio, audio.remaining(), AudioTrack.WRITE_BLOCKING);
        synchronized (this) {
            if (mAudioTrackEnded != 0) {
                mAudioCallbacks.onAudioResumed(System.currentTimeMillis() - mAudioTrackEnded);
                mAudioTrackEnded = 0;
            }
        }
    }

    int getSampleRate() {
        return mTrack.getSampleRate();
    }

    int getChannelCount() {
        return mTrack.getChannelCount();
    }

    void play() {
        mTrack.play();
    }

    /**
     * NormalPlayer implements these callbacks and forwards both events to its own player
     * callbacks.
     */
    interface AudioCallbacks {
        /*
        From this call back, we can tell actual decoding or jitter buffer has problem because of network
         */
        void onAudioEndReached();

        /*
        Aduio resumed from ended state, trying to fill buffer
         */
        void onAudioResumed(long millis);
    }

    /**
     * The listener is cleared before stop so no end callback arrives during teardown. Stop and
     * release are caught separately, so release still runs if stop throws.
     */
    @Override
    public void close() throws Exception {

        try {
            mTrack.setPlaybackPositionUpdateListener(null);
            mTrack.stop();
        } catch (Exception e) {
            Timber.e(e, "mTrack_close stop error");
        }

        try {
            mTrack.release();
        } catch (Exception e) {
            Timber.e(e, "mTrack_close release error");
        }
    }

    /**
     * Reports the frame capacity the track actually got, which can differ from the byte size
     * requested in the constructor.
     */
    public long getBufferSizeInFrames() {
        return this.mTrack.getBufferSizeInFrames();
    }
}
