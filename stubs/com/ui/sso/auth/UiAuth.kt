// Stand-in for the shared-account library's com.ui.sso.auth.UiAuth (library not served): how a shared account
// signs in to the cloud. [token] is the value of its sign-in cookie.
package com.ui.sso.auth

sealed interface UiAuth {
    val type: Type
    val token: String

    enum class Type {
        UBIC,
        UBIC_PKCE
    }

    companion object {
        /** The value of a "name=value" cookie (the whole text when it has no name). */
        internal fun tokenOf(sessionCookies: String): String =
            sessionCookies.split(';').first().trim().let { if ('=' in it) it.substringAfter('=') else it }
    }
}
