/*
 * Callback through which the MFA sheet passes login errors to its topmost child screen.
 */
package com.ui.app.ui.login

import com.privovio.basebusiness.unifi.LoginErrorState

interface LoginErrorListener {
    fun onLoginError(state: LoginErrorState)
}
