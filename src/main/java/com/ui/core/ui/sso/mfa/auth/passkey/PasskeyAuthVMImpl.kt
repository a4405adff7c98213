/*
 * Runs passkey-based MFA sign-in. It gets WebAuthn request options from the session's stored MFA
 * params, or from a challenge fetched through the SSO client, and wraps them in a Credential
 * Manager request. That request is emitted as an event for the UI to run, and the UI reports back
 * through onSignedIn or onErrorSignIn. A public-key credential's JSON is posted to the WebAuthn
 * login endpoint, and the returned user becomes an auth response passed to handleAuthenticated.
 * Failures become string resources in a shared state flow, each with a haptic tick, and some
 * Credential Manager errors restart the challenge flow.
 */
package com.ui.core.ui.sso.mfa.auth.passkey

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.domerrors.NetworkError
import androidx.credentials.exceptions.domerrors.NotAllowedError
import androidx.credentials.exceptions.domerrors.OptOutError
import androidx.credentials.exceptions.domerrors.TimeoutError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.lifecycle.SavedStateHandle

import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.log.logError
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.mfa.auth.BaseMFAAuthVM
import com.ui.core.ui.sso.utils.auth.AuthHelper
import com.ui.core.ui.sso.utils.string.StringListFormatter
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import com.ui.unifi.core.sso.models.CredentialRequestOptions
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.ui.unifi.core.sso.models.WebAuthnMfaBody
import com.ui.unifi.core.storage.utils.Serialization

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject

import retrofit2.HttpException

/**
 * Implementation of the passkey authentication flow using Jetpack Credential Manager.
 * Handles:
 * - Credential request initiation and retry
 * - Error handling using credential-specific exceptions
 * - Logging and haptic feedback
 */
internal open class PasskeyAuthVMImpl(
    savedState: SavedStateHandle,
    session: SSOActivitySession,
    activityController: UiMFAController,
    private val vibrator: AndroidVibrator
) : BaseMFAAuthVM(savedState, session, activityController),
    PasskeyAuthVM {

    /**
     * Same flow as the parent, but its init block calls setupAsModal after all of the parent's
     * initializers and init blocks have run.
     */
    internal class Modal(
        savedState: SavedStateHandle,
        session: SSOActivitySession,
        activityController: UiMFAController,
        vibrator: AndroidVibrator
    ) : PasskeyAuthVMImpl(savedState, session, activityController, vibrator), PasskeyAuthVM {
        init {
            setupAsModal()
        }
    }

    /**
     * With replay = 1, a collector that subscribes after the emit still receives the most recent
     * StartAuthFlow event, and each new collector receives that event again.
     */
    private val eventSharedFlow = MutableSharedFlow<PasskeyAuthVM.Event>(replay = 1)
    override val events: Flow<PasskeyAuthVM.Event> = eventSharedFlow

    /**
     * The subtitle is computed once, from session.mfaParams at construction time, and later state
     * changes copy it unchanged.
     */
    private val state: MutableStateFlow<PasskeyAuthVM.State> =
        MutableStateFlow(PasskeyAuthVM.State(subtitle = getFormattedSubtitle()))

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so eventSharedFlow
     * and state are already set when init() is called.
     */
    init {
        init()
    }

    override fun state(): StateFlow<PasskeyAuthVM.State> = state

    /**
     * When stored credentialRequestOptions exist, no network call is made and the request is
     * emitted directly.
     */
    override fun initialCodeSendAction(): Completable {
        // If we already have passkey params, use them.
        val request: GetCredentialRequest? = session.mfaParams
            ?.credentialRequestOptions
            ?.toCredentialsRequest()
        return if (request != null) {
            startPasskeyFlow(request)
        } else {
            // Without passkey params the auth flow is started by requesting a webauthn challenge.
            sendCodeAction()
        }
    }

    /**
     * The action state is SUBMITTING while the challenge request runs and returns to IDLE when it
     * ends. Completion only means the StartAuthFlow event was emitted, not that sign-in happened,
     * and at that point any shown error is cleared.
     */
    override fun sendCodeAction(): Completable {
        return session.ssoClient
            .mfaWebAuthnChallenge()
            .doOnSubscribe { setActionState(ActionState.SUBMITTING) }
            .doFinally { setActionState(ActionState.IDLE) }
            .flatMapCompletable { credentialRequest ->
                val request: GetCredentialRequest =
                    credentialRequest.publicKeyCredentialRequestOptions.toCredentialsRequest()
                startPasskeyFlow(request)
            }
            .doOnComplete { clearError() }
    }

    /**
     * Only a PublicKeyCredential can be sent to the WebAuthn login endpoint.
     */
    override fun onSignedIn(response: GetCredentialResponse) {
        when (val credential = response.credential) {
            is PublicKeyCredential -> {
                // The response JSON is parsed into a JsonObject, so it is embedded in the body as
                // a JSON object rather than as a quoted string.
                val json: JsonObject = Serialization.json.decodeFromString(
                    string = credential.authenticationResponseJson
                )
                signIn(WebAuthnMfaBody(credential = json))
            }
            else -> {
                // Non-public-key credential from a different provider can't be
                // handled
                showError(R.string.ui_sso_error_unknown)
            }
        }
    }

    /**
     * Configuration and unsupported errors get a device-specific message, while custom, unknown
     * and no-credential errors share the generic one. An interrupted request fetches a fresh
     * challenge and tries again.
     */
    override fun onErrorSignIn(exception: GetCredentialException) {
        when (exception) {
            is GetCredentialProviderConfigurationException,
            is GetCredentialUnsupportedException ->
                showError(R.string.ui_sso_mfa_passkey_device_config_error)

            is GetCredentialCustomException,
            is GetCredentialUnknownException,
            is NoCredentialException ->
                showError(R.string.ui_sso_error_unknown)

            is GetCredentialInterruptedException ->
                retryPasskeyFlow()

            is GetPublicKeyCredentialDomException -> {
                // OptOutError and NotAllowedError are handled like a cancellation and only clear
                // the error. A timeout starts over with a new challenge.
                when (exception.domError) {
                    is OptOutError, is NotAllowedError -> clearError()
                    is NetworkError -> showError(R.string.ui_sso_login_error_network)
                    is TimeoutError -> retryPasskeyFlow()
                    else -> showError(R.string.ui_sso_error_unknown)
                }
            }

            is GetCredentialCancellationException ->
                clearError()
        }
        // Every case except a cancellation is logged, including retried ones. For DOM exceptions
        // the DomError type is appended to the message.
        if (exception !is GetCredentialCancellationException) {
            val message = "Error while getting credentials from credential manager. " +
                    if (exception is GetPublicKeyCredentialDomException) {
                        "DomError type: ${exception.domError.type}"
                    } else {
                        ""
                    }
            logError(
                lazyMessage = { message },
                throwable = PasskeyAuthException(
                    message = message,
                    cause = exception
                )
            )
        }
    }

    /**
     * Logs the exception wrapped in PasskeyAuthException, then shows the generic error with a
     * vibration.
     */
    override fun onGenericError(exception: Exception) {
        val message = "Generic error occurred"
        logError(lazyMessage = { message }, throwable = PasskeyAuthException(
            message = message,
            cause = exception
        ))
        showError(R.string.ui_sso_error_unknown)
    }

    /**
     * Replaces only the error field of the state, keeping the subtitle, and vibrates on every
     * call, even when the same error is shown again.
     */
    private fun showError(messageRes: Int) {
        state.value = state.value.copy(error = CommonString.Res(messageRes))
        vibrator.vibrate(AndroidVibrator.Pattern.TICK)
    }

    private fun clearError() {
        state.value = state.value.copy(error = null)
    }

    /**
     * Calls sendCodeAction, so each retry requests a new challenge instead of reusing the previous
     * request. The subscription is disposed when the view model is cleared, and its failures go
     * through handleRequestError.
     */
    private fun retryPasskeyFlow() {
        this@PasskeyAuthVMImpl.untilOnCleared(
            sendCodeAction().subscribeBy(
                onError = { error -> handleRequestError(error, "Error while retrying auth flow") }
            )
        )
    }

    /**
     * Emission is deferred until the Completable is subscribed. The Boolean result of tryEmit is
     * ignored.
     */
    private fun startPasskeyFlow(credentialsRequest: GetCredentialRequest): Completable =
        Completable.fromAction {
            eventSharedFlow.tryEmit(PasskeyAuthVM.Event.StartAuthFlow(credentialsRequest))
        }

    /**
     * Collects providerFriendlyName from each WebAuthn method in the session's MFA methods. When
     * mfaParams is null or no WebAuthn method is present, the subtitle is an empty Str. Otherwise
     * a Factory builds the text later from a Context: it formats the names with ", " and the
     * localized or-separator, then inserts the result into the subtitle string.
     */
    private fun getFormattedSubtitle(): CommonString {
        val factors: List<String> = (session.mfaParams?.methods?.methods ?: emptySet())
            .filterIsInstance<TwoFaAuthenticator.WebAuthn>()
            .map { factor -> factor.providerFriendlyName }
        return if (factors.isEmpty()) {
            CommonString.Str("")
        } else {
            CommonString.Factory("passkey_subtitle") { context ->
                context.getString(R.string.ui_sso_mfa_passkey_subtitle).format(
                    StringListFormatter.format(factors.toList(), ", ", context.getString(R.string.ui_sso_or_separator))
                )
            }
        }
    }

    /**
     * The login result is turned into an auth response using the session's storage and PKCE
     * params. The action state is SUBMITTING during the call and IDLE afterwards.
     */
    private fun signIn(body: WebAuthnMfaBody) {
        val signInSingle = session
            .ssoClient
            .mfaWebAuthnLogin(body = body)
            .doOnSubscribe {}
            .map { user ->
                AuthHelper.createAuthResponse(
                    user = user,
                    ssoStorage = session.ssoStorage,
                    pkceParams = session.pkceParams
                )
            }
            .doOnSubscribe { setActionState(ActionState.SUBMITTING) }
            .doFinally { setActionState(ActionState.IDLE) }

        // A success goes to handleAuthenticated. The subscription is disposed when the view model
        // is cleared.
        untilOnCleared(
            signInSingle
                .subscribeBy(
                    onError = { error ->
                        handleRequestError(error, "Error while signing in using webauthn")
                    },
                    onSuccess = ::handleAuthenticated
                )
        )
    }

    /**
     * Picks the message by error type. HTTP 429 maps to the too-many-requests message, any other
     * HTTP code (such as 503) maps to the generic error, and an IOException maps to the network
     * message. The error is logged with the caller's message before it is shown.
     */
    private fun handleRequestError(error: Throwable, message: String) {
        val messageString: Int = when (error) {
            is HttpException -> {
                when (error.code()) {
                    429 -> R.string.ui_sso_mfa_code_error_too_many_code_requests
                    else -> R.string.ui_sso_error_unknown
                }
            }

            is IOException -> R.string.ui_sso_login_error_network
            else -> R.string.ui_sso_error_unknown
        }
        logError(
            lazyMessage = { message },
            throwable = PasskeyAuthException(message = message, cause = error)
        )
        showError(messageString)
    }
}

// Wraps the serialized request options into a single public key credential option.
private fun CredentialRequestOptions.toCredentialsRequest(): GetCredentialRequest {
    // The whole options object is serialized with the shared Json configuration, and Credential
    // Manager receives it as the request JSON of a single public-key option.
    val requestJson: String = Serialization.json.encodeToString(this)
    return GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson)))
}
