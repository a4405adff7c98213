/*
 * Turns a scanned or deep-linked URL into a sign-in code, asks the user to confirm it, then sets
 * up and approves a token login through the SSO client. Pane state lives in its own StateFlow and
 * changes only through updateQrReaderState. One-off close events go through the MvRx view state
 * instead. Confirmation reads signInCode from the current pane state, so it must follow a
 * successful onQrCodeDetected.
 */
package com.ui.app.ui.account

import android.net.Uri
import com.ui.app.inject.UlpComponent
import com.ui.app.ui.account.QrCodeAuthPane.VM.CodeConfirmState
import com.ui.app.inject.UlpInjector
import com.ui.app.utils.SsoAuthQrCodeHelper
import com.ui.unifi.core.base.UniFiCore
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class QrCodeAuthViewModel(
    state: QrCodeAuthViewState,
    private val unifiCore: UniFiCore,
    private val authHelper: AuthHelper,
) : MvRxViewModel<QrCodeAuthViewState>(state), QrCodeAuthPane.VM {

    /**
     * Starts out disposed, so the first onConfirmCodeClicked can dispose it without a check.
     */
    private var confirmCodeDisposable = Disposable.disposed()
    private val qrReaderState = MutableStateFlow<QrCodeAuthPane.VM.State>(
        QrCodeAuthPane.VM.State(isQrScannerVisible = false, isSignInConfirmVisible = false, signInCode = "")
    )
    override val qrAuthPaneState: StateFlow<QrCodeAuthPane.VM.State> = qrReaderState

    /**
     * Synchronized because the Rx callbacks run on the io scheduler while UI calls also write
     * here. Without it, the read-modify-write of value could lose one of two concurrent updates.
     */
    @Synchronized
    private fun updateQrReaderState(function: QrCodeAuthPane.VM.State.() -> QrCodeAuthPane.VM.State) {
        qrReaderState.value = qrReaderState.value.function()
    }

    override fun onQrCodeDetected(content: String, fromDeepLink: Boolean) {
        // Content that yields no code is ignored, and the state is left unchanged.
        val signInCode = SsoAuthQrCodeHelper.getCodeFromUrl(content)
        if (signInCode != null) {
            updateQrReaderState { copy(isQrScannerVisible = false, isSignInConfirmVisible = true, signInCode = signInCode, handlingDeepLink = fromDeepLink) }
        }
    }

    override fun closeQrReaderSheet() {
        updateQrReaderState { copy(isQrScannerVisible = false) }
    }

    fun scanButtonClicked() {
        // Clears any earlier result and code, so each new scan starts from Idle.
        updateQrReaderState { copy(isQrScannerVisible = true, isSignInConfirmVisible = false, codeConfirmState = CodeConfirmState.Idle, signInCode = "") }
    }

    override fun closeSingInSheet() {
        // For a flow started by checkDeepLinkUri, closing emits a Close event instead of only
        // hiding the confirm sheet.
        if (qrReaderState.value.handlingDeepLink) {
            launchUiEffect(QrCodeAuthEvent.Close) {
                copy(qrCodeAuthEvent = it)
            }
        } else {
            updateQrReaderState { copy(isSignInConfirmVisible = false, signInCode = "") }
        }
    }

    override fun onConfirmCodeClicked() {
        // Cancels any in-flight confirmation, so repeated taps don't run overlapping login
        // requests.
        confirmCodeDisposable.dispose()
        // Both calls take the code read while the chain is built, and approval only runs after
        // setup completes. A later change to signInCode does not affect this request.
        confirmCodeDisposable =
            unifiCore.ssoClient
                .setupTokenLogin(qrReaderState.value.signInCode)
                .andThen(unifiCore.ssoClient.approveTokenLogin(qrReaderState.value.signInCode))
                .doOnSubscribe {
                    // Runs on subscribe, before the setup request, so the UI shows InProgress for
                    // the whole exchange.
                    updateQrReaderState { copy(codeConfirmState = CodeConfirmState.InProgress) }
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        Timber.w(it, "Error while Confirming QR auth code")
                        updateQrReaderState { copy(codeConfirmState = CodeConfirmState.Failed) }
                    },
                    onComplete = {
                        if (qrReaderState.value.handlingDeepLink) {
                            // On success in deep-link mode the screen is closed. Otherwise the
                            // pane returns to its initial values.
                            launchUiEffect(QrCodeAuthEvent.Close) {
                                copy(qrCodeAuthEvent = it)
                            }
                        } else {
                            updateQrReaderState { copy(isQrScannerVisible = false, isSignInConfirmVisible = false, signInCode = "", codeConfirmState = CodeConfirmState.Idle) }
                        }
                    })
    }

    /**
     * Stops a pending confirmation, so its callbacks can't update state after the view model is
     * cleared.
     */
    override fun onCleared() {
        confirmCodeDisposable.dispose()
        super.onCleared()
    }

    /**
     * MvRx uses this factory to create the view model, with dependencies taken from UlpComponent's
     * view-model factories.
     */
    companion object : DaggerMvRxViewModelFactory<QrCodeAuthViewModel, QrCodeAuthViewState>(
        QrCodeAuthViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    )

    /**
     * Handles the URI exactly like scanned content, but marks the flow as deep-link driven.
     */
    fun checkDeepLinkUri(uri: Uri) {
        onQrCodeDetected(uri.toString(), fromDeepLink = true)
    }
}
