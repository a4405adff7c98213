/*
 * Captures microphone audio for a talk-back session, encodes it to AAC and writes each encoded
 * frame, wrapped in an ADTS header, to the output data channel. Subscribing to the Flowable from
 * start routes audio through Bluetooth SCO, the speakerphone or communication mode, unless the
 * client disables path switching. It then starts an AudioRecorder that feeds soundFrameProcessor.
 * The processor shares the encoder, emitter, ssrc and frequencyIndex with the rest of the class,
 * and it emits each raw PCM chunk that produced an encoded frame. Cancelling the subscription runs
 * stop on the IO scheduler, which restores the audio mode, completes the stream, stops recording
 * and closes the data channel.
 */
package com.alvavia.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRecorder

import androidx.core.content.ContextCompat

import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.net.client.OutputDataChannel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.nio.ByteBuffer

import timber.log.Timber

open class TwoWayAudio(
    val controllerClient: StreamProviderExt,
    private val dataChannel: OutputDataChannel,
    private val settings: Settings,
) {

    interface Settings {
        val samplingRate: Int
        val channels: Int
    }

    /**
     * The encoder is built and configured once per instance, so every session of this instance
     * encodes with the rate and channel count read from settings at construction.
     */
    private val aacEncoder: AacEncoder =
        AacEncoder().also {
            it.configure(settings.samplingRate, settings.channels, 48000)
        }

    /**
     * Position of the configured rate in SAMPLING_RATES: for 16000 it is 8, and a rate missing
     * from the list gives -1.
     */
    private val frequencyIndex: Int by lazy {
        SAMPLING_RATES.indexOf(settings.samplingRate)
    }

    private val audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION

    private var audioRecorder: AudioRecorder? = null
    /**
     * Set by start to the current subscriber's emitter and cleared by stop, so level data goes
     * only to the live subscription.
     */
    private var soundLevelEmitter: Emitter<ByteArray>? = null
    /**
     * When true, start routes audio but records nothing, and stop closes the encoder itself
     * because the frame processor is never fed a closing null buffer.
     */
    open var disableRecord = false
    /**
     * Passed unchanged to AudioRecorder, so a change only affects later calls to start.
     */
    var forceSampleRate = 0
    /**
     * Read for every encoded frame, so a change applies from the next ADTS packet.
     */
    var ssrc = 0
    /**
     * Lets releaseBluetoothSco unregister the receiver at most once per registration.
     */
    private var scoReceiverRegistered = false

    private val scoBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onScoUpdateIntent(intent)
        }
    }

    private val context by lazy {
        controllerClient.service.context
    }

    /**
     * Resolved on first use from the controller's service context; the !! throws if no
     * AudioManager is returned.
     */
    private val audioManager by lazy {
        ContextCompat.getSystemService(context, AudioManager::class.java)!!
    }

    fun start(): Flowable<ByteArray> {
        // Because of subscribeOn below, this body runs on the main thread, and each new
        // subscription replaces audioRecorder and soundLevelEmitter.
        val obs = Flowable.create<ByteArray>({
            if (!controllerClient.disableAudioPathSwitch()) {
                if (hasBluetoothSco()) startBluetoothSco()
                if (!hasExternalHeadsetDevices()) {
                    // Speakerphone is forced only when no wired, USB, BLE or SCO headset output is
                    // present.
                    audioManager.isSpeakerphoneOn = true
                }
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            }
            if (!disableRecord) {
                val audioRecorder = AudioRecorder(
                    audioSource,
                    settings.samplingRate,
                    soundFrameProcessor,
                    forceSampleRate,
                ).also { it.startRecording() }

                this.audioRecorder = audioRecorder
            }
            soundLevelEmitter = it
            // Cancellation hands stop to the IO scheduler instead of running it on the cancelling
            // thread.
            it.setCancellable {
                Schedulers.io().scheduleDirect { stop() }
            }
        }, BackpressureStrategy.LATEST)
        return obs.subscribeOn(AndroidSchedulers.mainThread())
    }

    fun stop() {
        if (!controllerClient.disableAudioPathSwitch()) {
            releaseBluetoothSco()
            audioManager.mode = AudioManager.MODE_NORMAL
        }
        // When recording, this is skipped because the frame processor closes the encoder on a null
        // buffer.
        if (disableRecord) aacEncoder.close()
        soundLevelEmitter?.onComplete()
        soundLevelEmitter = null
        audioRecorder?.stopRecording()
        audioRecorder = null
        dataChannel.close()
    }

    private fun hasBluetoothSco(): Boolean {
        return audioManager.getDevices(AudioManager.GET_DEVICES_ALL)
            .any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
    }

    private fun startBluetoothSco() {
        // Returning here also skips registering the receiver, so scoReceiverRegistered stays
        // false.
        if (!audioManager.isBluetoothScoAvailableOffCall) return
        try {
            audioManager.isBluetoothScoOn = true
            audioManager.startBluetoothSco()
        } catch (e: NullPointerException) {
            Timber.w(e, "startBluetoothSco error")
        }
        // registerReceiver returns the current sticky SCO state intent, if any, which is logged at
        // once.
        IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED).also {
            context.registerReceiver(
                scoBroadcastReceiver,
                it,
            )?.let { intent -> onScoUpdateIntent(intent) }
            scoReceiverRegistered = true
        }
    }

    private fun onScoUpdateIntent(intent: Intent) {
        // -1 marks a missing extra in both reads.
        val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
        val previousState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, -1)
        Timber.d("scoAudioState: $state scoPreviousState: $previousState")
    }

    private fun releaseBluetoothSco() {
        Timber.d("releaseBluetoothSco")
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        // The receiver is unregistered whenever it was registered.
        if (scoReceiverRegistered) {
            scoReceiverRegistered = false
            context.unregisterReceiver(scoBroadcastReceiver)
        }
    }

    private fun hasExternalHeadsetDevices(): Boolean {
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            when (it.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_BLE_HEADSET,
                -> true

                else -> false
            }
        }
    }

    /**
     * Splits each buffer into chunks of up to 1024 bytes and encodes each one; 2500 bytes gives
     * chunks of 1024, 1024 and 452. A null buffer closes the encoder instead.
     */
    private val soundFrameProcessor = { buffer: ByteBuffer? ->
        if (buffer == null) {
            aacEncoder.close()
        } else try {
            var audioData = ByteArray(1024)
            while (buffer.hasRemaining()) {
                if (buffer.remaining() < 1024) {
                    audioData = ByteArray(buffer.remaining())
                }
                buffer.get(audioData)
                // When encode returns null, nothing is written or emitted for this chunk.
                aacEncoder.encode(audioData)
                    ?.also { audio ->
                        val frame =
                            AudioChannelUtil.addADTStoPacket(audio, frequencyIndex, ssrc)
                        dataChannel.write(frame)
                        // The chunk is copied because audioData is refilled for the next chunk.
                        soundLevelEmitter?.onNext(audioData.copyOf())
                    }
            }
        } catch (e: Exception) {
            // An exception drops the rest of this buffer, but later buffers are still processed.
            Timber.w(e, "error while processing talkback audio frame")
        }
    }

    companion object {
        /** The ADTS header's sampling frequencies: a rate's index here is its sampling_frequency_index. */
        private val SAMPLING_RATES = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
    }
}
