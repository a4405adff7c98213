package com.ui.app.secure

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

/**
 * True if the device is secured and device credentials can be used to authenticate.
 */
internal object BiometricSecureCheck : (SecuredStorageProvider, Context) -> Boolean {
    /**
     * Both must hold; && short-circuits, so BiometricManager is queried only after isDeviceSecure
     * returns true.
     */
    override fun invoke(instance: SecuredStorageProvider, context: Context): Boolean {
        return instance.isDeviceSecure(context) &&
            BiometricManager.from(context).canAuthenticate(DEVICE_CREDENTIAL) == BIOMETRIC_SUCCESS
    }
}
