package com.ui.app.secure

import android.content.Context

/**
 * How the secured storage is kept, with the id that SecurePreference stores. SecuredStorageProvider
 * takes the first type whose [condition] holds on the device (keystore-backed types only when
 * keystore use is asked for) and runs its [unlockKeyStore] to open the storage.
 */
internal enum class SecurityType(
    val id: Int,
    val keystoreEnabled: Boolean,
    val condition: (SecuredStorageProvider, Context) -> Boolean,
    val unlockKeyStore: (SecuredStorageProvider) -> Unit,
) {
    KEY_STORE_BIOMETRIC(2, true, KeyStoreBiometricAvailable, KeyStoreBiometricUnlock),
    KEY_STORE_DEVICE_CREDENTIAL(1, true, BiometricSecureCheck, DeviceCredentialUnlock),
    DEVICE_NOT_SECURE(3, false, NotDeviceSecure, NoOpProviderAction),
    KEY_STORE_DISABLED(0, false, NeverSecured, NoOpProviderAction),
}
