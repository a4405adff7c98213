package com.ui.app.secure

import timber.log.Timber

/**
 * Same as DeviceCredentialUnlock except for request code 2 and log text.
 */
internal object KeyStoreBiometricUnlock : (SecuredStorageProvider) -> Unit {
    override fun invoke(instance: SecuredStorageProvider) {
        Timber.d("Unlocking with biometric...")
        // 2: lock screen request for biometric unlock
        instance.openLockScreenActivity(2)
    }
}
