/*
 * Builds the view models of the MFA screens from one set of dependencies, handing most of them the
 * SavedStateHandle that AbstractSavedStateViewModelFactory supplies for its owner. The create
 * method picks a constructor by testing the requested class against a fixed list in order. The
 * session, UiMFAController, vibrator and clipboard given to the factory are passed on to the
 * screens it builds, so those screens share one controller and session.
 */
package com.ui.core.ui.sso.mfa

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.mfa.accesslost.LostAccountAccessVM
import com.ui.core.ui.sso.mfa.accesslost.LostAccountAccessVMImpl
import com.ui.core.ui.sso.mfa.auth.code.MFAAuthenticatorVM
import com.ui.core.ui.sso.mfa.auth.code.MFAEmailVM
import com.ui.core.ui.sso.mfa.auth.code.MFARecoveryVM
import com.ui.core.ui.sso.mfa.auth.code.MFASmsVM
import com.ui.core.ui.sso.mfa.auth.code.MFAVerifyVM
import com.ui.core.ui.sso.mfa.auth.passkey.PasskeyAuthVMImpl
import com.ui.core.ui.sso.mfa.auth.push.PushAuthVMImpl
import com.ui.core.ui.sso.mfa.methods.UiMFAMethodPickerVM
import com.ui.core.ui.sso.mfa.methods.UiMFAMethodPickerVMImpl
import com.ui.core.ui.sso.utils.clipboard.AndroidClipboard
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator

/**
 * onCreateAccountClicked reaches only LostAccountAccessVMImpl. owner and defaultArgs go straight
 * to the base factory and are not kept as fields.
 */
class MFAVMFactory(
    private val session: SSOActivitySession,
    private val activityController: UiMFAController,
    private val vibrator: AndroidVibrator,
    private val clipboard: AndroidClipboard,
    private val onCreateAccountClicked: () -> Unit,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {

        // Branches are tried top to bottom and the first match wins. isAssignableFrom is true when
        // modelClass is the listed class or a supertype of it. So a request for a type shared by
        // several listed classes, such as ViewModel itself, gets the first one listed, MFAEmailVM.
        val viewModel = when {
            modelClass.isAssignableFrom(MFAEmailVM::class.java) ->
                MFAEmailVM(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFASmsVM::class.java) ->
                MFASmsVM(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFAAuthenticatorVM::class.java) ->
                MFAAuthenticatorVM(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFAVerifyVM::class.java) ->
                MFAVerifyVM(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFARecoveryVM::class.java) ->
                MFARecoveryVM(handle, session, activityController, vibrator, clipboard)

            // Push and passkey screens are built without the clipboard.
            modelClass.isAssignableFrom(PushAuthVMImpl::class.java) ->
                PushAuthVMImpl(handle, session, activityController, vibrator)

            modelClass.isAssignableFrom(PasskeyAuthVMImpl::class.java) ->
                PasskeyAuthVMImpl(handle, session, activityController, vibrator)

            // The interface is matched, but UiMFAMethodPickerVMImpl is built, and it gets no
            // handle, vibrator or clipboard.
            modelClass.isAssignableFrom(UiMFAMethodPickerVM::class.java) ->
                UiMFAMethodPickerVMImpl(session, activityController)

            // Each Modal variant is a separate class with its own branch, taking the same
            // arguments as its non-modal counterpart.
            modelClass.isAssignableFrom(MFAEmailVM.Modal::class.java) ->
                MFAEmailVM.Modal(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFASmsVM.Modal::class.java) ->
                MFASmsVM.Modal(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFAAuthenticatorVM.Modal::class.java) ->
                MFAAuthenticatorVM.Modal(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFAVerifyVM.Modal::class.java) ->
                MFAVerifyVM.Modal(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(MFARecoveryVM.Modal::class.java) ->
                MFARecoveryVM.Modal(handle, session, activityController, vibrator, clipboard)

            modelClass.isAssignableFrom(PushAuthVMImpl.Modal::class.java) ->
                PushAuthVMImpl.Modal(handle, session, activityController, vibrator)

            modelClass.isAssignableFrom(PasskeyAuthVMImpl.Modal::class.java) ->
                PasskeyAuthVMImpl.Modal(handle, session, activityController, vibrator)

            // Built with neither a SavedStateHandle nor the session; only the controller and the
            // create-account callback reach it.
            modelClass.isAssignableFrom(LostAccountAccessVM::class.java) ->
                LostAccountAccessVMImpl(activityController, onCreateAccountClicked = onCreateAccountClicked)

            else ->
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

        // T is erased at runtime, so this cast is not checked here and a mismatch would only
        // surface where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
