/*
 * Loads the access settings through BusinessUtilsK.doOnIO and turns the access_app_doorbell entry
 * into the switch value, storing it as both the edited and the loaded value. setChecked then edits
 * state only, and savePushNotificationEnable sends the current value back as "yes" or "no",
 * tracked in saveRequest.
 */
package com.ui.systemlog.ui.v2.notification

import android.content.Context
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.inject.SystemLogComponent
import com.ui.systemlog.inject.SystemLogInjector
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.dashboard.Setting
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class PushNotificationsViewModel(
            initialState: PushNotificationsState,
            private val systemLogRepository: SystemLogRepository,
            private val context: Context,
) : MvRxViewModel<PushNotificationsState>(initialState) {

    /**
     * MvRx builds this view model through the view-model factories of the SystemLogComponent
     * returned by SystemLogInjector.
     */
    companion object : DaggerMvRxViewModelFactory<PushNotificationsViewModel, PushNotificationsState>(
                PushNotificationsViewModel::class.java,
                { (SystemLogInjector.getComponent(it) as SystemLogComponent).viewModelFactories() }
    )

    init {
        logStateChanges()
        // A non-empty list whose doorbell entry is "no", or that has no such entry, gives false.
        // If the load fails, doOnSuccess never runs, so showLoading stays true and only
        // loadRequest records the failure.
        BusinessUtilsK.doOnIO(systemLogRepository.getAccessSettings()).doOnSuccess {
            // Enabled when the doorbell setting is "yes" or no settings are returned at all
            val isDoorBellNotificationEnable =
                        (it.data as? List<Setting>)?.find { setting -> setting.key == "access_app_doorbell" }?.value == "yes"
                            || it.data.isNullOrEmpty()
            setState {
                copy(
                            isPushNotificationEnable = isDoorBellNotificationEnable,
                            orgIsPushNotificationEnable = isDoorBellNotificationEnable,
                            showLoading = false,
                )
            }
        }.execute { copy(loadRequest = it) }
    }

    /**
     * Only the edited value changes; orgIsPushNotificationEnable keeps what was loaded, and
     * nothing is sent until savePushNotificationEnable runs.
     */
    fun setChecked(check: Boolean) {
        setState { copy(isPushNotificationEnable = check) }
    }

    fun savePushNotificationEnable() {
        // The value sent is read from state when this is called, so an earlier setChecked is
        // included; the save does not update orgIsPushNotificationEnable.
        withState { state ->
            execute(
                        BusinessUtilsK.doOnIO(
                                    systemLogRepository.editPushNotificationSettings(
                                                listOf(
                                                            Setting(
                                                                        key = "access_app_doorbell",
                                                                        value = if (state.isPushNotificationEnable) "yes" else "no",
                                                                        )
                                                )
                                    )
                        )
            ) { copy(saveRequest = it) }
        }
    }

}
