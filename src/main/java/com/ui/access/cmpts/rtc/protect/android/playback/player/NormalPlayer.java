/*
 * Plays an ISource through a video Codec that renders to a Surface, plus an optional audio Codec
 * that feeds AudioPlayback. A Renderer paces the output buffers of both. setup must be called once
 * before play, and audio can be added later through setupAudio. When a decoder offers an input
 * buffer, a frame is pulled from the source and copied in with its presentation time, and the
 * frame's size is counted toward a bitrate estimate. Output buffers go to the Renderer. Public
 * lifecycle methods synchronize on the instance, while decoder callbacks arrive on each Codec's
 * handler thread. Errors and stop events are posted to the main looper.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player;

import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.alvavia.media.common.IFrame;
import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed;
import com.ui.access.cmpts.rtc.protect.android.playback.source.ISource;
import com.ui.access.cmpts.rtc.protect.android.playback.source.LastFrame;
import com.ui.access.cmpts.rtc.protect.util.AutoClosableUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

class NormalPlayer implements IPlayer, AudioPlayback.AudioCallbacks {
    private final boolean mDebug;
    private final String mName;
    private final ICallbacks mPlayerCallbacks;
    /**
     * Starts true and is changed only by doPause and doResume, so the input path does nothing
     * until play.
     */
    private boolean mPaused = true;
    private Codec mVideoDecoder = null;
    private Codec mAudioDecoder = null;
    private AudioPlayback mAudioPlayback = null;
    private ISource mSource = null;
    private Renderer mRenderer = null;
    /**
     * Kept even while there is no audio, so a later doInitAudio can apply it to the new
     * AudioPlayback.
     */
    private boolean mIsMuted = false;
    private final Codec.ICallbacks mDecoderCallbacks = new Codec.ICallbacks() {
        @Override
        public void onInputBufferAvailable(Codec codec, int index) {
            // Reference identity with mVideoDecoder decides the frame type, so any other codec is
            // treated as audio.
            handleOnInputBufferAvailable(codec, index, codec == mVideoDecoder);
        }

        @Override
        public void onOutputFormatChanged(Codec codec, MediaFormat format) {

        }

        @Override
        public void onOutputBufferAvailable(Codec codec, int index, MediaCodec.BufferInfo info) {
            handleOnOutputBufferAvailable(index, info, codec == mVideoDecoder);
        }

        @Override
        public void onError(Codec codec, Exception exception) {
            if (mPlayerCallbacks == null) {
                return;
            }

            // Posted to the main looper, so the player callback never runs on a decoder thread.
            new Handler(Looper.getMainLooper()).post(() -> mPlayerCallbacks.onError(exception));
        }
    };
    /**
     * bitrateStart is the frame time at which the current counting window began. bitrateBytes is
     * the sum of buffer sizes counted since then.
     */
    private long bitrateStart = 0;
    private int bitrateBytes = 0;

    NormalPlayer(String name, ICallbacks decoderCallbacks, boolean debug) {
        mName = name;
        mPlayerCallbacks = decoderCallbacks;
        mDebug = debug;
    }

    @Override
    public synchronized void setup(
            ISource source,
            Surface surface,
            boolean audio,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed
    ) throws Exception {
        doSetup(source, surface, audio, audioAttributes, playbackSpeed);
    }

    @Override
    public synchronized void setupAudio(AudioAttributes audioAttributes) throws Exception {
        // A missing source, audio format or attributes each returns silently and leaves audio off.
        if (mSource == null) {
            return;
        }
        MediaFormat audioFormat = mSource.getAudioFormat();
        if (audioFormat == null) {
            return;
        }
        if (audioAttributes == null) {
            return;
        }
        doInitAudio(audioFormat, audioAttributes);
    }

    @Override
    public void play(long seekUs) throws Exception {
        synchronized (this) {
            doPlay(seekUs);
        }
    }

    @Override
    public void pause() {
        synchronized (this) {
            doPause();
        }
    }

    @Override
    public synchronized void dropBuffer(long timestampUs) {
        // Only a positive time returned by the source moves the renderer. Zero or a negative value
        // leaves it where it is.
        long seekTime = mSource.dropBuffer(timestampUs);
        if (seekTime > 0) {
            mRenderer.seek(seekTime);
        }
    }

    @Override
    public void mute(boolean mute) {
        // Not synchronized, and the flag is stored even when there is no AudioPlayback yet.
        mIsMuted = mute;
        if (mAudioPlayback != null) {
            mAudioPlayback.mute(mute);
        }
    }

    @Override
    public synchronized void close() {
        // Setting mPaused first makes input callbacks that arrive during close return without
        // pulling frames.
        mPaused = true;
        AutoClosableUtils.closeAutoCloseable(mRenderer);
        AutoClosableUtils.closeAutoCloseable(mAudioPlayback);
        AutoClosableUtils.closeAutoCloseable(mVideoDecoder);
        AutoClosableUtils.closeAutoCloseable(mAudioDecoder);
        mRenderer = null;
        mAudioDecoder = null;
        mVideoDecoder = null;
        mAudioPlayback = null;
        mSource = null;
    }

    private void handleOnInputBufferAvailable(Codec codec, int index, boolean isVideo) {
        doHandleOnInputBufferAvailable(codec, index, isVideo);
    }

    private void handleOnOutputBufferAvailable(int index, MediaCodec.BufferInfo info, boolean isVideo) {
        doHandleOnOutputBufferAvailable(index, info, isVideo);
    }

    private void doSetup(
            ISource source,
            Surface surface,
            boolean audio,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed
    ) throws Exception {
        // A second setup throws instead of replacing the existing source and decoders.
        if (mSource != null) {
            throw new IllegalStateException("setup called second time");
        }
        mSource = source;
        // The source is resumed before its formats are read.
        mSource.resume(audio);

        MediaFormat videoFormat = mSource.getVideoFormat();
        if (videoFormat == null) {
            throw new IllegalArgumentException("source does not have any supported tracks");
        }

        // The Renderer must exist before doInitVideo, because addVideoDecoder is called on it.
        mRenderer = new Renderer(mName, mPlayerCallbacks, mDebug, playbackSpeed);
        doInitVideo(videoFormat, surface);
        if (audio) {
            // This can still end with no audio, because setupAudio returns silently when the
            // format or attributes are missing.
            setupAudio(audioAttributes);
        }
    }

    private void doInitVideo(MediaFormat format, Surface surface) throws Exception {
        mVideoDecoder = new Codec(mName + ".videoDecoder", format,mDecoderCallbacks, surface);
        mRenderer.addVideoDecoder(mVideoDecoder);
        // start runs after the renderer registers the decoder. The decoder is still paused, so its
        // input indexes wait until resume.
        mVideoDecoder.start();
    }

    private void doInitAudio(MediaFormat format, AudioAttributes audioAttributes) throws Exception {
        // A second call keeps the existing audio decoder and playback.
        if (mAudioDecoder != null) {
            return;
        }

        mAudioPlayback = new AudioPlayback(format, audioAttributes, this);
        mAudioPlayback.play();
        // Reapplies the stored mute state, so audio added after mute(true) starts silent.
        mute(mIsMuted);

        try {
            mAudioDecoder = new Codec(mName + ".audioDecoder", format, mDecoderCallbacks, null);
        } catch (Exception e) {
            AutoClosableUtils.closeAutoCloseable(mAudioPlayback);
            mAudioPlayback = null;
            throw e;
        }
        mRenderer.addAudioDecoder(mAudioDecoder, mAudioPlayback, mSource.getAudioDriftUs());
        mAudioDecoder.start();
        // When audio is added while playing, the new decoder and the renderer are resumed so audio
        // starts at once instead of waiting for the next play.
        if (!mPaused) {
            mAudioDecoder.resume();
            mRenderer.resume();
        }
    }

    private void doPlay(long seekUs) {
        Timber.d("doPlay: %d", seekUs);
        // A negative seekUs skips seeking and only resumes.
        if (seekUs >= 0) {
            doSeek(seekUs);
        }

        doResume();
    }

    private void doPause() {
        if (mPaused) {
            return;
        }
        mPaused = true;

        mRenderer.pause();
        if (mAudioDecoder != null) {
            mAudioDecoder.pause();
        }
        if (mVideoDecoder != null) {
            mVideoDecoder.pause();
        }
    }

    private void doResume() {
        if (!mPaused) {
            return;
        }
        mPaused = false;

        if (mAudioDecoder != null) {
            mAudioDecoder.resume();
        }
        if (mVideoDecoder != null) {
            mVideoDecoder.resume();
        }
        mRenderer.resume();
    }

    private void doSeek(long seekUs) {
        // The player is paused around the seek, and the renderer is repositioned before the
        // source. If the player was playing it resumes afterwards; if it was paused it stays
        // paused.
        boolean oldPausedState = mPaused;
        doPause();
        mRenderer.seek(seekUs);
        mSource.seek(seekUs);
        if (!oldPausedState) {
            doResume();
        }
    }

    private void doHandleOnInputBufferAvailable(Codec codec, int index, boolean isVideo) {
        // While paused, the index is returned without being queued.
        if (mPaused) {
            return;
        }
        // Read once into a local, because close() can null mSource from another thread.
        ISource source = mSource;
        if (source == null) {
            return;
        }

        // The loop repeats only for frames whose presentation time is negative. Those frames are
        // released and the next frame is read.
        while (true) {
            IFrame frame = isVideo ? source.getVideoFrame() : source.getAudioFrame();
            if (frame == null) {
                // No frame means the source has no more data, so an empty buffer is queued with
                // the end-of-stream flag.
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }

            try {
                if (frame instanceof LastFrame) {
                    Timber.d("Oh we got a last frame! %s ", frame);
                    // Runs on a decoder thread, so it takes the same monitor as the public methods
                    // before pausing.
                    synchronized (this) {
                        doPause();
                    }
                    if (mPlayerCallbacks != null) {
                        new Handler(Looper.getMainLooper()).post(() -> mPlayerCallbacks.onPlayerStopped());
                    }
                    return;
                }

                // getWc's result is multiplied by 1000 to give presentationTimeUs. A negative
                // result skips the frame.
                long presentationTimeUs = frame.getWc(1000, true) * 1000L;

                // Bitrate is counted before the time check, so frames skipped for a negative time
                // still add their bytes.
                calculateBitrate(frame);
                if (presentationTimeUs >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(index);
                    if (buffer == null) {
                        if (mPlayerCallbacks != null) {
                            new Handler(Looper.getMainLooper()).post(() -> mPlayerCallbacks.onError(
                                    new NullPointerException("inputBuffer cannot be null")));
                        }
                        return;
                    }

                    // The buffer's position before the copy is the offset passed to
                    // queueInputBuffer.
                    int offset = buffer.position();
                    int copiedDataSize = frame.copyDataTo(buffer, true);
                    int flags = frame.isKeyFrame() ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    codec.queueInputBuffer(index, offset, copiedDataSize, presentationTimeUs, flags);
                    return;
                }
            } finally {
                // Every frame read is released here, including LastFrame, skipped frames and
                // frames already queued.
                source.releaseFrame(frame);
            }
        }
    }

    private void doHandleOnOutputBufferAvailable(
            int index,
            MediaCodec.BufferInfo info,
            boolean isVideo
    ) {
        // A null renderer means close has run. The index is then returned without being passed on.
        Renderer renderer = mRenderer;
        if (renderer == null) {
            return;
        }

        renderer.render(index, info, isVideo);
    }

    /**
     * Sums buffer sizes from one video key frame to the next. At each later video key frame it
     * reports bytes*8/duration/1000 and starts a new window. For example, 500000 bytes with a wc
     * difference of 2000 gives a duration of 2.0 and a reported bitrate of 2000.
     */
    private void calculateBitrate(IFrame frame) {
        long wc =frame.getWc(1000,false);
        final Buffer buffer;
        try {
            buffer = frame.getBuffer();
        } catch (Exception e) {
            Timber.w(e, "Uh oh! Can't get the buffer.");
            return;
        }
        if (buffer == null) {
            return;
        }

        final int bufferSize = buffer.limit();
        if (!frame.isAudio() && frame.isKeyFrame() && bitrateBytes > 0) {
            // If the window spans no wc difference, the division gives infinity, and the int cast
            // turns that into Integer.MAX_VALUE.
            final float bitrateDuration = (float)((wc - bitrateStart) / 1000.0f);
            final int bitrate = (int)(bitrateBytes * 8 / bitrateDuration / 1000);
            mPlayerCallbacks.onBitrateChanged(bitrate);
            bitrateBytes = 0;
        }
        // The key frame's own bytes open the next window rather than closing the previous one.
        if (bitrateBytes == 0) {
            bitrateStart = wc;
            bitrateBytes = bufferSize;
        } else {
            bitrateBytes += bufferSize;
        }
    }

    @Override
    public void onAudioEndReached() {
        // Forwarded directly on the thread the AudioTrack listener uses, not posted to the main
        // looper.
        mPlayerCallbacks.onAudioEndReached();
    }

    @Override
    public void onAudioResumed(long frameDelay) {
        mPlayerCallbacks.onAudioResumed(frameDelay);
    }
}
