/*
 * Starts a device-credential unlock by asking the given provider to open its lock screen in
 * system-unlock mode; nothing is returned.
 */
package com.ui.app.secure

import com.ui.app.secure.unlock.LockScreenActivity
import timber.log.Timber

internal object DeviceCredentialUnlock : (SecuredStorageProvider) -> Unit {
    override fun invoke(instance: SecuredStorageProvider) {
        Timber.d("Unlocking with device credentials ...")
        // 1: lock screen request for device credentials
        instance.openLockScreenActivity(LockScreenActivity.LOCK_SCREEN_TYPE_SYSTEM_UNLOCK)
    }
}
