/*
 * Captures mono 16-bit PCM from the microphone on its own thread and hands each read chunk to a
 * listener, resampled to the target rate when the device records at another rate. The constructor
 * picks the capture rate and builds the AudioRecord. startRecording sets the running flag and
 * starts the thread, whose loop attaches echo cancellation, noise suppression and gain control,
 * reads into pooled direct buffers and calls the listener. After stopRecording the loop sends a
 * null frame and releases the recorder and effects; a null frame also reports a recorder that
 * failed to initialize.
 */
package com.alvavia.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import android.os.Process
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import timber.log.Timber

@SuppressLint("MissingPermission")
class AudioRecorder(
    audioSource: Int,
    private val targetSamplingRate: Int,
    private val audioFrameListener: (audioFrame: ByteBuffer?) -> Unit,
    private val forceSampleRate: Int
) : Thread() {

    private val audioRecord: AudioRecord
    /**
     * Written by the caller's thread and read by the recording loop, hence volatile.
     */
    @Volatile
    private var isRecording = false
    /**
     * True when the capture rate differs from the target, e.g. forced 48000 with target 16000, so
     * each read is resampled before delivery.
     */
    private val needResampling: Boolean
    private var recordSampleRate = 0
    private var echoCanceler: AudioEffect? = null
    private var noiseSuppressor: AudioEffect? = null
    private var gainControl: AudioEffect? = null
    private val bufferSize: Int
    /**
     * Each loop pass takes a buffer from here or allocates one, and returns it afterwards, so a
     * buffer given to the listener is refilled by later reads and must be copied to be kept.
     */
    private val audioBuffers = ConcurrentLinkedQueue<ByteBuffer>()

    /**
     * Uses the target rate unless a rate is forced; falls back to 44.1k
     * when the recorder could not be initialized.
     */
    init {
        var record: AudioRecord? = null
        var ok = false
        var _bufferSize = getBufferSize(targetSamplingRate)
        // getMinBufferSize returns a negative error for an unsupported rate, so the target rate is
        // tried only when no rate is forced and it gave a positive size.
        if (forceSampleRate <= 0 && _bufferSize > 0) {
            // The capacity is the buffer size times how many whole buffer sizes fit in the rate
            // value: e.g. 16000 with 2048 gives 7 * 2048 = 14336.
            record = AudioRecord(
                audioSource, targetSamplingRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, _bufferSize * (targetSamplingRate / _bufferSize)
            )
            ok = record.state == AudioRecord.STATE_INITIALIZED
            Timber.i("AudioRecord use targetSamplingRate $targetSamplingRate")
            recordSampleRate = targetSamplingRate
        }

        if (forceSampleRate > 0) {
            _bufferSize = getBufferSize(forceSampleRate)
            record = AudioRecord(
                audioSource, forceSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, _bufferSize * (forceSampleRate / _bufferSize)
            )
            ok = record.state == AudioRecord.STATE_INITIALIZED
            Timber.i("AudioRecord use forceSampleRate $forceSampleRate")
            recordSampleRate = forceSampleRate
        }


        // The fallback record's state is not checked here; run() checks it before capturing.
        if (!ok || record == null) {
            record?.release()
            val defaultSamplingRate = 44100
            _bufferSize = getBufferSize(defaultSamplingRate)
            record = AudioRecord(
                audioSource, defaultSamplingRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, _bufferSize * (defaultSamplingRate / _bufferSize)
            )
            Timber.i("AudioRecord use defaultSamplingRate 44100")
            recordSampleRate = defaultSamplingRate
        }

        bufferSize = _bufferSize

        needResampling = recordSampleRate != targetSamplingRate
        audioRecord = record

    }


    /**
     * The flag is set before the thread starts so the loop does not exit at once; a Thread can be
     * started only once, so a second call throws.
     */
    fun startRecording() {
        isRecording = true
        start()
    }

    /**
     * The interrupt cuts short the 200 ms restart wait; the loop ends after its current read
     * returns.
     */
    fun stopRecording() {
        isRecording = false
        interrupt()
    }

    /**
     * Rounds a positive size up to the next multiple of 1024, e.g. 3528 becomes 4096; exact
     * multiples and negative error codes come back unchanged.
     */
    private fun getBufferSize(samplingRate: Int): Int {
        val n = AudioRecord.getMinBufferSize(samplingRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        return if (n > 0 && n % 1024 != 0) {
            (n / 1024 + 1) * 1024
        } else n
    }

    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            Timber.e("Could not initialize AudioRecord")
            audioRecord.release()
            audioFrameListener(null)
            return
        }

        // Effects attach to the record's audio session, so they are created after the record
        // exists and before capture starts.
        enableAec()
        enableNs()
        enableAgc()

        audioRecord.startRecording()
        while (isRecording) {
            var buffer: ByteBuffer = audioBuffers.poll() ?: ByteBuffer.allocateDirect(bufferSize)
            (buffer as Buffer).clear()
            // Clearing first restores the full capacity that the previous use of this pooled
            // buffer had limited to its read count.
            val read = audioRecord.read(buffer, buffer.remaining())
            if (read > 0) {
                (buffer as Buffer).limit(read)
                if (needResampling) {
                    val resample = Resampler.resample(
                        buffer, 16, recordSampleRate, targetSamplingRate
                    )
                    audioFrameListener(ByteBuffer.wrap(resample))
                } else {
                    audioFrameListener(buffer)
                }
            }
            // If capture stopped on its own while still recording, waits 200 ms and restarts it;
            // runCatching swallows an interrupt or a failed restart so the loop goes on.
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED && isRecording) {
                runCatching {
                    sleep(200)
                    audioRecord.startRecording()
                }
            }
            audioBuffers.offer(buffer)
        }
        audioFrameListener(null)
        audioRecord.stop()
        audioRecord.release()
        releaseAec()
        releaseNs()
        releaseAgc()
    }

    private fun enableAec() {
        if (AcousticEchoCanceler.isAvailable()) {
            (AcousticEchoCanceler.create(audioRecord.audioSessionId)).also {
                enableAudioEffect(it)
                echoCanceler = it
            }
        } else {
            Timber.w("AcousticEchoCanceler not available")
        }
    }

    private fun releaseAec() {
        echoCanceler?.release()
    }

    private fun enableNs() {
        if (NoiseSuppressor.isAvailable()) {
            (NoiseSuppressor.create(audioRecord.audioSessionId)).also {
                enableAudioEffect(it)
                noiseSuppressor = it
            }
        } else {
            Timber.w("NoiseSuppressor not available")
        }
    }

    private fun releaseNs() {
        noiseSuppressor?.release()
    }

    private fun enableAgc() {
        if (AutomaticGainControl.isAvailable()) {
            (AutomaticGainControl.create(audioRecord.audioSessionId)).also {
                enableAudioEffect(it)
                gainControl = it
            }
        } else {
            Timber.w("AutomaticGainControl not available")
        }
    }

    private fun releaseAgc() {
        gainControl?.release()
    }

    /**
     * create can return null and enabling can throw IllegalStateException; either way capture
     * continues without that effect.
     */
    private fun enableAudioEffect(audioEffect: AudioEffect?) {
        if (audioEffect == null) return
        try {
            if (!audioEffect.enabled) {
                audioEffect.enabled = true
            }
        } catch (ex: IllegalStateException) {
            Timber.w(ex, "Error while enabling ${audioEffect::class.java.simpleName}")
        }
    }

    companion object
}
