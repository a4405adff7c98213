/*
 * Defines the contract between an auth-code screen and its view model. The screen watches the
 * StateFlows for texts, the typed code, its error and a verify banner. It reports edits, submits
 * and banner taps, and gets one-off events.
 */
package com.ui.core.ui.sso.mfa.auth.code

import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.mfa.auth.MFAAuthVM
import com.ui.core.ui.sso.mfa.common.UiMFAMethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface UiMFAAuthCodeVM : MFAAuthVM {

  /**
   * These are one-off instructions to the screen, such as hiding the keyboard, clearing the field
   * or filling in a pasted code.
   */
  sealed class Event {

    object CloseKeyboard : Event()

    object ClearCode : Event()

    data class PasteCode(val code: String) : Event()
  }

  val events: Flow<Event>

  val header: StateFlow<CommonString?>
  val subheader: StateFlow<CommonString?>

  val code: StateFlow<String>
  val codeError: StateFlow<CommonString?>
  val codeHeader: StateFlow<CommonString>

  val verifyBanner: StateFlow<UiMFAMethod?>

  fun onAuthCodeChanged(code: String)
  suspend fun onSubmitClicked()
  suspend fun onVerifyBannerClicked()

  val toolbarTitle: StateFlow<CommonString?>
}
