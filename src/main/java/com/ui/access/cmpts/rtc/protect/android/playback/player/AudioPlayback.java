/*
 * Plays 16-bit PCM audio through an AudioTrack whose sample rate and channel layout come from a
 * MediaFormat. The caller calls play and then feeds decoded data through write, which first sets a
 * notification marker. When the track reaches that marker, the listener records the wall-clock
 * time and reports onAudioEndReached. The next write reports how long playback stalled through
 * onAudioResumed and clears the stall. mAudioTrackEnded is shared between the listener thread and
 * the writing thread, so both access it under the instance monitor. close stops and releases the
 * track and ignores any errors.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.ByteBuffer;

class AudioPlayback implements AutoCloseable {
    private final AudioTrack mTrack;
    private final AudioCallbacks mAudioCallbacks;
    /**
     * Zero means playback is not stalled. Otherwise it holds the System.currentTimeMillis value
     * from when the marker was reached.
     */
    private long mAudioTrackEnded = 0;

    AudioPlayback(MediaFormat format, AudioAttributes attributes, AudioCallbacks audioCallbacks) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Any count other than 1 maps to stereo, so a 6-channel format still gets
        // CHANNEL_OUT_STEREO.
        int channel = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // The minimum buffer size from getMinBufferSize is used as the actual buffer size.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT);

        mAudioCallbacks = audioCallbacks;

        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setChannelMask(channel)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build();

        AudioTrack.Builder trackBuilder = new AudioTrack.Builder()
                .setAudioFormat(audioFormat)
                .setSessionId(AudioManager.AUDIO_SESSION_ID_GENERATE)
                .setAudioAttributes(attributes)
                .setBufferSizeInBytes(bufferSize);

        // setPerformanceMode exists only from API 26, so older devices build the track without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            trackBuilder = trackBuilder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
        }

        mTrack = trackBuilder.build();

        mTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack audioTrack) {
                synchronized (AudioPlayback.this) {
                    mAudioTrackEnded = System.currentTimeMillis();
                    mAudioCallbacks.onAudioEndReached();
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack audioTrack) {

            }
        });
    }

    public void mute(boolean mute) {
        if (mute) {
            setVolume(0.0f);
        } else {
            setVolume(1.0f);
        }
    }

    private void setVolume(float volume) {
        mTrack.setVolume(volume);
    }

    void write(ByteBuffer audioData, int markerPosition) {
        // The marker is set before the blocking write, so it applies to the data written here.
        mTrack.setNotificationMarkerPosition(markerPosition);
        // WRITE_BLOCKING makes this call return only after all remaining bytes are queued, so the
        // stall check below runs after the data is in the track.
        mTrack.write(audioData, audioData.remaining(), AudioTrack.WRITE_BLOCKING);

        synchronized (this) {
            if (mAudioTrackEnded != 0) {
                // The value passed is in milliseconds, despite the parameter name. For example, if
                // the marker fired at 1000 and this write finished at 1250, the value is 250.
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

    @Override
    public void close() throws Exception {
        // Each step has its own catch, so a failed stop still lets release run.
        try {
            mTrack.stop();
        } catch (Exception ignored) {
        }

        try {
            mTrack.release();
        } catch (Exception ignored) {
        }
    }

    public long getBufferSizeInFrames() {
        return mTrack.getBufferSizeInFrames();
    }

    interface AudioCallbacks {
        void onAudioEndReached();
        void onAudioResumed(long frameDelay);
    }
}
