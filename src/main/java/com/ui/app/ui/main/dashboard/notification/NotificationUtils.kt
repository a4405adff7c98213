package com.ui.app.ui.main.dashboard.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.ui.access.app.R
import com.privovio.base.utils.ViewUtilsK
import com.privovio.data.models.dashboard.Setting
import java.util.Calendar

/**
 * Push notification settings of the signed-in user: the mute choices, the event types that can be
 * switched, the parameters the console's user settings take for them, and the dashboard's
 * notification menu.
 *
 * The console reports the settings as events (each with push_enabled), muted_until (epoch seconds,
 * 0 when not muted) and state ("on"/"off"); they are written back as user settings under the same
 * keys.
 */
object NotificationUtils {

    const val KEY_MUTED_UNTIL = "muted_until"
    const val KEY_STATE = "state"
    const val TAG_NOTIFICATION = "notification"

    /** The mute end (epoch seconds) that stands for "muted until switched on again". */
    const val MUTED_WITHOUT_END = Int.MAX_VALUE.toLong()

    enum class NotificationMute(@StringRes val res: Int, val seconds: Long = 0L) {
        MUTE_THREE_MIN(R.string.uum_3_minute, 3 * 60L),
        MUTE_ONE_H(R.string.uum_notification_mute_1_hour, 60 * 60L),
        MUTE_TWO_H(R.string.uum_notification_mute_2_hours, 2 * 60 * 60L),
        MUTE_FOUR_H(R.string.uum_notification_mute_4_hours, 4 * 60 * 60L),
        MUTE_UNTIL_TOMORROW(R.string.uum_notification_mute_until_tomorrow),
        MUTE_UNTIL_NEXT_WEEK(R.string.uum_notification_mute_until_next_week),
        MUTE_CUSTOM(R.string.uum_custom),
        MUTE_CLOSE(R.string.uum_notification_resume)
    }

    enum class NotificationSetting(val key: String, @StringRes val res: Int, val showTip: Boolean = false) {
        SETTING_EMERGENCY_MODE("access.device.emergency", R.string.uum_emergency_mode),
        SETTING_DEVICE_DISCOVERY("access.device.discover", R.string.uum_notification_device_discovery),
        SETTING_DEVICE_OFFLINE("access.device.offline", R.string.uum_notification_device_offline),
        SETTING_UNAUTHORIZED_OPENING("access.door.unauthorized_opening", R.string.uum_unauthorized_opening, true),
        SETTING_PROLONGED_OPENING("access.door.prolonged_opening", R.string.uum_prolonged_opening, true),
        SETTING_TAMPERING_ALERT("access.device.tampering_detected", R.string.uum_tamper_alert, true),
        SETTING_DOORBELL_RING("access.hw.door_bell", R.string.uum_notification_doorbell_ring)
    }

    /**
     * The end of the mute [type] chooses, in epoch seconds; [customTime] is the end picked on the
     * mute screen, and resuming ends the mute (0).
     */
    fun getMutedUntil(type: NotificationMute, customTime: Long): Long {
        val now = with(ViewUtilsK) { System.currentTimeMillis().getToSecond() }
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return when (type) {
            NotificationMute.MUTE_CLOSE -> 0L
            NotificationMute.MUTE_CUSTOM -> customTime
            NotificationMute.MUTE_UNTIL_TOMORROW -> {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                calendar.timeInMillis / 1000
            }
            NotificationMute.MUTE_UNTIL_NEXT_WEEK -> {
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
                calendar.timeInMillis / 1000
            }
            else -> now + type.seconds
        }
    }

    fun getNotificationMuteParam(
        type: NotificationMute,
        pushNotificationEnable: Boolean,
        time: Long
    ): List<Setting> = listOf(
        Setting(KEY_MUTED_UNTIL, getMutedUntil(type, time).toString(), TAG_NOTIFICATION),
        Setting(KEY_STATE, if (pushNotificationEnable || type == NotificationMute.MUTE_CLOSE) "on" else "off", TAG_NOTIFICATION)
    )

    fun getNotificationSettingParam(settingMap: Map<String, Any?>): List<Setting> =
        settingMap.map { (key, enable) ->
            Setting(key, if (enable == true) "yes" else "no", TAG_NOTIFICATION)
        }

    /**
     * Switching push notifications off mutes them with no end (the screens read "enabled" as a
     * mute end in the past); switching them on ends the mute.
     */
    fun getNotificationSystemEnableParam(settingMap: Map<String, Any?>, enable: Boolean): List<Setting> =
        getNotificationSettingParam(settingMap) + listOf(
            Setting(KEY_MUTED_UNTIL, if (enable) "0" else MUTED_WITHOUT_END.toString(), TAG_NOTIFICATION),
            Setting(KEY_STATE, if (enable) "on" else "off", TAG_NOTIFICATION)
        )

    /**
     * The dashboard's notification menu under [anchorView]: while notifications are muted it
     * offers to resume them, otherwise the quick mute choices; then the mute screen and the
     * notification settings screen.
     */
    fun showPopupMenu(
        anchorView: View,
        context: Context,
        layoutInflater: LayoutInflater,
        pushNotificationEnable: Boolean,
        notificationUntilTime: Long,
        onMute: (NotificationMute) -> Unit,
        onMuteMore: () -> Unit,
        onSetting: () -> Unit
    ) {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        fun addItem(text: String, action: () -> Unit) {
            val item = layoutInflater.inflate(android.R.layout.simple_list_item_1, content, false) as TextView
            item.text = text
            item.setOnClickListener {
                popupWindow.dismiss()
                action()
            }
            content.addView(item)
        }
        val now = with(ViewUtilsK) { System.currentTimeMillis().getToSecond() }
        if (!pushNotificationEnable && notificationUntilTime > now) {
            addItem(context.getString(NotificationMute.MUTE_CLOSE.res)) { onMute(NotificationMute.MUTE_CLOSE) }
        } else {
            listOf(
                NotificationMute.MUTE_ONE_H,
                NotificationMute.MUTE_UNTIL_TOMORROW
            ).forEach { type -> addItem(context.getString(type.res)) { onMute(type) } }
        }
        addItem(context.getString(R.string.uum_notification_mute)) { onMuteMore() }
        addItem(context.getString(R.string.uum_notification_push_setting)) { onSetting() }
        popupWindow.showAsDropDown(anchorView)
    }
}
