/*
 * Drives a multi-factor login flow. It starts with the default authenticator from the extras,
 * sends codes or push notifications, polls for push approval, and submits entered tokens through
 * MfaLoginHelper. Login outcomes go to the mfaResult stream, tagged with extras.tag. Navigation
 * requests go to the outputs stream. Detail screens register listeners by authenticator id, and
 * this view model calls them to toggle loaders, confirm resends or report unauthorized errors. The
 * shared currentAuthenticator decides which send action runs and whether polling runs at all, so
 * every path that changes it either restarts or stops polling.
 */
package com.privovio.basebusiness.mfa

import androidx.lifecycle.ViewModel
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.R
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailListener
import com.privovio.basebusiness.mfa.helpers.MfaActionsHelper
import com.privovio.basebusiness.mfa.helpers.MfaInputHelper
import com.privovio.basebusiness.mfa.helpers.MfaLoginHelper
import com.privovio.basebusiness.mfa.model.MfaAuthenticatorItem
import com.privovio.basebusiness.mfa.model.MfaDetailData
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.mfa.sheet.MfaBottomSheet
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class MfaViewModel(
    private val extras: MfaActivityExtras,
    authHelper: AuthHelper,
    nvrConnectionManager: ConnectionManager,
    unifiCore: UniFiCore,
) : ViewModel(), MfaInputHelper.Callback, MfaActionsHelper.Callback, MfaBottomSheet.DismissListener {

    interface Factory {
        fun create(extras: MfaActivityExtras): MfaViewModel
    }

    private val disposable = CompositeDisposable()
    /**
     * Starts already disposed, so pollMfaLogin can call dispose() before any poll exists. It is
     * kept outside the composite so each new poll replaces only the previous one.
     */
    private var pollingDisposable: Disposable = Disposable.disposed()
    private var currentAuthenticator: TwoFaAuthenticator = extras.defaultAuthenticator
    /**
     * Alternatives offered in the picker exclude the default, Unknown and Backup entries. For
     * example, a default Push p1 plus Sms s1 and Backup b1 yields a single item for s1; Backup is
     * reached through onUseRecoveryClicked instead.
     */
    private val authenticatorItems = extras.authenticators
        .filterNot { it.id == extras.defaultAuthenticator.id }
        .filterNot { it is TwoFaAuthenticator.Unknown }
        .filterNot { it is TwoFaAuthenticator.Backup }
        .map { it.toAuthenticatorItem() }

    private val mfaLoginHelper =
        MfaLoginHelper.fromExtras(extras, authHelper, nvrConnectionManager, unifiCore)

    /**
     * PublishSubject, so only subscribers present at emission time receive navigation events.
     */
    private val outputs = PublishSubject.create<Output>()
    val hasRecoveryConfigured: Boolean = extras.authenticators.any { it is TwoFaAuthenticator.Backup }
    /**
     * BehaviorSubject, so a subscriber that arrives late still gets the latest success or error.
     */
    private val mfaResult = BehaviorSubject.create<MfaResult>()

    init {
        // Begins polling right away, but only when the default authenticator is Push.
        pollMfaLogin()
    }

    sealed class Output {
        object OpenVerifyApp : Output()
        object ShowAuthenticators : Output()
        data class OpenDetail(val data: MfaDetailData) : Output()
    }

    fun outputs(): Observable<Output> = outputs
    fun mfaResult(): Observable<MfaResult> = mfaResult
    /**
     * Emits the fixed, pre-filtered list once; it never changes after construction.
     */
    fun authenticators(): Observable<List<MfaAuthenticatorItem>> = Observable.just(authenticatorItems)

    /**
     * The loader is switched on when the submission is subscribed. Success completes the flow, and
     * failures are routed through handleError.
     */
    override fun onTokenEntered(token: String, authenticatorId: String) {
        mfaLoginHelper.onTokenEntered(token)
            .doOnSubscribe { detailListeners[authenticatorId]?.toggleLoader(true) }
            .subscribeBy(
                onError = { error ->
                    Timber.w(error, "error on token entered")
                    handleError(error, authenticatorId)
                },
                onComplete = {
                    mfaResult.onNext(MfaResult.Success(extras.tag))
                }
            ).addTo(disposable)
    }

    override fun onInputResendClicked(authenticatorId: String) {
        sendCode(false, authenticatorId)
    }

    /**
     * Unauthorized failures stay on the detail screen for the given id, and all other errors end
     * the flow. They are detected directly, anywhere in the cause chain, or inside either an
     * RxJava 2 or an RxJava 3 CompositeException.
     */
    private fun handleError(error: Throwable, id: String) {
        when {
            error is TwoFactorAuthException || error is UnauthorisedException -> detailListeners[id]?.handleUnauthorizedError()
            // A non-null result means some link of the chain, including the error itself, is an
            // UnauthorisedException. For example, a RuntimeException wrapping one lands here.
            error.hasUnauthorisedError() != null -> detailListeners[id]?.handleUnauthorizedError()
            error is CompositeException && error.hasUnauthorisedInComposite() -> detailListeners[id]?.handleUnauthorizedError()
            error is io.reactivex.rxjava3.exceptions.CompositeException && error.hasUnauthorisedInComposite() -> detailListeners[id]?.handleUnauthorizedError()
            else -> mfaResult.onNext(MfaResult.Error(error, extras.tag))
        }
    }

    // Walks the cause chain looking for an UnauthorisedException
    private fun Throwable.hasUnauthorisedError(): UnauthorisedException? {
        var cause: Throwable? = this
        while (cause != null) {
            if (cause is UnauthorisedException) return cause
            cause = cause.cause
        }
        return null
    }

    private fun io.reactivex.rxjava3.exceptions.CompositeException.hasUnauthorisedInComposite(): Boolean =
        exceptions.any { it is UnauthorisedException }

    private fun CompositeException.hasUnauthorisedInComposite(): Boolean =
        exceptions.any { it is UnauthorisedException }

    private fun TwoFaAuthenticator.toAuthenticatorItem() = MfaAuthenticatorItem(
        id = id,
        title = determineTitle(),
        subtitle = determineSubtitle(),
        icon = determineIcon(),
    )

    private fun TwoFaAuthenticator.determineIcon(): Int = when (this) {
        is TwoFaAuthenticator.Push -> R.drawable.ic_verify_app
        is TwoFaAuthenticator.Email -> R.drawable.ic_authenticator_email
        is TwoFaAuthenticator.Sms -> R.drawable.ic_authenticator_sms
        is TwoFaAuthenticator.Totp -> R.drawable.ic_authenticator_otp
        is TwoFaAuthenticator.Backup -> R.drawable.ic_authenticator_otp
        is TwoFaAuthenticator.WebAuthn -> R.drawable.ic_authenticator_otp
        is TwoFaAuthenticator.Unknown -> R.drawable.ic_authenticator_otp
    }

    private fun TwoFaAuthenticator.determineSubtitle(): String = when (this) {
        is TwoFaAuthenticator.Push -> name
        is TwoFaAuthenticator.Email -> email
        is TwoFaAuthenticator.Sms -> phoneNumber
        is TwoFaAuthenticator.Totp -> name
        is TwoFaAuthenticator.Backup -> ""
        is TwoFaAuthenticator.WebAuthn -> ""
        is TwoFaAuthenticator.Unknown -> ""
    }

    /**
     * Keyed by authenticator id. A null value is allowed, and every call on a listener is
     * null-safe, so missing or cleared listeners are simply skipped.
     */
    private val detailListeners = mutableMapOf<String, MfaDetailListener?>()

    fun setDetailListener(id: String, detailListener: MfaDetailListener?) {
        detailListeners[id] = detailListener
    }

    override fun openVerifyApp() {
        outputs.onNext(Output.OpenVerifyApp)
    }

    override fun onResendClicked(authenticatorId: String) {
        sendCode(false, authenticatorId)
    }

    /**
     * The action is chosen by currentAuthenticator, while authenticatorId only selects which
     * listener to notify. Totp, Backup, WebAuthn and Unknown have no send action, so the method
     * returns without doing anything.
     */
    private fun sendCode(initialCode: Boolean, authenticatorId: String) {
        // build the send action for the current authenticator
        val sendCodeAction = when (val authenticator = currentAuthenticator) {
            is TwoFaAuthenticator.Sms -> mfaLoginHelper.sendOneTimePassword(authenticator)
            is TwoFaAuthenticator.Email -> mfaLoginHelper.sendOneTimePassword(authenticator)
            is TwoFaAuthenticator.Push -> mfaLoginHelper.sendMfaPushNotification()
            else -> return
        }

        sendCodeAction.doOnSubscribe {
                // On an initial send, triggered by picking an authenticator, the loader is left
                // alone; it is shown only for resends.
                if (!initialCode) detailListeners[authenticatorId]?.toggleLoader(true)
            }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error ->
                if (error is UnauthorisedException) {
                    // An UnauthorisedException triggers a cookie refresh through the helper, which
                    // is handed the same send action to run afterwards.
                    refreshMfaCookieAndExecute(sendCodeAction)
                } else {
                    Completable.error(error)
                }
            }
            .subscribeBy(
                onError = { error ->
                    Timber.w(error, "error calling resend action")
                    detailListeners[authenticatorId]?.toggleLoader(false)
                    mfaResult.onNext(MfaResult.Error(error, extras.tag))
                },
                onComplete = {
                    detailListeners[authenticatorId]?.onResendDone(initialCode)
                    pollMfaLogin()
                }
            ).addTo(disposable)
    }

    private fun refreshMfaCookieAndExecute(sendCodeAction: Completable): Completable =
        mfaLoginHelper.refreshMfaCookieAndExecute(sendCodeAction)

    override fun onUseAnotherClicked() {
        outputs.onNext(Output.ShowAuthenticators)
    }

    /**
     * Any earlier poll is cancelled first, so at most one poll runs. Errors are reported against
     * whichever authenticator is current when they arrive.
     */
    private fun pollMfaLogin() {
        pollingDisposable.dispose()
        if (currentAuthenticator !is TwoFaAuthenticator.Push) return

        pollingDisposable = mfaLoginHelper.pollMfaLogin()
            .subscribeBy(
                onError = { error ->
                    Timber.w(error, "error mfa poll")
                    handleError(error, currentAuthenticator.id)
                },
                onComplete = {
                    mfaResult.onNext(MfaResult.Success(extras.tag))
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every tracked subscription; the polling subscription is not in the
        // composite, so it is disposed separately.
        disposable.clear()
        pollingDisposable.dispose()
    }

    fun onAuthenticatorClicked(id: String) {
        // first throws NoSuchElementException if the id is not among the extras' authenticators.
        extras.authenticators.first { it.id == id }
            .let { newAuthenticator ->
                currentAuthenticator = newAuthenticator
                // Stops the poll tied to the previous authenticator; sendCode restarts polling
                // after a successful send, which only polls if the new choice is Push.
                pollingDisposable.dispose()
                sendCode(true, id)
                openDetail()
            }
    }

    fun onUseRecoveryClicked() {
        // first throws if no Backup authenticator exists, so hasRecoveryConfigured indicates
        // whether this call can succeed. Unlike onAuthenticatorClicked, this sends no code and
        // does not touch polling.
        extras.authenticators
            .first { it is TwoFaAuthenticator.Backup }
            .let { recoveryAuthenticator ->
                currentAuthenticator = recoveryAuthenticator
                openDetail()
            }
    }

    override fun onEnterManuallyClicked() {
        // Reopens detail for the current authenticator with manual entry enabled.
        openDetail(enterManually = true)
    }

    private fun openDetail(enterManually: Boolean = false) {
        // isDefaultAuthenticator compares ids with the extras' default, and hasOtherAuthenticators
        // reflects the filtered picker list.
        val data = MfaDetailData(
            authenticator = currentAuthenticator,
            isDefaultAuthenticator = currentAuthenticator.id == extras.defaultAuthenticator.id,
            hasOtherAuthenticators = authenticatorItems.isNotEmpty(),
            enterManually = enterManually
        )
        outputs.onNext(Output.OpenDetail(data))
    }

    override fun onAuthenticatorsSheetDismissed() {
        // Dismissing the picker returns to the default authenticator and resumes polling if that
        // default is Push.
        currentAuthenticator = extras.defaultAuthenticator
        pollMfaLogin()
    }
}
