// Stand-in for the shared-account library's com.ui.sso.auth.UiSsoPasswordAuth (library not served): a shared
// account signed in with its password; only the resulting token is kept.
package com.ui.sso.auth

data class UiSsoPasswordAuth(override val token: String) : UiAuth {
    override val type: UiAuth.Type get() = UiAuth.Type.UBIC
}
