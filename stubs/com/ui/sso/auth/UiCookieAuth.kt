// Stand-in for the shared-account library's com.ui.sso.auth.UiCookieAuth (library not served): a shared account
// signed in with its session cookie alone.
package com.ui.sso.auth

data class UiCookieAuth(override val token: String) : UiAuth {
    override val type: UiAuth.Type get() = UiAuth.Type.UBIC

    companion object {
        fun create(sessionCookies: String): UiCookieAuth = UiCookieAuth(UiAuth.tokenOf(sessionCookies))
    }
}
