/*
 * Defines the contract for passkey sign-in. The view model emits a StartAuthFlow event holding a
 * GetCredentialRequest. The screen runs the credential request and reports back through
 * onSignedIn, onErrorSignIn or onGenericError.
 */
package com.ui.core.ui.sso.mfa.auth.passkey

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException

import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.mfa.auth.MFAAuthVM

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PasskeyAuthVM : MFAAuthVM {

  sealed class Event {
    data class StartAuthFlow(val request: GetCredentialRequest) : Event()
  }

  /**
   * The error field stays null until an error is set, so the screen shows only the subtitle.
   */
  data class State(
    val subtitle: CommonString,
    val error: CommonString? = null,
  )

  val events: Flow<Event>

  fun state(): StateFlow<State>

  fun onErrorSignIn(exception: GetCredentialException)
  fun onGenericError(exception: Exception)
  fun onSignedIn(response: GetCredentialResponse)
}
