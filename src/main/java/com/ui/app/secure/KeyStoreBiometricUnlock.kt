/*
 * Starts a biometric unlock by asking the given provider to open its lock screen in
 * biometric-unlock mode; nothing is returned.
 */
package com.ui.app.secure

import com.ui.app.secure.unlock.LockScreenActivity
import timber.log.Timber

internal object KeyStoreBiometricUnlock : (SecuredStorageProvider) -> Unit {
    override fun invoke(instance: SecuredStorageProvider) {
        Timber.d("Unlocking with biometric...")
        // 2: lock screen request for biometric unlock
        instance.openLockScreenActivity(LockScreenActivity.LOCK_SCREEN_TYPE_BIOMETRIC_UNLOCK)
    }
}
