/*
 * Sets up the shared auth-code screen from BaseMFAAuthCodeVM for checking a code the user already
 * has. It applies the verify header texts, turns resend off and sends nothing. The nested Modal
 * adds a toolbar title, then calls setupAsModal.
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

public open class MFAVerifyVM internal constructor(
  savedState: SavedStateHandle,
  session: SSOActivitySession,
  activityController: UiMFAController,
  vibrator: AndroidVibrator,
  clipboard: AndroidClipboard,
) : BaseMFAAuthCodeVM(
  savedState,
  session,
  activityController,
  vibrator,
  clipboard,
) {

  init {
    header.value = CommonString.Res(R.string.ui_sso_mfa_code_title_verify)
    subheader.value = CommonString.Res(R.string.ui_sso_mfa_code_subtitle_verify)

    // Resend is hidden because sendCodeAction completes at once without sending anything, so a
    // resend would do nothing.
    btnCodeResendAvailable.value = false
  }

  // Verification uses an existing code, so there is nothing to send.
  override fun sendCodeAction() = Completable.complete()

  internal class Modal(
    savedState: SavedStateHandle,
    session: SSOActivitySession,
    activityController: UiMFAController,
    vibrator: AndroidVibrator,
    clipboard: AndroidClipboard,
  ) : MFAVerifyVM(
    savedState,
    session,
    activityController,
    vibrator,
    clipboard,
  ) {

    init {
      toolbarTitle.value = CommonString.Res(R.string.ui_sso_ui_verify_app_name)

      // Kotlin runs the parent init blocks first, so this runs after the verify headers and resend
      // flag are already set.
      setupAsModal()
    }
  }
}
