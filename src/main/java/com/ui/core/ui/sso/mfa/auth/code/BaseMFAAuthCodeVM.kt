package com.ui.core.ui.sso.mfa.auth.code

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.mfa.auth.BaseMFAAuthVM
import com.ui.core.ui.sso.mfa.common.UiMFAMethod
import com.ui.core.ui.sso.utils.clipboard.AndroidClipboard
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * The base of the code screens (e-mail, SMS, authenticator app, recovery code): the typed code
 * signs in again as the second step. A wrong code shows [codeErrorRes], ticks and clears the field.
 */
abstract class BaseMFAAuthCodeVM(
    savedState: SavedStateHandle,
    session: SSOActivitySession,
    activityController: UiMFAController,
    private val vibrator: AndroidVibrator,
    private val clipboard: AndroidClipboard,
) : BaseMFAAuthVM(savedState, session, activityController), UiMFAAuthCodeVM {

    private val _events = MutableSharedFlow<UiMFAAuthCodeVM.Event>(extraBufferCapacity = 4)
    override val events = _events

    override val header = MutableStateFlow<CommonString?>(null)
    override val subheader = MutableStateFlow<CommonString?>(null)
    override val code = MutableStateFlow("")
    override val codeError = MutableStateFlow<CommonString?>(null)
    override val codeHeader = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_mfa_code_header))
    override val verifyBanner: StateFlow<UiMFAMethod?> = MutableStateFlow(null)
    override val toolbarTitle = MutableStateFlow<CommonString?>(null)

    /** The message for a code the cloud turned down. */
    protected open val codeErrorRes: Int = R.string.ui_sso_mfa_code_error_invalid

    init {
        // A six-digit code copied from the message is offered at once.
        clipboard.text()?.trim()?.takeIf { it.length == CODE_LENGTH && it.all(Char::isDigit) }?.let {
            code.value = it
            _events.tryEmit(UiMFAAuthCodeVM.Event.PasteCode(it))
        }
    }

    override fun onAuthCodeChanged(code: String) {
        this.code.value = code
        codeError.value = null
    }

    override suspend fun onSubmitClicked() {
        val token = code.value.trim()
        if (token.isEmpty() || progressVisible.value) return
        _events.tryEmit(UiMFAAuthCodeVM.Event.CloseKeyboard)
        setActionState(ActionState.SUBMITTING)
        try {
            handleAuthenticated(signIn(token).await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            codeError.value = CommonString.Res(
                when (e) {
                    is UnauthorisedException, is TwoFaRequiredException -> codeErrorRes
                    is ApiRequestException -> if (e.statusCode == 429) R.string.ui_sso_mfa_code_error_too_many_code_requests else codeErrorRes
                    is IOException -> R.string.ui_sso_login_error_network
                    else -> R.string.ui_sso_error_unknown
                }
            )
            code.value = ""
            _events.tryEmit(UiMFAAuthCodeVM.Event.ClearCode)
            vibrator.vibrate(AndroidVibrator.Pattern.TICK)
        } finally {
            setActionState(ActionState.IDLE)
        }
    }

    override suspend fun onVerifyBannerClicked() {}

    override fun onSendError(error: Throwable) {
        viewModelScope.launch {
            codeError.value = CommonString.Res(
                if (error is ApiRequestException && error.statusCode == 429) R.string.ui_sso_mfa_code_error_too_many_code_requests
                else R.string.ui_sso_error_unknown
            )
        }
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
