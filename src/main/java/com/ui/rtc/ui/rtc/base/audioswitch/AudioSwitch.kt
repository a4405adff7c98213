package com.ui.rtc.ui.rtc.base.audioswitch

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.privovio.log.LoggerManager

/**
 * Lists the audio outputs present (Bluetooth headset, wired headset, earpiece, speakerphone) in
 * the order of preferredDeviceList, and routes audio to the selected one while activated: the
 * device chosen with selectDevice if it is present, else the first present one.
 */
class AudioSwitch(
    context: Context,
    var loggingEnabled: Boolean = false,
    private val preferredDeviceList: List<Class<out AudioDevice>> = listOf(
        AudioDevice.BluetoothHeadset::class.java,
        AudioDevice.WiredHeadset::class.java,
        AudioDevice.Earpiece::class.java,
        AudioDevice.Speakerphone::class.java
    ),
) {
    private val logger = LoggerManager.get().getLogger("RTC", "AudioSwitch")
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val hasEarpiece = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    private var listener: ((List<AudioDevice>, AudioDevice?) -> Unit)? = null
    private var userSelectedDevice: AudioDevice? = null
    private var active = false
    private var savedMode = AudioManager.MODE_NORMAL
    private var savedSpeakerphoneOn = false

    var availableAudioDevices: List<AudioDevice> = emptyList()
        private set

    var selectedAudioDevice: AudioDevice? = null
        private set

    fun start(listener: (audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?) -> Unit) {
        this.listener = listener
        enumerateDevices()
    }

    fun stop() {
        deactivate()
        listener = null
    }

    fun activate() {
        if (!active) {
            savedMode = audioManager.mode
            savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            active = true
        }
        enumerateDevices()
    }

    fun deactivate() {
        if (!active) {
            return
        }
        if (selectedAudioDevice is AudioDevice.BluetoothHeadset) {
            audioManager.stopBluetoothSco()
        }
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        audioManager.mode = savedMode
        active = false
    }

    /**
     * null goes back to the first present device of the preferred order.
     */
    fun selectDevice(audioDevice: AudioDevice?) {
        userSelectedDevice = audioDevice
        enumerateDevices()
    }

    private fun enumerateDevices() {
        val types = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { it.type }
        val wired = types.any {
            it == AudioDeviceInfo.TYPE_WIRED_HEADSET || it == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                it == AudioDeviceInfo.TYPE_USB_HEADSET
        }
        val present = mutableListOf<AudioDevice>()
        if (types.contains(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) present.add(AudioDevice.BluetoothHeadset())
        if (wired) present.add(AudioDevice.WiredHeadset())
        // A plugged headset takes the earpiece's place.
        if (hasEarpiece && !wired) present.add(AudioDevice.Earpiece())
        present.add(AudioDevice.Speakerphone())
        availableAudioDevices = present.sortedBy { device ->
            preferredDeviceList.indexOf(device.javaClass).let { if (it < 0) Int.MAX_VALUE else it }
        }
        selectedAudioDevice = userSelectedDevice?.takeIf { it in availableAudioDevices } ?: availableAudioDevices.firstOrNull()
        if (active) {
            route(selectedAudioDevice)
        }
        if (loggingEnabled) {
            logger.i("devices $availableAudioDevices selected $selectedAudioDevice")
        }
        listener?.invoke(availableAudioDevices, selectedAudioDevice)
    }

    private fun route(device: AudioDevice?) {
        if (device is AudioDevice.BluetoothHeadset) {
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        } else {
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
        }
        audioManager.isSpeakerphoneOn = device is AudioDevice.Speakerphone
    }
}
