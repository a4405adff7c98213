package com.ui.core.ui.sso.mfa.auth.code

import androidx.lifecycle.SavedStateHandle
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.utils.clipboard.AndroidClipboard
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import io.reactivex.rxjava3.core.Completable

/**
 * Code screen for a code the cloud sends by SMS (phoneNumber shown in the subtitle); resend sends a new one.
 */
internal open class MFASmsVM(
    savedState: SavedStateHandle,
    session: SSOActivitySession,
    activityController: UiMFAController,
    vibrator: AndroidVibrator,
    clipboard: AndroidClipboard,
) : BaseMFAAuthCodeVM(savedState, session, activityController, vibrator, clipboard) {

    private val authenticator: TwoFaAuthenticator.Sms? =
        session.mfaParams?.authenticators?.filterIsInstance<TwoFaAuthenticator.Sms>()?.firstOrNull()

    init {
        header.value = CommonString.Res(R.string.ui_sso_mfa_code_title_sms)
        subheader.value = CommonString.Res(R.string.ui_sso_mfa_code_subtitle_sms_format, listOf(authenticator?.phoneNumber.orEmpty()))
        init()
    }

    override fun sendCodeAction(): Completable =
        authenticator?.let { session.ssoClient.sendOneTimePassword(it) } ?: Completable.complete()

    // The sign-in already sent the code of the account's default step.
    override fun initialCodeSendAction(): Completable =
        if (authenticator == null || authenticator == session.mfaParams?.defaultAuthenticator) Completable.complete() else sendCodeAction()

    class Modal(
        savedState: SavedStateHandle,
        session: SSOActivitySession,
        activityController: UiMFAController,
        vibrator: AndroidVibrator,
        clipboard: AndroidClipboard,
    ) : MFASmsVM(savedState, session, activityController, vibrator, clipboard) {
        init {
            toolbarTitle.value = CommonString.Res(R.string.ui_sso_mfa_type_sms)
            setupAsModal()
        }
    }
}
