/*
 * Keeps the face unlock config entries in MvRx state and reads or flips the one whose key is
 * face_anti_spoofing_enable_v2. That entry stores its flag as the string yes or no. The companion
 * object supplies the Dagger-backed factory that MvRx uses to create this view model.
 */
package com.ui.access.ui.device.configure.face

import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class FaceUnlockSettingViewModel(state: FaceUnlockSettingViewState) :
    MvRxViewModel<FaceUnlockSettingViewState>(state) {

    companion object :
        DaggerMvRxViewModelFactory<FaceUnlockSettingViewModel, FaceUnlockSettingViewState>(
            FaceUnlockSettingViewModel::class.java,
            { application -> (AccessInjector.getComponent(application) as AccessComponent).viewModelFactories() }
        )

    fun checkFaceSpoofingEnableV2(state: FaceUnlockSettingViewState): Boolean {
        val config =
            state.faceUnlockDeviceConfig.find { it.key == "face_anti_spoofing_enable_v2" }
                ?: return false
        // Any stored value other than exactly yes, including no, counts as disabled.
        return config.value == "yes"
    }

    fun updateFaceSpoofingEnableV2(isCheck: Boolean) {
        withState { state ->
            val config =
                state.faceUnlockDeviceConfig.find { it.key == "face_anti_spoofing_enable_v2" }
                    ?: return@withState
            val replace = state.faceUnlockDeviceConfig.replace(config.copy(value = if (isCheck) "yes" else "no")) {
                it.key == "face_anti_spoofing_enable_v2"
            }
            setState {
                // Flipping update makes the new state differ from the old one even when the config
                // list compares equal, so subscribers still see a new state.
                copy(faceUnlockDeviceConfig = replace, update = !state.update)
            }
        }
    }

}
