/*
 * Runs the add-passkey flow from start to finish. A setup click asks the helper to register a
 * WebAuthn authenticator. The helper's response is turned into a StartCreateFlow event so the UI
 * can run the platform credential dialog, and the UI reports the outcome back through the handle
 * methods with the same authenticator id. A public-key response is verified, then made the default
 * MFA method, and the flow closes with Success; failures close with Fail and roll the
 * authenticator back by id. The loading flag in state is raised around each helper call, and each
 * Rx chain is held in its own Disposable, which is replaced when that step runs again.
 */
package com.ui.core.ui.sso.passkey

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException

import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.log.logError
import com.ui.core.ui.sso.passkey.UiPasskeyAdd.Result
import com.ui.unifi.core.storage.utils.Serialization

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class UiPasskeyAddVMImpl(
    private val isSignInFlow: Boolean,
    private val onClose: (Result) -> Unit,
    private val uiPasskeyAddHelper: UiPasskeyAddHelper,
) : UiPasskeyAddVM() {

    /**
     * The cancel text is chosen once, at construction, from isSignInFlow; loading starts off.
     */
    private val state = MutableStateFlow(
        UiPasskeyAddVM.State(
            cancelButtonText = getCancelMessage(),
            isLoading = false,
        )
    )

    /**
     * With no replay, events reach only collectors that are active at that moment, and tryEmit
     * drops the event if nothing is collecting. The one-slot buffer lets tryEmit succeed without
     * suspending while a collector is still busy.
     */
    private val eventSharedFlow = MutableSharedFlow<UiPasskeyAddVM.Event>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    override val events: Flow<UiPasskeyAddVM.Event> =
        eventSharedFlow

    /**
     * These start already disposed, so the first dispose() call in each step does nothing.
     */
    private var setupDisposable: Disposable = Disposable.disposed()
    private var verifyDisposable: Disposable = Disposable.disposed()
    private var removeAuthenticatorDisposable: Disposable = Disposable.disposed()

    override fun state(): StateFlow<UiPasskeyAddVM.State> =
        state

    override fun onSetupClicked() {
        // Disposing first cancels any registration still in flight, so repeated clicks never leave
        // two setup chains running.
        setupDisposable.dispose()
        // doFinally clears the loader on success, error or disposal. On error no authenticator id
        // is known, so the flow closes with Fail and nothing is rolled back.
        setupDisposable = uiPasskeyAddHelper.mfaWebAuthnAddAuthenticator()
            .map { it.toStartCreateFlowEvent() }
            .doOnSubscribe { toggleLoader(true) }
            .doFinally { toggleLoader(false) }
            .subscribeBy(
                onError = {
                    logError(
                        message = { "Failed to add new webauthn authenticator" },
                        error = PasskeySetupException(
                            message = "Failed to add new webauthn authenticator",
                            cause = it
                        )
                    )
                    onClose(Result.Fail)
                },
                onSuccess = {
                    eventSharedFlow.tryEmit(it)
                }
            )
    }

    override fun onCancelClicked() {
        onClose(Result.Cancel)
    }

    override fun handleCreateCredentialResult(
        id: String,
        response: CreateCredentialResponse,
    ) {
        // Only a public-key response moves on to verification; any other response type is treated
        // as a failure.
        when (response) {
            is CreatePublicKeyCredentialResponse ->
                verifyPublicKeyCredential(
                    id = id,
                    response = response,
                )
            else -> {
                logError(
                    message = { "Unknown credential received" },
                    error = PasskeySetupException(
                        message = "Unknown credential received",
                        cause = null
                    )
                )
                onClose(Result.Fail)
                // Removal is started after onClose, so the rollback runs on its own and does not
                // delay closing.
                removeAddedAuthenticator(id)
            }
        }
    }

    override fun handleCreateCredentialError(
        id: String,
        error: CreateCredentialException,
    ) {
        // Cancelling or interrupting the dialog removes the half-registered authenticator but does
        // not call onClose, so the screen stays open and setup can be tried again.
        when (error) {
            is CreateCredentialCancellationException,
            is CreateCredentialInterruptedException,
            -> {
                removeAddedAuthenticator(id)
            }

            else -> {
                logError(
                    message = { "Failed to create webauthn credential" },
                    error = PasskeySetupException(
                        message = "Failed to create webauthn credential",
                        cause = error
                    )
                )
                onClose(Result.Fail)
                removeAddedAuthenticator(id)
            }
        }
    }

    override fun handleGenericError(
        id: String,
        error: Exception,
    ) {
        // This is the catch-all path for exceptions outside the credential API; it logs, closes
        // with Fail and rolls back like the other failures.
        logError(
            message = { "Generic error occurred" },
            error = PasskeySetupException(
                message = "Generic error occurred",
                cause = error
            )
        )
        onClose(Result.Fail)
        removeAddedAuthenticator(id)
    }

    private fun verifyPublicKeyCredential(
        id: String,
        response: CreatePublicKeyCredentialResponse,
    ) {
        verifyDisposable.dispose()
        // The registration JSON is decoded while the chain is being built, before anything is
        // subscribed. The default MFA method is set only after verification completes, and an
        // error in either step closes with Fail and removes the authenticator.
        verifyDisposable = uiPasskeyAddHelper.mfaWebAuthnVerifyAuthenticator(
            id = id,
            publicKeyCredential = Serialization.json.decodeFromString(
                UiPasskeyAddHelper.WebAuthnVerifyPublicKeyCredential.serializer(),
                response.registrationResponseJson
            )
        )
            .andThen(uiPasskeyAddHelper.setDefaultMfaMethod(id))
            .doOnSubscribe { toggleLoader(true) }
            .doFinally { toggleLoader(false) }
            .subscribeBy(
                onError = {
                    logError(
                        message = { "Failed to verify webauthn credential" },
                        error = PasskeySetupException(
                            message = "Failed to verify webauthn credential",
                            cause = it
                        )
                    )
                    onClose(Result.Fail)
                    removeAddedAuthenticator(id)
                },
                onComplete = {
                    onClose(Result.Success)
                }
            )
    }

    // Rolls back an authenticator that was registered but not completed
    private fun removeAddedAuthenticator(id: String) {
        // Only the latest removal is kept. Its errors are logged only, and a successful removal
        // has no visible effect.
        removeAuthenticatorDisposable.dispose()
        removeAuthenticatorDisposable = uiPasskeyAddHelper
            .mfaWebAuthnRemoveAuthenticator(id)
            .subscribeBy(
                onError = {
                    logError(
                        message = { "Failed to remove added webauthn authenticator" },
                        error = PasskeySetupException(
                            message = "Failed to remove added webauthn authenticator",
                            cause = it
                        )
                    )
                }
            )
    }

    private fun toggleLoader(isLoading: Boolean) {
        // copy keeps cancelButtonText and changes only the loading flag.
        state.value = state.value.copy(isLoading = isLoading)
    }

    /**
     * In the sign-in flow the button offers the "don't show again" text; otherwise it offers the
     * plain cancel text.
     */
    private fun getCancelMessage(): CommonString.Res {
        return CommonString.Res(
            stringId = if (isSignInFlow) {
                R.string.ui_sso_add_passkey_dont_show_again
            } else {
                R.string.ui_sso_add_passkey_cancel
            }
        )
    }

    override fun onCleared() {
        // Disposing these chains stops their callbacks, so onClose and state updates are not
        // triggered after the view model is cleared.
        setupDisposable.dispose()
        verifyDisposable.dispose()
    }
}
