package com.ui.access.cmpts.rtc.protect.util.talkback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRecorder
import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.net.client.OutputDataChannel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.nio.ByteBuffer

open class TwoWayAudio(
    private val liveStreamController: LiveStreamController,
    private val dataChannel: OutputDataChannel,
    private val settings: Settings,
) {
    /**
     * [AacEncoder] class used to encode the recorded audio
     */
    private val aacEncoder = AacEncoder().apply {
        configure(settings.samplingRate, settings.channels, 48_000)
    }

    /**
     * The index of the AAC sampling rate
     */
    private val frequencyIndex by lazy {
        // indexOf yields -1 for a rate not in SAMPLING_RATES. This index goes into every ADTS
        // header.
        SAMPLING_RATES.indexOf(settings.samplingRate)
    }

    private val audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION

    /**
     * [AudioRecorder] to capture all the audio microphone data
     */
    private var audioRecorder: AudioRecorder? = null

    /**
     * A reference to this [Emitter] which use to send the transferred bytes to UI to show the audio
     * progress bar
     */
    private var soundLevelEmitter: Emitter<ByteArray>? = null

    /**
     * Receiver used to get the SCO audio state updates
     */
    private var scoReceiverRegistered = false

    private val scoBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onScoUpdateIntent(intent)
        }
    }

    /**
     * Audio manager instance used to handle audio changes
     */
    private val audioManager by lazy {
        liveStreamController.audioManager
    }

    /**
     * Frame processor used to encode the recorded data in chunks of up to 1024 bytes and write
     * it to the data channel. A null buffer closes the encoder.
     */
    private val soundFrameProcessor: (ByteBuffer?) -> Unit = { buffer ->
        if (buffer == null)
            aacEncoder.close()
        else
            try {
                // Chunks are 1024 bytes except the last. For example, 2500 remaining bytes are
                // read as 1024, 1024, then a fresh 452-byte array, and each chunk is encoded on
                // its own.
                var bytes = ByteArray(1024)
                while (buffer.hasRemaining()) {
                    if (buffer.remaining() < 1024) {
                        bytes = ByteArray(buffer.remaining())
                    }
                    buffer.get(bytes)
                    aacEncoder.encode(bytes)?.let { encodedBuffer ->
                        dataChannel.write(
                            AudioChannelUtil.addADTStoPacket(
                                encodedBuffer,
                                frequencyIndex
                            )
                        )
                        // The listener gets the raw PCM chunk, not the encoded one, and only when
                        // the encoder returned output for it.
                        soundLevelEmitter?.onNext(bytes.copyOf())
                    }
                }
            } catch (ex: Exception) {
                // Any failure drops the rest of this buffer, and capture keeps running.
                Timber.w(ex, "error while processing talkback audio frame")
            }
    }


    /**
     * Starts the audio capture
     *
     * @return [Flowable] to capture the sound volume when the talkback is being used
     */
    fun start(): Flowable<ByteArray> {
        return Flowable.create<ByteArray>({
            // Routing changes here and their undo in stop are both gated on this same flag.
            if (!liveStreamController.disableAudioPathSwitch()) {
                if (hasBluetoothSco()) {
                    startBluetoothSco()
                }

                //If no external headset device. It means user using the phone microphone and we should turn on the phone speaker.
                if (!hasExternalHeadsetDevices()) {
                    audioManager.isSpeakerphoneOn = true
                }

                // Adjust audio mode to MODE_IN_COMMUNICATION.
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            }

            audioRecorder = AudioRecorder(
                audioSource,
                settings.samplingRate,
                soundFrameProcessor
            ).apply {
                startRecording()
            }

            // The emitter is assigned after recording has started, so frames processed before this
            // point report no level.
            soundLevelEmitter = it

            // on cancellation, stop the capture on the IO scheduler
            it.setCancellable {
                // Cancellation can arrive on any thread, so stop is moved to the IO scheduler.
                Schedulers.io().scheduleDirect {
                    stop()
                }
            }
        }, BackpressureStrategy.LATEST)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stops audio capture. Initiates the audio mode to normal and stops the SCO if initialized
     */
    fun stop() {
        if (!liveStreamController.disableAudioPathSwitch()) {
            // Release SCO and adjust audio mode to NORMAL
            releaseBluetoothSco()
            audioManager.mode = AudioManager.MODE_NORMAL
        }

        soundLevelEmitter?.onComplete()
        soundLevelEmitter = null

        // Audio mode and the emitter are reset even without a recorder, but the data channel is
        // closed only when one was running.
        audioRecorder?.stopRecording() ?: return
        audioRecorder = null

        dataChannel.close()
    }

    private fun hasBluetoothSco() =
        audioManager.getDevices(AudioManager.GET_DEVICES_ALL).any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }

    private fun startBluetoothSco() {
        // When SCO is unavailable off call, neither SCO nor the receiver is started.
        if (!audioManager.isBluetoothScoAvailableOffCall)
            return

        val intent: Intent?
        try {
            // A NullPointerException here is only logged, and the receiver is still registered
            // below.
            audioManager.isBluetoothScoOn = true
            audioManager.startBluetoothSco()
        } catch (npe: NullPointerException) {
            Timber.w(npe, "startBluetoothSco error")
        }
        // For a sticky broadcast, registerReceiver returns the current SCO state intent, if any,
        // so that state is logged at once.
        intent = liveStreamController.context.registerReceiver(
            scoBroadcastReceiver,
            IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        )
        scoReceiverRegistered = true

        if (intent != null) {
            onScoUpdateIntent(intent)
        }
    }

    private fun onScoUpdateIntent(intent: Intent) {
        // A missing extra reads as -1.
        val scoAudioState =
            intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
        val preScoState = intent.getIntExtra(
            AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, -1
        )
        Timber.d("scoAudioState: $scoAudioState scoPreviousState: $preScoState")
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
            liveStreamController.context.unregisterReceiver(scoBroadcastReceiver)
        }
    }

    /**
     * Check if phone has an external headset output device.
     */
    private fun hasExternalHeadsetDevices(): Boolean {
        return audioManager
            .getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .any {
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        it.type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                        it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
            }
    }

    interface Settings {

        /**
         * The sample rate in Hz which the camera is set to use in talkback
         */
        val samplingRate: Int

        /**
         * A count for the channels which the camera is set to use in talkback
         */
        val channels: Int
    }
}
