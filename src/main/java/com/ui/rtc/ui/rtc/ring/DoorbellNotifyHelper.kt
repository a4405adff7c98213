/*
 * Decides whether an incoming doorbell alert should ring and vibrate, and manages the notification
 * channels and groups it is posted on. setRingtoneAndVibration combines the ringer mode, the
 * channel group's block state, the global incoming channel, the per-call channel and any ongoing
 * phone call. It then starts a Ringtone and a repeating vibration and arms a 60-second timer that
 * stops both. A ringer-mode receiver stops sound or vibration when the phone goes to vibrate or
 * silent; it must be registered in onInterfaceCreate before onInterfaceRelease unregisters it. The
 * channel getters rerun createChannel and checkGroup on every access.
 */
package com.ui.rtc.ui.rtc.ring

import android.Manifest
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
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.telecom.TelecomManager

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.ui.rtc.R
import com.privovio.library.rxjava.Log3Sub
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * mRingtone and ringDisposable are replaced on each start, so at most one ringtone and one timeout
 * are live at a time.
 */
@SuppressLint("MissingPermission")
class DoorbellNotifyHelper(
    val context: Context,
    val delegate: CallManagerDelegate
) {
    /**
     * Fetched once from the delegate; its id prefixes the three fixed channel ids, e.g. group id
     * "g" gives "g_doorbell_incoming".
     */
    private val defGroup by lazy {
        delegate.fetchDefaultNotifyGroup()
    }
    private var isRing = false
    private var mRingtone: Ringtone? = null
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val telecomManager: TelecomManager by lazy {
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    }

    private var ringDisposable: Disposable? = null

    val managerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    private val RING_TIME_OUT = 60 * 1000L // 1min

    private val logger by lazy {
        LoggerManager.get().getLogger("VOIP", "DoorbellNotifyHelper")
    }

    /**
     * Only ever turns things off: vibrate mode stops the ringtone, and silent mode stops both.
     * Switching back to normal mode does not restart them.
     */
    private val phoneModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent?.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                val canRing = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
                val canVibrate = audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT
                if(!canRing) {
                    setRingActive(canRing)
                }
                if(!canVibrate) {
                    setVibrateActive(canVibrate)
                }
            }
        }
    }

    fun onInterfaceCreate(service: Service) {
        service.registerReceiver(
            phoneModeReceiver,
            IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        )
    }

    /**
     * Cancels the pending timeout as well as the ringtone and vibration.
     */
    fun onInterfaceRelease(service: Service) {
        logger.i("onInterfaceRelease enter")
        service.unregisterReceiver(phoneModeReceiver)
        setRingActive(false)
        setVibrateActive(false)
        setupRingMaxTime(false)
    }

    /**
     * Synchronized because it is reached from callers, from the receiver and from the RxJava
     * timer, which by default fires on a computation thread.
     */
    @Synchronized
    private fun setRingActive(active: Boolean, notifyShow: Boolean = true, globalSoundUri: Uri? = null, soundUri: Uri? = null) {
        logger.i("setRingActive $active uri=$soundUri,globalUri=$globalSoundUri")
        // The previous ringtone is always stopped first, so repeated calls never stack two
        // ringtones.
        mRingtone?.stop()
        mRingtone = null
        isRing = active
        if(!active) return
        // If a notification is shown and the channel sound's path lacks delegate.defSoundHead, no
        // ringtone is played here and the channel's own sound is left to the notification.
        if (notifyShow && soundUri != null) {
            val path = soundUri.path
            if(path != null && !path.startsWith(delegate.defSoundHead)) {
                logger.i("user have set custom sound. ignore")
                return
            }
        }
        // Fallback order: per-call channel sound, then global channel sound, then the delegate's
        // default.
        val useUri = soundUri ?: globalSoundUri ?: delegate.fetchSoundUri()
        // A null ringtone leaves mRingtone null, so nothing plays.
        val ringtone = RingtoneManager.getRingtone(context, useUri) ?: return
        // isLooping exists only from API 28; on older versions the ringtone plays once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.isLooping = delegate.showVoipNotify()
        }
        ringtone.play()
        mRingtone = ringtone
        logger.i("mRingtone $mRingtone")
    }

    private fun setVibrateActive(active: Boolean) {
        logger.i("setVibrateActive $active")
        // Any exception from the vibrator is swallowed, so a vibration failure never stops
        // ringing.
        try {
            if(!active) {
                vibrator.cancel()
                return
            }
            if(!delegate.showVoipNotify()) {
                return
            }
            // 0 ms delay, 700 ms on, 500 ms off. Repeat index 0 loops the pattern until cancel()
            // is called.
            vibrator.vibrate(longArrayOf(0, 700, 500), 0)
        }catch (e: Throwable) {
        }
    }

    // Stops ringing and vibration once RING_TIME_OUT has passed
    private fun setupRingMaxTime(enable: Boolean) {
        // Disposing the previous timer means each start resets the countdown to a full 60 s.
        ringDisposable?.dispose()
        ringDisposable = null
        if(!enable) return
        Observable.timer(RING_TIME_OUT, TimeUnit.MILLISECONDS).doOnNext {
            setRingActive(false)
            setVibrateActive(false)
        }.doOnSubscribe {
            // Stored so that a later call or onInterfaceRelease can cancel the timer before it
            // fires.
            ringDisposable = it
        }.subscribe(Log3Sub(logger, "setupRingMaxTime"))
    }

    /**
     * True only if all six checks pass: permission, app-level enable, and group and channel enable
     * for both the given channel and the global one. Below API 26 only the app-level flag counts.
     * Calling getGlobalIncomingChannel also creates or updates that channel.
     */
    fun canShowNotify(channelId: String): Boolean {
        val notifyPermission = checkPermission()
        val notifyEnable = managerCompat.areNotificationsEnabled()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // No notification channels before API 26
            logger.i("permission=$notifyPermission,notifyEnable=$notifyEnable Build.VERSION.SDK_INT < 26")
            return notifyEnable
        }


        val settingCompat = managerCompat.getNotificationChannelCompat(channelId)
        val groupEnable = checkGroupEnable(settingCompat)
        // A missing channel counts as IMPORTANCE_NONE and is therefore disabled.
        val channelEnable = (settingCompat?.importance ?: NotificationManagerCompat.IMPORTANCE_NONE) > NotificationManagerCompat.IMPORTANCE_NONE

        val globalSettingCompat = managerCompat.getNotificationChannelCompat(getGlobalIncomingChannel())
        val globalGroupEnable = checkGroupEnable(globalSettingCompat)
        val globalChannelEnable = (globalSettingCompat?.importance ?: NotificationManagerCompat.IMPORTANCE_NONE) > NotificationManagerCompat.IMPORTANCE_NONE

        logger.i("permission=$notifyPermission,notifyEnable=$notifyEnable,groupEnable=$groupEnable,channelEnable=$channelEnable,importance=${settingCompat?.importance}," +
                "globalSetting(group=$globalGroupEnable,channel=$globalChannelEnable,importance=${globalSettingCompat?.importance}))")

        return notifyPermission && notifyEnable && groupEnable && channelEnable && globalGroupEnable && globalChannelEnable
    }

    /**
     * False only when the channel has a group that exists and is blocked. A null setting, no group
     * or an unknown group gives true.
     */
    fun checkGroupEnable(setting: NotificationChannelCompat?): Boolean{
        val groupId = setting?.group
        if (groupId == null) {
            return true
        }
        val groupCompat = managerCompat.getNotificationChannelGroupCompat(groupId)
        return !(groupCompat?.isBlocked ?: false)
    }

    @SuppressLint("MissingPermission")
    fun isInCall(): Boolean {
        // Without READ_PHONE_STATE this reports no call, so ringing is not suppressed for that
        // reason.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            logger.i("ignore check phone state because permission")
            return false
        }
        return telecomManager.isInCall
    }

    /**
     * Returns whether ringing or vibration was started. Passing active=false stops both and
     * returns false.
     */
    fun setRingtoneAndVibration(channelId: String, active: Boolean, notifyShow: Boolean = true): Boolean {
        val notifyEnable = managerCompat.areNotificationsEnabled()
        logger.i("setRingtoneAndVibration id=$channelId, active=$active, notifyEnable=$notifyEnable")
        if(!active) {
            setRingActive(false)
            setVibrateActive(false)
            return false
        }
        if(!notifyEnable) {
            logger.i("blocked by notification disable")
            return false
        }
        val channelCompat = managerCompat.getNotificationChannelCompat(channelId)
        val globalChannelCompat = managerCompat.getNotificationChannelCompat(getGlobalIncomingChannel())
        run {
            val groupId = channelCompat?.group
            // A channel without a group skips the block check. A blocked group returns false
            // before any sound starts.
            if(groupId.isNullOrEmpty()) {
                return@run
            }
            val groupCompat = managerCompat.getNotificationChannelGroupCompat(groupId)
            val isBlocked = groupCompat?.isBlocked ?: false
            logger.i("blocked by notification group = $isBlocked")
            if(isBlocked) {
                return false
            }
        }

        // speaker第一拦截，看看手机模式
        var canRing = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
        // Normal mode allows both ringing and vibration, vibrate mode allows vibration only, and
        // silent mode allows neither.
        var canVibrate = audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT
        logger.i("startRingtoneAndVibration checkPhone canRing/canVibrate=$canRing/$canVibrate")

        // global channel 第二拦截，看看app是否有拦截
        if(globalChannelCompat != null) {
            if (globalChannelCompat.importance < NotificationManagerCompat.IMPORTANCE_DEFAULT) {
                canRing = false
            }
            if (!globalChannelCompat.shouldVibrate()) {
                canVibrate = false
            }
            if (globalChannelCompat.canBypassDnd()) {
                logger.i("canBypassDnd = true !!")
                canRing = true
                canVibrate = true
            }
        }

        // channel 第三拦截，看看user是否有拦截
        if(channelCompat != null) {
            if (channelCompat.importance < NotificationManagerCompat.IMPORTANCE_DEFAULT) {
                canRing = false
            }
            if (!channelCompat.shouldVibrate()) {
                canVibrate = false
            }
            if (channelCompat.canBypassDnd()) {
                logger.i("canBypassDnd = true !!")
                canRing = true
                canVibrate = true
            }
        }

        // 系统第四拦截
        if(isInCall()) {
            logger.i("disable ring because ongoing call")
            canRing = false
        }
        logger.i("startRingtoneAndVibration checkChannel canRing/canVibrate=$canRing/$canVibrate")
        // Both channel sounds are passed so setRingActive can pick the sound or defer to a custom
        // channel sound.
        setRingActive(canRing, notifyShow, globalChannelCompat?.sound, channelCompat?.sound)
        setVibrateActive(canVibrate)
        // active is always true here, so this always arms the 60 s timeout.
        setupRingMaxTime(active)
        return canRing || canVibrate
    }

    fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun show(id: Int, notify: Notification) {
        // Without POST_NOTIFICATIONS the notification is silently dropped.
        if(!checkPermission()) {
            return
        }
        managerCompat.notify(id, notify)
    }

    fun getIncomingChannel(groupId: String, groupName: String, channelId: String, channelName: String): String {
        // Created silent, so its sound is null. setRingActive then falls back to the global
        // channel's sound or the delegate's sound.
        return createChannel(groupId, groupName, channelId, channelName, NotificationManagerCompat.IMPORTANCE_HIGH, true)
    }

    val notifyGroup get() = defGroup.id

    /**
     * Recreated on each call with the delegate's sound at default importance. Android ignores
     * importance and sound changes on an existing channel id.
     */
    fun getGlobalIncomingChannel() = createChannel(
        defGroup.id, defGroup.name.toString(),
        "${defGroup.id}_doorbell_incoming",
        context.getString(R.string.rtc_ui_doorbell_channel_incoming),
        NotificationManagerCompat.IMPORTANCE_DEFAULT,
        false,
        delegate.fetchSoundUri()
    )

    /**
     * Silent, default-importance channel for the ongoing doorbell notification.
     */
    val keepChannel get() = createChannel(
        defGroup.id, defGroup.name.toString(),
        "${defGroup.id}_doorbell_ongoing",
        context.getString(R.string.rtc_ui_doorbell_channel_ongoing),
        NotificationManagerCompat.IMPORTANCE_DEFAULT,
        true
    )

    /**
     * High importance and not silenced; no sound is set, so the system default sound is kept.
     */
    val missedChannel get() = createChannel(
        defGroup.id, defGroup.name.toString(),
        "${defGroup.id}_doorbell_missed",
        context.getString(R.string.rtc_ui_doorbell_channel_missed),
        NotificationManagerCompat.IMPORTANCE_HIGH,
        false
    )

    /**
     * Returns channelId unchanged, so callers can pass it straight into notification builders.
     */
    fun createChannel(groupId: String, groupName: String, channelId: String, channelName: String, importance: Int, silence: Boolean = false, soundUri: Uri? = null): String {
        logger?.i("createChannel group:$groupId/$groupName, channel:$channelId/$channelName")
        val builder = NotificationChannelCompat.Builder(channelId, importance)
            .setName(channelName)
            .setGroup(checkGroup(groupId, groupName))
            .setLightColor(Color.GREEN)
            .setLightsEnabled(true)
            .setVibrationEnabled(true)

        // If both silence and soundUri are given, soundUri wins because it is set afterwards.
        if (silence) {
            builder.setSound(null, null)
        }

        if (soundUri != null) {
            builder.setSound(soundUri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setLegacyStreamType(
                AudioManager.STREAM_RING).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
        }

        managerCompat.createNotificationChannel(builder.build())
        return channelId
    }

    /**
     * Reuses the group when its stored name matches. Otherwise it deletes the group, which on
     * Android also deletes its channels, and recreates it. A renamed group, for example after a
     * locale change, therefore loses its channels until createChannel builds them again.
     */
    fun checkGroup(groupId: String, groupName: String): String {
        val exist = managerCompat.getNotificationChannelGroupCompat(groupId)
        logger.i("finding old group $groupId:${exist?.name}->$groupName")
        if (exist?.name == groupName) return groupId
        exist?.run {
            managerCompat.deleteNotificationChannelGroup(groupId)
        }
        val groupCompat = NotificationChannelGroupCompat.Builder(groupId).setName(groupName).build()
        managerCompat.createNotificationChannelGroup(groupCompat)
        return groupCompat.id
    }

}
