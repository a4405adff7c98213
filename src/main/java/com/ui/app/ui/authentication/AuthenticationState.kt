/*
 * Lists the authentication screens a flow can show, with Idle meaning nothing is shown.
 */
package com.ui.app.ui.authentication

sealed class AuthenticationState {
    data object Idle : AuthenticationState()
    data object ShowSsoSharedAuth:AuthenticationState()
    data object ShowLocalAuth : AuthenticationState()
    data object ShowAccountChooser : AuthenticationState()
    data object ShowSsoTokenLogin:AuthenticationState()
}
