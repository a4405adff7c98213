/*
 * Holds authentication screen state: a force flag, a pending UI effect request (initially
 * Uninitialized) and the current screen (initially Idle).
 */
package com.ui.app.ui.authentication

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class AuthenticationViewState(
        val forceAuth: Boolean = false,
        val uiEffectRequest: Async<UiEffect> = Uninitialized,
        val authenticationState: AuthenticationState = AuthenticationState.Idle,
) : MvRxState
