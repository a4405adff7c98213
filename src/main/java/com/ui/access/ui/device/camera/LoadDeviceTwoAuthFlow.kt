/*
 * Loads the device linked to a reader from the local database, fetches two-factor settings when
 * both support them, and publishes the results into view state.
 */
package com.ui.access.ui.device.camera

import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.catch

internal suspend fun CameraDetailsViewModel.loadDeviceTwoAuthFlow(readerDevice: Device) {
    // The empty catch swallows database errors, so a failing lookup ends collection with no state
    // change.
    accessRepository.getDeviceInfoFromDb(readerDevice.connectedUahId)
        .catch { }
        .collect {
            // Two-factor settings are only fetched when both the reader and its hub support it
            if (readerDevice.isSupport2Fa() && it?.isSupport2Fa() == true) {
                accessRepository.getTwoFactorAuth(readerDevice.uniqueId).errorCheck().doOnNext {
                    // hasUserMobileRequire becomes true if either user or group requirements
                    // exist; null data stays null.
                    val data = it.data?.let { data ->
                        data.copy(
                            hasUserMobileRequire = data.hasUserRequires() || data.hasGroupRequires()
                        )
                    }
                    // Both fields get the same value, so the edited copy starts equal to its
                    // baseline.
                    setState { copy(deviceFactorAuth = data, originalDeviceFactorAuth = data) }
                }.scheduler().execute {
                    copy(twoFactorAuthKRequest = it)
                }
            }
            // Runs for every emission, including null, whether or not the two-factor request
            // started.
            setState { copy(currentDevice = it) }
        }
}
