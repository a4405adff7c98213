/*
 * Plays one ISource by feeding its video frames, and optionally its audio frames, into Codec
 * decoders and handing their output buffers to a Renderer; audio goes out through an
 * AudioPlayback. setup must come first and, until close, only once: it resumes the source, builds
 * the Renderer and the video decoder, and adds audio if asked. When a decoder has a free input
 * buffer, the decoder callbacks pull the next frame from the source, and they pass output buffers
 * to the Renderer. Most public entry points synchronize on the instance, and mPaused gates input
 * feeding. Codec errors and the stop event are posted to the main looper.
 */
package com.ui.core.playback.player;

import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvavia.media.common.IFrame;
import com.ui.core.playback.PlaybackSpeed;
import com.ui.core.playback.source.ISource;
import com.ui.core.playback.source.LastFrame;
import com.ui.core.util.AutoClosableUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

class NormalPlayer implements IPlayer, AudioPlayback.AudioCallbacks {

    /**
     * Starts true, so the decoders built in setup stay idle until play(). doPause and doResume
     * check it to turn repeated calls into no-ops.
     */
    private boolean mPaused = true;

    @NonNull
    private final String mName;
    private final ICallbacks mPlayerCallbacks;
    private final boolean mDebug;

    // instance
    private Codec mVideoDecoder = null;
    private Codec mAudioDecoder = null;
    private AudioPlayback mAudioPlayback = null;
    private ISource mSource = null;
    private Renderer mRenderer = null;

    /**
     * Stored so that an AudioPlayback created later by setupAudio starts with the same mute state.
     */
    private boolean mIsMuted = false;

    NormalPlayer(
            @NonNull String name,
            @NonNull ICallbacks playCallbacks,
            boolean debug) {

        mName = name;
        mPlayerCallbacks = playCallbacks;
        mDebug = debug;
    }

    @Override
    public synchronized void setup(
            @NonNull ISource source,
            @Nullable Surface surface,
            boolean readAudio,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed) throws Exception {
        doSetup(source, surface, readAudio, audioAttributes, playbackSpeed);
    }

    @Override
    public synchronized void setupAudio(AudioAttributes audioAttributes, PlaybackSpeed playbackSpeed) throws Exception {
        if (mSource == null) {
            // if doSetup() hasn't been called, we don't have the source.  we can't setup
            // the audio.
            return;
        }

        MediaFormat audioFormat = mSource.getAudioFormat();

        // If the source has no audio format or no attributes are given, audio is skipped silently
        // instead of failing.
        if (audioFormat == null || audioAttributes == null) {
            return;
        }

        doInitAudio(audioFormat, audioAttributes, playbackSpeed);
    }

    @Override
    public void play(long playAt) throws Exception {
        synchronized (this) {
            doPlay(playAt);
        }
    }

    @Override
    public void pause() {
        synchronized (this) {
            doPause();
        }
    }

    /**
     * Asks the source to discard buffered data up to wc. A positive result is the position it
     * moved to, and the Renderer seeks there. It must follow setup, because mSource and mRenderer
     * are used without null checks.
     */
    @Override
    public synchronized void dropBuffer(long wc) {
        long tmpWc = mSource.dropBuffer(wc);

        if (tmpWc > 0) {
            mRenderer.seek(tmpWc);
        }
    }

    /**
     * Not synchronized. It stores the flag and forwards it to the current AudioPlayback, if there
     * is one.
     */
    @Override
    public void mute(boolean mute) {
        mIsMuted = mute;
        if (mAudioPlayback != null) {
            mAudioPlayback.mute(mIsMuted);
        }
    }

    /**
     * Closes the renderer, then the audio track, then both decoders, and nulls every reference.
     * Because mSource becomes null, setup can run again afterwards.
     */
    @Override
    public synchronized void close() {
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

    private void handleOnInputBufferAvailable(Codec codec, int bid, boolean isVideo) {
        doHandleOnInputBufferAvailable(codec, bid, isVideo);
    }

    private void handleOnOutputBufferAvailable(int bid, MediaCodec.BufferInfo bufferInfo, boolean isVideo) {
        doHandleOnOutputBufferAvailable(bid, bufferInfo, isVideo);
    }

    private void doSetup(
            @NonNull ISource source,
            @Nullable Surface surface,
            boolean readAudio,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed) throws Exception {
        // A non-null source means setup has already run on this instance.
        if (mSource != null)
            throw new IllegalStateException("setup called second time");

        mSource = source;

        mSource.resume(readAudio);

        MediaFormat videoFormat = mSource.getVideoFormat();

        // Video is required, so an audio-only source is rejected.
        if (videoFormat == null) {
            throw new IllegalArgumentException("source does not have any supported tracks");
        }

        // The Renderer has to exist before doInitVideo, which registers the video decoder with it.
        mRenderer = new Renderer(mName, mPlayerCallbacks, mDebug, playbackSpeed);

        doInitVideo(videoFormat, surface);

        // setupAudio takes the instance lock again, which Java allows because setup already holds
        // it.
        if (readAudio) {
            setupAudio(audioAttributes, playbackSpeed);
        }
    }

    private void doInitVideo(MediaFormat format, Surface surface) throws Exception {
        mVideoDecoder = new Codec(mName + ".videoDecoder", format, mDecoderCallbacks, surface);
        mRenderer.addVideoDecoder(mVideoDecoder);
        mVideoDecoder.start();
    }

    private void doInitAudio(
            MediaFormat format,
            AudioAttributes audioAttributes,
            PlaybackSpeed playbackSpeed) throws Exception {
        // Returns early if audio is already set up, so repeated setupAudio calls build nothing
        // new.
        if (mAudioDecoder != null)
            return;
        mAudioPlayback = new AudioPlayback(format, audioAttributes, this, playbackSpeed);
        mAudioPlayback.play();
        mute(mIsMuted);
        // If the decoder cannot be built, the track that was just started is closed and nulled, so
        // no AudioPlayback is left without a decoder, and the error is rethrown.
        try {
            mAudioDecoder = new Codec(mName + ".audioDecoder", format, mDecoderCallbacks, null);
        } catch (Exception e) {
            AutoClosableUtils.closeAutoCloseable(mAudioPlayback);
            mAudioPlayback = null;
            throw e;
        }
        mRenderer.addAudioDecoder(mAudioDecoder, mAudioPlayback, playbackSpeed);
        mAudioDecoder.start();

        // When audio is added while already playing, the new decoder and the renderer are resumed
        // here, because doResume's guard would skip them.
        if (!mPaused) {
            mAudioDecoder.resume();
            mRenderer.resume();
        }
    }

    private void doPlay(long playAt) {

        Timber.d("doPlay: %d", playAt);
        // A negative playAt resumes from the current position without seeking.
        if (playAt >= 0) {
            doSeek(playAt);
        }

        doResume();
    }

    private void doPause() {
        if (mPaused) return; // PAUSE GUARDED HERE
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
        if (!mPaused) return; // RESUME GUARDED HERE
        mPaused = false;
        if (mAudioDecoder != null) {
            mAudioDecoder.resume();
        }
        if (mVideoDecoder != null) {
            mVideoDecoder.resume();
        }
        mRenderer.resume();
    }

    /**
     * Pauses around the seek so no input is fed while the renderer and source move. It resumes
     * only if playback was running before, so a seek while paused stays paused.
     */
    private void doSeek(long playAt) {
        boolean wasPaused = mPaused;
        doPause();
        mRenderer.seek(playAt);
        mSource.seek(playAt);
        if (!wasPaused) {
            doResume();
        }
    }

    private void doHandleOnInputBufferAvailable(Codec codec, int bid, boolean isVideo) {
        // While paused, the input buffer is left unqueued.
        if (mPaused) return;
        // Read once, because close() can null mSource from another thread.
        ISource source = mSource;
        if (source == null) return;

        // The loop repeats only to skip frames with negative times. Each pass releases its frame
        // in the finally block, including the LastFrame and error paths.
        while (true) {
            IFrame frame = isVideo
                    ? source.getVideoFrame()
                    : source.getAudioFrame();

            // A null frame is treated as end of stream and signalled to the codec with an empty
            // buffer.
            if (frame == null) {
                codec.queueInputBuffer(bid, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }

            try {
                // A LastFrame pauses the player and tells the owner, on the main thread, that
                // playback stopped. Nothing is queued for this buffer.
                if (frame instanceof LastFrame) {
                    Timber.d("Oh we got a last frame! %s ", frame);
                    synchronized (this) {
                        doPause();
                    }
                    if (mPlayerCallbacks != null) {
                        new Handler(Looper.getMainLooper()).post(mPlayerCallbacks::onPlayerStopped);
                    }
                    return;
                }
                // The frame time is multiplied by 1000 into ptsUs, the presentation time that
                // queueInputBuffer takes; for example, 1,500 becomes 1,500,000.
                long pts = frame.getWc(1000, true);
                // Bitrate is counted before the negative-time check, so skipped frames still add
                // to it.
                calculateBitrate(frame);
                long ptsUs = pts * 1000;

                // frames with a negative timestamp are skipped
                if (ptsUs < 0) continue;

                ByteBuffer inputBuffer = codec.getInputBuffer(bid);
                if (inputBuffer != null) {
                    // copyDataTo returns the number of bytes written, which becomes the queued
                    // size, and key frames keep their flag.
                    int written = frame.copyDataTo(inputBuffer, true);
                    codec.queueInputBuffer(bid, inputBuffer.position(), written, ptsUs, frame.isKeyFrame() ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                } else {
                    // This error is reported directly on the calling thread, unlike codec errors,
                    // which are posted to the main looper.
                    this.mPlayerCallbacks.onError("Normal Player input buffer is null", new NullPointerException("inputBuffer cannot be null"));
                    return;
                }

                break;
            } finally {
                source.releaseFrame(frame);
            }
        }
    }

    private void doHandleOnOutputBufferAvailable(int bid, MediaCodec.BufferInfo bufferInfo, boolean isVideo) {
        // mRenderer is read once, so a concurrent close() that nulls it cannot cause a null
        // dereference mid-call.
        Renderer renderer = mRenderer;
        if (renderer == null)
            return;
        renderer.render(bid, bufferInfo, isVideo);
    }


    /**
     * Routes codec events by comparing the decoder with mVideoDecoder; any other decoder is
     * treated as audio.
     */
    private final Codec.ICallbacks mDecoderCallbacks = new Codec.ICallbacks() {
        @Override
        public void onInputBufferAvailable(Codec decoder, int bid) {
            handleOnInputBufferAvailable(decoder, bid, decoder == mVideoDecoder);
        }

        @Override
        public void onOutputBufferAvailable(Codec decoder, int bid, MediaCodec.BufferInfo bufferInfo) {
            handleOnOutputBufferAvailable(bid, bufferInfo, decoder == mVideoDecoder);
        }

        @Override
        public void onOutputFormatChanged(Codec decoder, MediaFormat format) {

        }

        @Override
        public void onError(Codec decoder, Exception e) {
            if (mPlayerCallbacks == null) return;
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> NormalPlayer.this.mPlayerCallbacks.onError("NormalPlayer Codec Error", e));
        }
    };

    /**
     * Events from AudioPlayback are forwarded unchanged to the player callbacks.
     */
    @Override
    public void onAudioEndReached() {
        mPlayerCallbacks.onAudioEndReached();
    }

    @Override
    public void onAudioResumed(long millis) {
        mPlayerCallbacks.onAudioResumed(millis);
    }

    /**
     * These two fields track a window that starts at a frame time and collects the bytes of every
     * frame, audio included, until the next video key frame.
     */
    private long bitrateStart = 0l;
    private int bitrateBytes = 0;
    /**
     * At each video key frame, the bytes of the open window are turned into the kbps value for
     * onBitrateChanged and the window is closed. For example, 250,000 bytes over a span of 2000
     * give 250,000×8/2/1000 = 1000.
     */
    private void calculateBitrate(IFrame frame) {
        long timeEnd = frame.getWc(1000, false);
        Buffer buf = null;
        try {
            buf = frame.getBuffer();
        } catch (Exception e) {
            Timber.w(e, "Uh oh! Can't get the buffer.");
        }

        if (buf == null) {
            return;
        }

        // The buffer's limit is taken as the frame's byte size.
        int bytes = buf.limit();
        if (!frame.isAudio() && frame.isKeyFrame()) {
            if (bitrateBytes > 0) {
                int bps = (int) (bitrateBytes * 8 / ((timeEnd - bitrateStart) / 1000f) / 1000f);
                mPlayerCallbacks.onBitrateChanged(bps);
                bitrateBytes = 0;
            }
        }

        // Zero bytes means no window is open, so this frame starts one at its own time.
        if(bitrateBytes == 0) {
            bitrateStart = timeEnd;
            bitrateBytes = bytes;
        } else {
            bitrateBytes += bytes;
        }
    }
}
