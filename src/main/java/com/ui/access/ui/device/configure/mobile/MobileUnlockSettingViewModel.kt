/*
 * Holds the mobile unlock screen's state and merges edited config entries into it; the companion
 * supplies the Dagger-backed factory that creates it.
 */
package com.ui.access.ui.device.configure.mobile

import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class MobileUnlockSettingViewModel(initialState: MobileUnlockSettingViewState) : MvRxViewModel<MobileUnlockSettingViewState>(initialState) {

    companion object : DaggerMvRxViewModelFactory<MobileUnlockSettingViewModel, MobileUnlockSettingViewState>(
        MobileUnlockSettingViewModel::class.java, {
            (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
        }
    )

    fun configsChanged(changedConfigs: List<DeviceConfig>) {
        withState { state ->
            setState {
                // Changed entries go first, followed by old entries whose key was not changed.
                // Example: [bt=no, bt_button=no, bt_tap=yes] merged with [bt_button=yes, bt=yes]
                // gives [bt_button=yes, bt=yes, bt_tap=yes].
                copy(deviceConfigs = changedConfigs + deviceConfigs.filter{ !changedConfigs.map{it.key}.contains(it.key) })
            }
        }
    }
}
