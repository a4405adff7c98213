/*
 * Steps of SSO sign-in, from generating a token and polling for its approval to authenticating,
 * plus a failure state.
 */
package com.ui.app.ui.login

sealed class SsoTokenAuthState {

    object Uninitialized : SsoTokenAuthState()

    object GeneratingToken : SsoTokenAuthState()

    object GeneratingTokenFail : SsoTokenAuthState()

    data class RegeneratingToken(private val oldToken: String) : SsoTokenAuthState()

    data class PollingAuthTokenApproval(val token: String) : SsoTokenAuthState()

    object AuthSuccessful : SsoTokenAuthState()

    object Authenticating : SsoTokenAuthState()

}
