/*
 * Keeps the notification settings screen's state in step with the server's push-notification
 * settings. On creation it loads the settings through systemLogService and fills in the fixed list
 * of mute choices. The loaded event map is stored twice, once as the editable map and once as the
 * original. setNotificationSetting compares the two to decide whether saving is enabled. Every
 * save goes through editPushNotificationSettings with parameters built by NotificationUtils. Mute
 * and system-enable saves then reload the settings with the cache disabled and no loading
 * indicator.
 */
package com.ui.app.ui.main.dashboard.notification

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationMute
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationMute.*
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationSetting
import com.ui.app.ui.main.dashboard.notification.NotificationUtils.NotificationSetting.*
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.disposables.CompositeDisposable

class NotificationViewModel(
    state: NotificationViewState,
    private val uniFiRepository: UniFiRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val userProfileManager: UserProfileManager,
    private val appPreference: AppPreference,
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    private val appController: AppController
) : MvRxViewModel<NotificationViewState>(state) {

    /**
     * Receives the fetch subscription through doOnSubscribe.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Sets the display order of the settings. A fetch keeps only the entries whose key the server
     * returned, in this order.
     */
    private val notificationSettingItems = listOf(
        SETTING_EMERGENCY_MODE,
        SETTING_DEVICE_DISCOVERY,
        SETTING_DEVICE_OFFLINE,
        SETTING_UNAUTHORIZED_OPENING,
        SETTING_PROLONGED_OPENING,
        SETTING_TAMPERING_ALERT,
        SETTING_DOORBELL_RING
    )

    init {
        logStateChanges()
        // The inverted flag means a first state with showLoading true reads from cache and shows
        // the spinner. With showLoading false it bypasses the cache and shows nothing.
        fetchNotificationSetting(!state.showLoading, state.showLoading)
        setState {
            copy(
                notificationMuteItems = listOf(
                    MUTE_THREE_MIN,
                    MUTE_ONE_H,
                    MUTE_TWO_H,
                    MUTE_FOUR_H,
                    MUTE_UNTIL_TOMORROW,
                    MUTE_UNTIL_NEXT_WEEK,
                    MUTE_CUSTOM
                )
            )
        }
    }

    /**
     * Does nothing, and leaves showLoading untouched, while an earlier fetch is still Loading,
     * when the scope validator rejects notification settings, or when systemLogService is null.
     */
    fun fetchNotificationSetting(disableCache: Boolean, showLoading: Boolean) {
        withState { state ->
            if (state.notificationSettingRequest is Loading) return@withState
            if (!uniFiScopesValidator.isSupportNotificationSetting()) return@withState

            val systemLogService = serverHolder.systemLogService ?: return@withState
            setState { copy(showLoading = showLoading) }

            val request = systemLogService.loadPushNotificationSettingsV2(disableCache)
                .doOnSubscribe { compositeDisposable.add(it) }
                .map { notificationSetting ->

                    val settingEventsMap = mutableMapOf<String, Boolean>().apply {
                        // map is used only for its side effect, putting each event's pushEnabled
                        // flag under its key.
                        notificationSetting.events.map {
                            put(
                                it.key,
                                it.value.pushEnabled
                            )
                        }
                    }

                    // The check is for presence, not value, so a key returned with false still
                    // appears. Example: if the server returns only the device-offline and doorbell
                    // keys, the list is [SETTING_DEVICE_OFFLINE, SETTING_DOORBELL_RING].
                    val validSettings =
                        mutableListOf<NotificationSetting>().apply {
                            notificationSettingItems.forEach {
                                if (settingEventsMap[it.key] != null) {
                                    add(it)
                                }
                            }
                        }

                    // A missing mutedUntil becomes 0, which is always in the past, so
                    // systemNotEnabled is true. Example: mutedUntil 1000 against a current time of
                    // 2000 seconds also gives true.
                    val mutedUntil = notificationSetting.mutedUntil ?: 0L
                    // Notifications count as enabled once the mute period (in seconds) has passed
                    val systemNotEnabled = mutedUntil < ViewUtilsK.getToSecond(System.currentTimeMillis())
                    // This runs inside map on the IO chain, before execute records the request as
                    // successful. Both maps start as the same instance, which is why edits go
                    // through toMutableMap.
                    setState {
                        copy(
                            notificationSystemEnable = systemNotEnabled,
                            pushNotificationEnable = notificationSetting.state == "on",
                            notificationUntilTime = mutedUntil,
                            notificationSettingItems = validSettings,
                            notificationSettingMap = settingEventsMap,
                            orgNotificationSettingMap = settingEventsMap
                        )
                    }

                    // mutedUntil becomes the value held by notificationSettingRequest on success.
                    mutedUntil
                }.doOnIO()

            execute(request) {
                copy(
                    notificationSettingRequest = it
                )
            }
        }
    }

    /**
     * Changes local state only. savePushNotificationMute reads this value, so it must be set
     * before a mute is saved.
     */
    fun setNotificationUntilTime(time: Long) {
        setState {
            copy(notificationUntilTime = time)
        }
    }

    /**
     * Unlike fetch and system enable, this has no Loading guard, so repeated calls send repeated
     * requests.
     */
    fun savePushNotificationMute(type: NotificationMute) {
        withState { state ->
            val systemLogService = serverHolder.systemLogService
            val time = state.notificationUntilTime

            val request =
                systemLogService.editPushNotificationSettings(
                    NotificationUtils.getNotificationMuteParam(
                        type,
                        state.pushNotificationEnable,
                        time
                    )
                ).doOnIO()
                    .doOnNext {
                        // Refreshes the state after a successful save. The refresh is skipped if
                        // an earlier fetch is still Loading.
                        fetchNotificationSetting(true, false)
                    }
            execute(request) {
                copy(
                    notificationSettingSaveRequest = it
                )
            }
        }
    }

    /**
     * Sends the edited map without reloading afterwards, so orgNotificationSettingMap keeps the
     * values from the last fetch.
     */
    fun savePushNotificationSetting() {
        withState { state ->
            val systemLogService = serverHolder.systemLogService
            val request =
                systemLogService.editPushNotificationSettings(
                    NotificationUtils.getNotificationSettingParam(
                        state.notificationSettingMap
                    )
                ).doOnIO()

            execute(request) {
                copy(
                    notificationSettingSaveRequest = it
                )
            }
        }
    }

    fun setNotificationSetting(type: NotificationSetting) {
        withState { state ->
            val orgSettingMap = state.orgNotificationSettingMap
            val settingMap = state.notificationSettingMap.toMutableMap()
            // A missing or false value becomes true, and true becomes false. Toggling the same key
            // twice makes the map equal to the original again, which turns
            // notificationSettingEditEnable back off.
            settingMap[type.key] = !(settingMap[type.key] == true)
            setState {
                copy(notificationSettingEditEnable = orgSettingMap != settingMap, notificationSettingMap = settingMap)
            }
        }
    }

    fun setSystemNotificationEnable(check: Boolean) {
        withState { state ->
            if (state.notificationSystemSettingRequest is Loading) return@withState
            val systemLogService = serverHolder.systemLogService
            val request =
                systemLogService.editPushNotificationSettings(
                    NotificationUtils.getNotificationSystemEnableParam(
                        state.notificationSettingMap,
                        check
                    )
                )
                    .doOnNext {
                        fetchNotificationSetting(true, false)
                    }
                    .doOnIO()

            execute(request) {
                copy(
                    notificationSystemSettingRequest = it
                )
            }
        }
    }

    /**
     * Builds the view model from the factories exposed by the injected UlpComponent.
     */
    companion object :
        DaggerMvRxViewModelFactory<NotificationViewModel, NotificationViewState>(
            NotificationViewModel::class.java,
            { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
        )
}
