/*
 * Reports whether strong biometrics can authenticate, judged only by the biometric manager
 * obtained from the given context.
 */
package com.ui.app.secure

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

internal object KeyStoreBiometricAvailable : (SecuredStorageProvider, Context) -> Boolean {
    /**
     * The provider is never consulted, so any provider gives the same answer for one context.
     */
    override fun invoke(provider: SecuredStorageProvider, context: Context): Boolean {
        return BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) ==
            BIOMETRIC_SUCCESS
    }
}
