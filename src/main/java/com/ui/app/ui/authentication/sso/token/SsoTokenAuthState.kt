/*
 * Closed set of SSO token sign-in stages; only the polling and regenerating stages carry a token,
 * and the regenerating one keeps it private.
 */
package com.ui.app.ui.authentication.sso.token

sealed class SsoTokenAuthState {
    object Uninitialized : SsoTokenAuthState()
    object AuthSuccessful : SsoTokenAuthState()
    data class PollingAuthTokenApproval(val token: String) : SsoTokenAuthState()
    object GeneratingToken: SsoTokenAuthState()
    data class RegeneratingToken(private val oldToken: String): SsoTokenAuthState()
    object Authenticating : SsoTokenAuthState()
    object GeneratingTokenFail: SsoTokenAuthState()
}
