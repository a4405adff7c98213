package com.ui.core.ui.sso.mfa.auth.code

import androidx.lifecycle.SavedStateHandle
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.utils.clipboard.AndroidClipboard
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import io.reactivex.rxjava3.core.Completable

/**
 * Code screen for one of the account's recovery codes, kept by the user; nothing is sent.
 */
internal open class MFARecoveryVM(
    savedState: SavedStateHandle,
    session: SSOActivitySession,
    activityController: UiMFAController,
    vibrator: AndroidVibrator,
    clipboard: AndroidClipboard,
) : BaseMFAAuthCodeVM(savedState, session, activityController, vibrator, clipboard) {

    override val codeErrorRes: Int = R.string.ui_sso_mfa_code_error_invalid_recovery

    init {
        header.value = CommonString.Res(R.string.ui_sso_mfa_code_title_recovery)
        subheader.value = CommonString.Res(R.string.ui_sso_mfa_code_subtitle_recovery)
        btnCodeResendAvailable.value = false
    }

    override fun sendCodeAction(): Completable = Completable.complete()

    class Modal(
        savedState: SavedStateHandle,
        session: SSOActivitySession,
        activityController: UiMFAController,
        vibrator: AndroidVibrator,
        clipboard: AndroidClipboard,
    ) : MFARecoveryVM(savedState, session, activityController, vibrator, clipboard) {
        init {
            toolbarTitle.value = CommonString.Res(R.string.ui_sso_mfa_type_recovery)
            setupAsModal()
        }
    }
}
