package com.ui.core.ui.sso.login

import androidx.compose.foundation.text.input.TextFieldState
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.arch.vm.UiViewModel
import com.ui.core.ui.sso.mfa.MFARoutingDestination
import com.ui.core.ui.sso.utils.auth.AuthHelper
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.await

/** The sign-in form's state and actions (see [UiLoginLayout]). */
abstract class UiLoginVM : UiViewModel() {
    abstract val username: TextFieldState
    abstract val password: TextFieldState
    abstract val credentialsError: StateFlow<CommonString?>
    abstract val btnPasswordForgotEnabled: StateFlow<Boolean>
    abstract val btnPasswordForgotLabel: StateFlow<CommonString>
    abstract val btnSignInEnabled: StateFlow<Boolean>
    abstract val btnSignInLabel: StateFlow<CommonString>
    abstract val btnCreateAccountEnabled: StateFlow<Boolean>

    abstract suspend fun onToolbarNavigationClicked()
    abstract suspend fun onPasswordDoneClicked()
    abstract suspend fun onCredentialsChanged()
    abstract suspend fun onPasswordForgotClicked()
    abstract suspend fun onSignInClicked()
    abstract suspend fun onCreateNewAccountClicked()
}

/**
 * Signs in with the typed credentials through the session's SsoClient. A sign-in that needs a
 * second step keeps the offered steps in the session and asks for the account's default one.
 */
internal class UiLoginVMImpl(private val session: SSOActivitySession) : UiLoginVM() {

    override val username = TextFieldState(session.username)
    override val password = TextFieldState()
    override val credentialsError = MutableStateFlow<CommonString?>(null)
    override val btnPasswordForgotEnabled = MutableStateFlow(true)
    override val btnPasswordForgotLabel = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_login_btn_password_forgot))
    override val btnSignInEnabled = MutableStateFlow(false)
    override val btnSignInLabel = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_login_btn_sign_in))
    override val btnCreateAccountEnabled = MutableStateFlow(true)

    override suspend fun onToolbarNavigationClicked() {
        session.emit(SSOActivitySession.Event.Back)
    }

    override suspend fun onPasswordDoneClicked() {
        if (btnSignInEnabled.value) onSignInClicked()
    }

    override suspend fun onCredentialsChanged() {
        credentialsError.value = null
        btnSignInEnabled.value = username.text.isNotBlank() && password.text.isNotEmpty()
    }

    override suspend fun onPasswordForgotClicked() {
        session.emit(SSOActivitySession.Event.ForgotPassword)
    }

    override suspend fun onCreateNewAccountClicked() {
        session.emit(SSOActivitySession.Event.CreateAccount)
    }

    override suspend fun onSignInClicked() {
        session.username = username.text.toString().trim()
        session.password = password.text.toString()
        setBusy(true)
        try {
            val user = session.ssoClient.signIn(session.username, session.password, sendDefaultMfa = true).await()
            session.emit(SSOActivitySession.Event.SignedIn(AuthHelper.createAuthResponse(user, session.ssoStorage, session.pkceParams)))
        } catch (e: TwoFaRequiredException) {
            session.mfaParams = e.response
            // The account's default step, else the first step these screens can ask for.
            val destination = e.response?.let { twoFa ->
                (listOfNotNull(twoFa.defaultAuthenticator) + twoFa.authenticators).firstNotNullOfOrNull { it.destination() }
            }
            if (destination == null) {
                credentialsError.value = CommonString.Res(R.string.ui_sso_login_error_internal_mfa)
            } else {
                session.emit(SSOActivitySession.Event.ShowMfa(destination))
            }
        } catch (e: UnauthorisedException) {
            credentialsError.value = CommonString.Res(R.string.ui_sso_login_error_invalid_credentials)
        } catch (e: IOException) {
            credentialsError.value = CommonString.Res(R.string.ui_sso_login_error_network)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            credentialsError.value = CommonString.Res(R.string.ui_sso_error_unknown)
        } finally {
            setBusy(false)
        }
    }

    private fun setBusy(busy: Boolean) {
        btnSignInEnabled.value = !busy
        btnPasswordForgotEnabled.value = !busy
        btnCreateAccountEnabled.value = !busy
        btnSignInLabel.value = CommonString.Res(if (busy) R.string.ui_sso_login_btn_sign_in_progress else R.string.ui_sso_login_btn_sign_in)
    }
}

/** The MFA screen that asks for this second step (passkey has none here). */
internal fun TwoFaAuthenticator.destination(): MFARoutingDestination? = when (this) {
    is TwoFaAuthenticator.Email -> MFARoutingDestination.Email
    is TwoFaAuthenticator.Sms -> MFARoutingDestination.Sms
    is TwoFaAuthenticator.Totp -> MFARoutingDestination.AuthenticatorApp
    is TwoFaAuthenticator.Backup -> MFARoutingDestination.Recovery
    is TwoFaAuthenticator.Push -> MFARoutingDestination.Push
    is TwoFaAuthenticator.WebAuthn, is TwoFaAuthenticator.Unknown -> null
}
