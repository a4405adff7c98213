/*
 * MvRx state for the SSO token screen: the forceAuth flag, the auth stage and two async request
 * results, all starting uninitialized.
 */
package com.ui.app.ui.authentication.sso.token

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class SsoTokenState(
    val forceAuth : Boolean,
    val ssoTokenAuthState: SsoTokenAuthState = SsoTokenAuthState.Uninitialized,
    val ssoTokenAuthRequest: Async<Any> = Uninitialized,
    val uiEffectRequest: Async<UiEffect> = Uninitialized
) : MvRxState {
    /**
     * Lets MvRx build the initial state from the screen argument.
     */
    constructor(argument: SsoTokenArgument) : this(argument.forceAuth)
}
