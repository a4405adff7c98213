/*
 * Creates the trusted device view model for the saved state view model machinery. create checks
 * the requested class and then returns a UiTrustedDeviceVMImpl built from the session view model,
 * passkey callback and preference manager given to the constructor. The owner and default
 * arguments go only to the base class, and the key and SavedStateHandle are not passed on.
 */
package com.ui.core.ui.sso.trusted

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ui.core.ui.sso.SSOAccountVM
import com.ui.core.ui.sso.passkey.UiPasskeyAddPreferenceManager

/**
 * [AbstractSavedStateViewModelFactory] implementation to create an instance of [UiTrustedDeviceVM]
 */
internal class UiTrustedDeviceVMFactory(
    private val sessionVM: SSOAccountVM,
    private val onStartPasskeyAddFlow: () -> Unit,
    private val passkeyAddPreferenceManager: UiPasskeyAddPreferenceManager,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Passes for UiTrustedDeviceVM and its supertypes such as ViewModel; a subclass or
        // unrelated class throws IllegalArgumentException naming it.
        require(modelClass.isAssignableFrom(UiTrustedDeviceVM::class.java)) {
            "Unknown ViewModel class: ${modelClass.name}"
        }

        // T is erased, so this cast is not checked here; the require above limits T to
        // UiTrustedDeviceVM or its supertypes.
        @Suppress("UNCHECKED_CAST")
        return UiTrustedDeviceVMImpl(
            sessionVM,
            onStartPasskeyAddFlow,
            passkeyAddPreferenceManager
        ) as T
    }
}
