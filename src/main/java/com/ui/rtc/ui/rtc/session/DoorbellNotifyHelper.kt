/*
 * Manages a doorbell ring: a looping ringtone player, a repeating vibration, a one-minute cutoff
 * timer and notification channels. A service registers the ringer-mode receiver through
 * onInterfaceCreate and must later call onInterfaceRelease, which unregisters it and silences
 * everything. When the user switches to vibrate mode the receiver stops the sound, and in silent
 * mode it also stops vibration. The companion builds channel groups and channels, and show() posts
 * a notification only when POST_NOTIFICATIONS is granted.
 */
package com.ui.rtc.ui.rtc.session

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.telecom.TelecomManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.privovio.library.rxjava.Log3Subscriber
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Ring broadcast listener and notifier
 */
@SuppressLint("MissingPermission")
class DoorbellNotifyHelper(
    private val soundUri: Uri,
    val context: Context,
) {

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val telecomManager: TelecomManager by lazy {
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    }

    val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    private var ringtonePlayer: MediaPlayer? = null
    private var ringDisposable: Disposable? = null
    /**
     * The prepared listener reads this flag, so a player whose async preparation finishes after
     * ringing was turned off never starts.
     */
    private var isRing = false
    /**
     * 1000 × 60 = 60,000 ms, which is one minute.
     */
    private val RING_TIME_OUT = 1000L * 60
    private val logger by lazy { LoggerManager.get().getLogger("VOIP", "DoorbellNotifyHelper") }

    private val phoneModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                // RINGER_MODE_VIBRATE gives isRing false and isVibrate true, so only the ringtone
                // stops; RINGER_MODE_SILENT makes both false and stops both.
                val isRing = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
                val isVibrate = audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT
                // The receiver only turns output off; switching back to normal mode never restarts
                // ringing.
                if (!isRing) {
                    setRingActive(isRing)
                }
                if (!isVibrate) {
                    setVibrateActive(isVibrate)
                }
            }
        }
    }

    fun onInterfaceCreate(service: Service) {
        val intentFilter = IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        service.registerReceiver(phoneModeReceiver, intentFilter)
    }

    fun onInterfaceRelease(service: Service) {
        logger.i("onInterfaceRelease enter")
        // unregisterReceiver throws if the receiver is not registered, so onInterfaceCreate must
        // come first and this must run only once per registration.
        service.unregisterReceiver(phoneModeReceiver)
        setRingActive(false)
        setVibrateActive(false)
        setupRingMaxTime(false)
    }

    private fun setRingActive(active: Boolean) {
        // Any existing player is torn down first, so repeated calls never leave two players
        // running.
        ringtonePlayer?.stop()
        ringtonePlayer?.release()
        ringtonePlayer = null
        isRing = active
        if (!active) {
            return
        }
        val p = MediaPlayer()
        p.setOnPreparedListener {
            if (isRing) {
                runCatching {
                    p.start()
                }.onFailure { logger.e(it) }
            }
        }
        p.isLooping = true
        // STREAM_RING makes playback follow the ringer volume.
        p.setAudioStreamType(AudioManager.STREAM_RING)
        p.setDataSource(context, soundUri)
        p.prepareAsync()
        ringtonePlayer = p
    }

    private fun setVibrateActive(active: Boolean) {
        logger.i("setVibrateActive $active")
        if (!active) {
            vibrator.cancel()
            return
        }

        // The pattern waits 0 ms, vibrates 700 ms and pauses 500 ms; repeat index 0 loops it until
        // cancel().
        vibrator.vibrate(longArrayOf(0, 700, 500), 0)
    }

    private fun setupRingMaxTime(enable: Boolean) {
        // Disposing first means at most one cutoff timer is ever pending.
        ringDisposable?.dispose()
        ringDisposable = null
        if (!enable) {
            return
        }
        // Emits once after RING_TIME_OUT, and on that emission ringing and vibration stop.
        val observable = Observable.timer(RING_TIME_OUT, TimeUnit.MILLISECONDS)
            .doOnNext {
                setRingActive(false)
                setVibrateActive(false)
            }
            .doOnSubscribe {
                // The subscription is stored here so a later setupRingMaxTime call can cancel the
                // pending timer.
                ringDisposable = it
            }

        observable.subscribe(Log3Subscriber(logger, "setupRingMaxTime"))
    }

    /**
     * Instance shortcut to the companion check, using this helper's context.
     */
    fun checkPermission(): Boolean {
        return checkPermission(context)
    }

    companion object {
        fun checkPermission(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns channelId so callers can pass the result straight to a notification builder.
         */
        fun createChannel(
            groupId: String,
            groupName: String,
            channelId: String,
            channelName: String,
            importance: Int,
            manager: NotificationManagerCompat,
            silence: Boolean = false,
            soundUri: Uri? = null
        ): String {
            val channel = NotificationChannelCompat.Builder(channelId, importance).apply {
                setName(channelName)
                setGroup(checkGroup(groupId, groupName, manager))
                if (silence) {
                    setSound(null, null)
                }
                // If silence and soundUri are both given, this later setSound wins and the channel
                // keeps soundUri.
                if (soundUri != null) {
                    setSound(
                        soundUri,
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .setLegacyStreamType(AudioManager.STREAM_RING)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build()
                    )
                }
                setLightColor(Color.GREEN)
                setLightsEnabled(true)
                setVibrationEnabled(true)
            }.build()
            manager.createNotificationChannel(channel)
            return channelId
        }

        fun checkGroup(
            groupId: String,
            groupName: String,
            manager: NotificationManagerCompat
        ): String {
            // An existing group is returned unchanged; otherwise one is created, so repeated calls
            // do not duplicate groups.
            if (manager.getNotificationChannelGroup(groupId) != null) {
                return groupId
            }
            val group = NotificationChannelGroupCompat.Builder(groupId)
                .setName(groupName)
                .build()
            manager.createNotificationChannelGroup(group)
            return group.id
        }
    }

    fun show(id: Int, notify: Notification) {
        // Without the permission, the notification is dropped without any error.
        if (!checkPermission(context)) {
            return
        }
        notificationManager.notify(id, notify)
    }

    fun setRingtoneAndVibration(channelId: String, active: Boolean): Boolean {
        return false
    }
}
