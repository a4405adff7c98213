/*
 * Creates the passkey-add view model from the values the composable passed in; the caller's
 * onFinish becomes the view model's onClose.
 */
package com.ui.core.ui.sso.passkey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class UiPasskeyAddVMFactory(
    private val isSignInFlow: Boolean,
    private val onFinish: (UiPasskeyAdd.Result) -> Unit,
    private val uiPasskeyAddHelper: UiPasskeyAddHelper,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for UiPasskeyAddVMImpl or any of its supertypes; any other class
        // throws.
        if (modelClass.isAssignableFrom(UiPasskeyAddVMImpl::class.java)) {
            return UiPasskeyAddVMImpl(
                isSignInFlow = isSignInFlow,
                onClose = onFinish,
                uiPasskeyAddHelper = uiPasskeyAddHelper,
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
