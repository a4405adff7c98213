/*
 * Defines the contract between the SSO token pane and its view model: the observed state plus
 * click callbacks.
 */
package com.ui.app.ui.authentication.sso.token

import android.graphics.Bitmap
import androidx.compose.runtime.Immutable
import kotlinx.coroutines.flow.StateFlow

object SsoTokenAuthPane {
  interface VM {
    fun onNavigationClicked()
    fun signInClicked()

    sealed interface State {
      @Immutable
      data object Loading : State

      @Immutable
      data class Loaded(
        val code: String,
        val qrCode: Bitmap?
      ) : State
    }

    fun state(): StateFlow<State>
    fun isForceAuth(): Boolean
  }
}
