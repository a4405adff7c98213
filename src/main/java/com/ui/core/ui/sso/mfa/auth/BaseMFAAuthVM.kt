package com.ui.core.ui.sso.mfa.auth

import androidx.lifecycle.SavedStateHandle
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.UiSSO
import com.ui.core.ui.sso.arch.vm.UiViewModel
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.utils.auth.AuthHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The base of the second-step screens: sends the step's code or push ([sendCodeAction]), signs in
 * again with what the user gives, and hands the finished sign-in to the session. A screen shown in
 * the methods sheet calls [setupAsModal]: its back button then closes the sheet.
 */
abstract class BaseMFAAuthVM(
    protected val savedState: SavedStateHandle,
    protected val session: SSOActivitySession,
    protected val activityController: UiMFAController,
) : UiViewModel(), MFAAuthVM {

    enum class ActionState { IDLE, SUBMITTING }

    override val btnCodeResendAvailable = MutableStateFlow(true)
    override val btnCodeResendEnabled = MutableStateFlow(true)
    override val btnCodeResendLabel = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_mfa_code_btn_resend))
    override val btnAuthMethodsAvailable = MutableStateFlow((session.mfaParams?.authenticators?.size ?: 0) > 1)
    override val progressVisible = MutableStateFlow(false)

    protected var isModal: Boolean = false
        private set

    private val disposables = CompositeDisposable()

    /** Sends the code (or push) again. */
    protected abstract fun sendCodeAction(): Completable

    /**
     * What is sent when the screen opens: nothing for the account's default step (the sign-in
     * already sent it), else the same as a resend.
     */
    protected open fun initialCodeSendAction(): Completable = Completable.complete()

    /** Starts the screen: sends the first code, once, not again after recreation. */
    protected fun init() {
        if (savedState.get<Boolean>(KEY_SENT) == true) return
        savedState[KEY_SENT] = true
        untilOnCleared(initialCodeSendAction().subscribeBy(onError = { onSendError(it) }))
    }

    protected fun setupAsModal() {
        isModal = true
        btnAuthMethodsAvailable.value = false
    }

    protected fun setActionState(state: ActionState) {
        progressVisible.value = state == ActionState.SUBMITTING
    }

    protected fun untilOnCleared(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Signs in again with the typed credentials and the second step's [token]. */
    protected fun signIn(token: String?): Single<UiSSO.AuthResponse> =
        session.ssoClient.signIn(session.username, session.password, token)
            .map { user -> AuthHelper.createAuthResponse(user, session.ssoStorage, session.pkceParams) }

    protected fun handleAuthenticated(authResponse: UiSSO.AuthResponse) {
        session.emit(SSOActivitySession.Event.SignedIn(authResponse))
    }

    protected open fun onSendError(error: Throwable) {}

    override suspend fun onResendClicked() {
        btnCodeResendEnabled.value = false
        untilOnCleared(
            sendCodeAction()
                .doFinally { btnCodeResendEnabled.value = true }
                .subscribeBy(onError = { onSendError(it) })
        )
    }

    override suspend fun onAnotherMethodClicked() {
        activityController.emit(UiMFAController.Event.MethodsBottomSheet.Expand)
    }

    override suspend fun onToolbarNavigationClicked() {
        if (isModal) {
            activityController.emit(UiMFAController.Event.MethodsBottomSheet.Collapse)
        } else {
            session.emit(SSOActivitySession.Event.Back)
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val KEY_SENT = "codeSent"
    }
}
