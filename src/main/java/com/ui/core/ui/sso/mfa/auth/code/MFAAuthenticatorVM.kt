/*
 * Sets up the shared auth-code view model for codes from an authenticator app. Its constructor
 * fills the header, the subheader and the resend state after the base constructor has run, and
 * sending a code does nothing. The nested Modal subclass adds a toolbar title and then calls
 * setupAsModal once all parent constructors have finished.
 */
package com.ui.core.ui.sso.mfa.auth.code

import androidx.lifecycle.SavedStateHandle
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.utils.clipboard.AndroidClipboard
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import io.reactivex.rxjava3.core.Completable

internal open class MFAAuthenticatorVM : BaseMFAAuthCodeVM {

    constructor(
        savedState: SavedStateHandle,
        session: SSOActivitySession,
        activityController: UiMFAController,
        vibrator: AndroidVibrator,
        clipboard: AndroidClipboard
    ) : super(savedState, session, activityController, vibrator, clipboard){
        header.value = CommonString.Res(R.string.ui_sso_mfa_code_title_authenticator)
        subheader.value = CommonString.Res(R.string.ui_sso_mfa_code_subtitle_authenticator)
        // Marks resend as unavailable, because nothing is ever sent for this method.
        btnCodeResendAvailable.value = false
    }

    // Authenticator apps generate codes themselves, so there is nothing to send.
    override fun sendCodeAction(): Completable {
        // Completes at once without doing any work, so anything chained after it goes ahead
        // immediately.
        return Completable.complete()
    }

    class Modal : MFAAuthenticatorVM {
        constructor(
            savedState: SavedStateHandle,
            session: SSOActivitySession,
            activityController: UiMFAController,
            vibrator: AndroidVibrator,
            clipboard: AndroidClipboard
        ) : super(savedState, session, activityController, vibrator, clipboard) {
            toolbarTitle.value = CommonString.Res(R.string.ui_sso_mfa_type_authenticator)
            // Called last, after both parent constructors and the toolbar title assignment have
            // run.
            setupAsModal()
        }
    }
}
