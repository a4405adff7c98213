package com.ui.app.ui.main.dashboard.notification

import androidx.collection.ArrayMap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.app.ui.main.dashboard.Notification

/**
 * 알림설정 ViewState
 *
 */
data class NotificationViewState(
    val notificationSettingRequest: Async<Long> = Uninitialized,
    val notificationUntilTimeRequest: Async<Long> = Uninitialized,
    val notificationSettingSaveRequest: Async<Any> = Uninitialized,
    val notificationSystemSettingRequest: Async<Any> = Uninitialized,
    val showLoading: Boolean = true,
    val pushNotificationEnable: Boolean = false,
    val notificationSystemEnable: Boolean = false,
    val notificationSettingEditEnable: Boolean = false,
    val notificationUntilTime: Long = 0L,
    val notificationMuteItems: List<NotificationUtils.NotificationMute> = listOf(),
    val notificationSettingItems: List<NotificationUtils.NotificationSetting> = listOf(),
    val notificationSettingMap: Map<String, Boolean> = ArrayMap(),
    val orgNotificationSettingMap: Map<String, Boolean> = ArrayMap(),
    val notifications: List<Notification> = emptyList()
) : MvRxState {


}
