/*
 * Records mono 16-bit PCM on its own thread and passes each filled buffer to a listener. The init
 * block tries an AudioRecord at the target rate. If that recorder does not initialize, it builds
 * one at 44.1 kHz and marks the output for resampling. startRecording sets the flag and starts the
 * thread. run turns on whichever of echo cancellation, noise suppression and gain control are
 * available, reads until stopRecording clears the flag, sends null to the listener, then releases
 * the recorder and the effects.
 */
package com.ui.access.cmpts.rtc.protect.util.talkback

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import android.os.Process
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import timber.log.Timber

/**
 * This class initializes the recorder at [targetSamplingRate]; if that
 * rate cannot be used it falls back to 44.1 kHz.
 * It then pass the audio frame to the [audioFrameListener].
 *
 * @param audioSource the source from which to record (e.g. MIC)
 * @param targetSamplingRate audio frames will be returned at this rate (if
 *   the recorder does not support this rate frames will be resampled)
 * @param audioFrameListener a callback to receive audio frames
 */
@SuppressLint("MissingPermission")
class AudioRecorder(
    audioSource: Int,
    private val targetSamplingRate: Int,
    private val audioFrameListener: (ByteBuffer?) -> Unit,
) : Thread() {

    /**
     * Volatile so that the false written by stopRecording on the caller's thread is seen by the
     * loop in run.
     */
    @Volatile
    private var isRecording: Boolean = false

    /**
     * Only the recording thread polls and offers, one buffer per pass, so the pool never holds
     * more than one buffer and the same direct buffer is refilled on every pass.
     */
    private val audioBuffers: ConcurrentLinkedQueue<ByteBuffer> = ConcurrentLinkedQueue()

    private val audioRecord: AudioRecord
    /**
     * Rounded-up minimum buffer size for the chosen rate; also the capacity of each pooled buffer
     * and so the most bytes a single read can return.
     */
    private val bufferSize: Int
    private val needResampling: Boolean

    private var echoCanceler: AudioEffect? = null
    private var noiseSuppressor: AudioEffect? = null
    private var gainControl: AudioEffect? = null

    init {
        var recordingTargetRateSupported = false

        var mRecord: AudioRecord? = null
        var mBufferSize = getBufferSize(targetSamplingRate)

        if (mBufferSize > 0) {
            val oneFragmentSize = mBufferSize
            // The recorder's buffer is oneFragmentSize times rate/oneFragmentSize, at most rate
            // bytes, which for 16-bit mono is at most half a second; e.g. 16000 Hz with 2048 gives
            // 7 × 2048 = 14336 bytes.
            val fragmentMultiplier = targetSamplingRate / mBufferSize
            mRecord = AudioRecord(
                audioSource,
                targetSamplingRate,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                oneFragmentSize * fragmentMultiplier
            )
            recordingTargetRateSupported = mRecord.state == AudioRecord.STATE_INITIALIZED
        }

        if (!recordingTargetRateSupported || mRecord == null) {
            // The recorder that failed at the target rate is released before the 44.1 kHz one is
            // made; the new recorder's state is checked only in run.
            mRecord?.release()
            // fallback to 44.1 kHz
            mBufferSize = getBufferSize(SAMPLING_RATE_44_1_KHZ)
            val oneFragmentSize = mBufferSize
            val fragmentMultiplier = SAMPLING_RATE_44_1_KHZ / mBufferSize
            mRecord = AudioRecord(
                audioSource,
                SAMPLING_RATE_44_1_KHZ,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                oneFragmentSize * fragmentMultiplier
            )
        }

        bufferSize = mBufferSize
        needResampling = !recordingTargetRateSupported

        audioRecord = mRecord
    }

    fun startRecording() {
        isRecording = true
        // Thread.start works once per instance, so a recorder can record only once; a second call
        // throws IllegalThreadStateException.
        start()
    }

    fun stopRecording() {
        isRecording = false
        // The loop ends at its next check of isRecording, after the current read has returned.
        interrupt()
    }

    private fun getBufferSize(samplingRate: Int): Int {
        var minBufferSize = AudioRecord.getMinBufferSize(samplingRate, CHANNEL_CONFIG, AUDIO_FORMAT)

        // Round up to a multiple of 1024.
        if (minBufferSize % 1024 != 0) {
            // Example: a minimum of 3528 gives (3 + 1) × 1024 = 4096.
            minBufferSize = (minBufferSize / 1024 + 1) * 1024
        }

        return minBufferSize
    }

    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

        // Returns before the loop, so the listener receives no frames and no null end marker, and
        // the recorder is not released here.
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            // Invalid AudioRecord
            Timber.e("Could not initialize AudioRecord")
            return
        }

        // The effects are attached to the recorder's session before recording starts.
        enableAec()
        enableNs()
        enableAgc()

        audioRecord.startRecording()

        while (isRecording) {
            val audioBuffer = audioBuffers.poll() ?: ByteBuffer.allocateDirect(bufferSize)
            // clear() resets position and limit, so remaining() is the whole capacity.
            audioBuffer.clear()

            // read is the byte count, or a negative error code; results that are zero or negative
            // are not passed on.
            val read = audioRecord.read(audioBuffer, audioBuffer.remaining())

            if (read > 0) {

                if (needResampling) {

                    // The 44.1 kHz capture is converted to targetSamplingRate and handed over as a
                    // new heap buffer wrapping the returned array.
                    val resampled = Resampler.resample(
                        audioBuffer,
                        16,
                        SAMPLING_RATE_44_1_KHZ,
                        targetSamplingRate,
                    )
                    val resampledBuffer = ByteBuffer.wrap(resampled)
                    audioFrameListener.invoke(resampledBuffer)
                } else {
                    // The listener gets the pooled buffer itself, which the next pass clears and
                    // overwrites, so it must copy any data it keeps.
                    audioFrameListener.invoke(audioBuffer)
                }
            }

            // Every buffer goes back to the pool, including after a failed read.
            audioBuffers.offer(audioBuffer)
        }

        // null is sent while the recorder is still open; stop, release and effect cleanup follow.
        audioFrameListener.invoke(null) // to signal an end

        audioRecord.stop()
        audioRecord.release()
        releaseAec()
        releaseNs()
        releaseAgc()
    }

    private fun enableAec() {
        if (AcousticEchoCanceler.isAvailable()) {
            // create can return null; enableAudioEffect skips a null effect, and releaseAec then
            // does nothing.
            val acousticEchoCanceler = AcousticEchoCanceler.create(audioRecord.audioSessionId)
            enableAudioEffect(acousticEchoCanceler)
            echoCanceler = acousticEchoCanceler
        } else {
            Timber.w("AcousticEchoCanceler not available")
        }
    }

    private fun releaseAec() {
        echoCanceler?.release()
    }

    private fun enableNs() {
        if (NoiseSuppressor.isAvailable()) {
            val noiseSuppressor = NoiseSuppressor.create(audioRecord.audioSessionId)
            enableAudioEffect(noiseSuppressor)
            this.noiseSuppressor = noiseSuppressor
        } else {
            Timber.w("NoiseSuppressor not available")
        }
    }

    private fun releaseNs() {
        noiseSuppressor?.release()
    }

    private fun enableAgc() {
        if (AutomaticGainControl.isAvailable()) {
            val automaticGainControl = AutomaticGainControl.create(audioRecord.audioSessionId)
            enableAudioEffect(automaticGainControl)
            gainControl = automaticGainControl
        } else {
            Timber.w("AutomaticGainControl not available")
        }
    }

    private fun releaseAgc() {
        gainControl?.release()
    }

    /**
     * Turns the effect on only if it is off. An IllegalStateException is logged, not thrown, so
     * recording goes on without that effect.
     */
    private fun enableAudioEffect(audioEffect: AudioEffect?) {
        if (audioEffect == null) return

        try {
            if (!audioEffect.enabled) {
                audioEffect.enabled = true
            }
        } catch (e: IllegalStateException) {
            Timber.w(e, "Error while enabling ${audioEffect.javaClass.simpleName}")
        }
    }

    companion object {
        /**
         * 16 bit PCM
         */
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Mono audio
         */
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO

        private const val SAMPLING_RATE_44_1_KHZ = 44100
    }
}
