/*
 * Stores session cookie values taken from raw cookie strings in CookiePreference, and rebuilds a
 * single cookie string from them. saveCookies extracts each known key's value through
 * checkAndProcessCookie and writes it to its own preference. getSavedCookies reads the values
 * back. For each key, a value from a serialized override string takes precedence over the stored
 * one. The companion's deserializeCookie and serializeCookie convert between "key=value;" strings
 * and maps, and deserializeCookie feeds that override lookup.
 */
package com.privovio.basebusiness.unifi.cookie

import com.privovio.basebusiness.preference.CookiePreference

class CookieManager(private val preferences: CookiePreference) {
    fun checkAndProcessCookie(
        cookies: List<String>,
        cookieKey: String,
        action: (String) -> Unit
    ) {
        // The key is matched anywhere in the string, and only the first matching cookie is used.
        // The value runs from the first "=" to the first ";". For example, "csrf_token=abc;
        // Path=/" yields "abc".
        cookies.firstOrNull { it.contains(cookieKey) }?.let { cookie ->
            val startIndex = cookie.indexOf(COOKIE_START_SEPARATOR)
            val endIndex = cookie.indexOf(COOKIE_END_SEPARATOR)
            // A cookie with no ";" after its value, such as "csrf_token=abc", is skipped and
            // action is not called.
            if (startIndex != -1 && endIndex != -1) {
                action(cookie.substring(startIndex + 1, endIndex))
            }
        }
    }

    fun cleanCookies() {
        preferences.clear()
    }

    private fun loadCookie(
        cookieKey: String,
        overrideCookieMap: Map<String, String>,
        action: () -> String?
    ): String {
        // Yields "key=value;" with no trailing space. It yields an empty string when neither the
        // override nor the stored value exists, so that key is left out of the joined result.
        return (overrideCookieMap[cookieKey] ?: action())
            ?.let { cookieKey + COOKIE_START_SEPARATOR + it + COOKIE_END_SEPARATOR }.orEmpty()
    }

    /**
     * Only five keys are joined, always in this order. UBIC_2FA is saved by saveCookies but is not
     * part of this string.
     */
    fun getSavedCookies(overrideCookie: String?): String {
        val overrideCookieMap = deserializeCookie(overrideCookie)
        return loadCookie(
            COOKIE_LITHIUM_REST,
            overrideCookieMap
        ) { preferences.getLithiumRestCookieToken() }
            .plus(loadCookie(COOKIE_LITHIUM_SSO, overrideCookieMap) {
                preferences.getLithiumSsoCookieToken()
            })
            .plus(loadCookie(COOKIE_CSRF_TOKEN, overrideCookieMap) {
                preferences.getCsrfCookieToken()
            })
            .plus(loadCookie(
                COOKIE_UNIFISES,
                overrideCookieMap
            ) { preferences.getUnifisesCookieToken() })
            .plus(loadCookie(
                COOKIE_UBIC_AUTH,
                overrideCookieMap
            ) { preferences.getUbicAuthCookieToken() })
    }

    /**
     * Keys absent from cookies leave their stored values unchanged rather than clearing them.
     */
    fun saveCookies(cookies: List<String>) {
        checkAndProcessCookie(cookies, COOKIE_LITHIUM_REST) {
            preferences.setLithiumRestCookieToken(it)
        }
        checkAndProcessCookie(cookies, COOKIE_LITHIUM_SSO) {
            preferences.setLithiumSsoCookieToken(it)
        }
        checkAndProcessCookie(cookies, COOKIE_CSRF_TOKEN) {
            preferences.setCsrfCookieToken(it)
        }
        checkAndProcessCookie(cookies, COOKIE_UNIFISES) {
            preferences.setUnifisesCookieToken(it)
        }
        checkAndProcessCookie(cookies, COOKIE_UBIC_AUTH) {
            preferences.setUbicAuthCookieToken(it)
        }
        checkAndProcessCookie(cookies, COOKIE_UBIC_2FA) {
            preferences.setUbic2FACookieToken(it)
        }
    }

    fun getCSRFTokenCookie() = preferences.getCsrfCookieToken()

    fun getUbicAuthCookie() = preferences.getUbicAuthCookieToken()

    fun setUbicAuthCookie(token: String) {
        preferences.setUbicAuthCookieToken(token)
    }

    fun getUbic2FACookie() = "$COOKIE_UBIC_2FA=${preferences.getUbic2faCookieToken()}"

    companion object {
        const val COOKIE_CSRF_TOKEN = "csrf_token"
        const val COOKIE_X_CSRF_TOKEN = "X-Csrf-Token"
        const val COOKIE_UBIC_AUTH = "UBIC_AUTH"
        const val COOKIE_UBIC_2FA = "UBIC_2FA"

        const val COOKIES_REQUEST_HEADER = "Cookie"
        const val COOKIES_RESPONSE_HEADER = "Set-Cookie"

        private const val COOKIE_LITHIUM_REST = "lithiumRest:ubnt"
        private const val COOKIE_LITHIUM_SSO = "lithiumSSO:ubnt"
        private const val COOKIE_UNIFISES = "unifises"
        private const val COOKIE_FORMAT_SEMICOL = ';'
        private const val COOKIE_FORMAT_EQUAL = '='
        private const val COOKIE_FORMAT = "%s=%s;"
        private const val COOKIE_START_SEPARATOR = "="
        private const val COOKIE_END_SEPARATOR = ";"

        fun deserializeCookie(cookie: String?): Map<String, String> {
            var start = 0
            val result = HashMap<String, String>()
            if (cookie == null) {
                return result
            }

            // Only text ending in ";" is read. For example, "a=1;b=2" maps only a to 1, because
            // the trailing "b=2" has no terminator.
            while (cookie.indexOf(COOKIE_FORMAT_SEMICOL, start) != -1) {
                val end = cookie.indexOf(COOKIE_FORMAT_SEMICOL, start)
                val cookieEntry = cookie.substring(start, end)
                start = end + 1
                val equalIndex = cookieEntry.indexOf(COOKIE_FORMAT_EQUAL)
                // Entries without "=" are dropped. The split is at the first "=", so later "="
                // characters stay in the value. Keys are not trimmed, so "a=1; b=2;" gives the key
                // " b". A repeated key keeps its last value.
                if (equalIndex != -1) {
                    val key = cookieEntry.substring(0, equalIndex)
                    val value = cookieEntry.substring(equalIndex + 1)
                    result[key] = value
                }
            }
            return result
        }

        /**
         * Writes each entry as "key=value;" in the map's iteration order, the form
         * deserializeCookie reads back.
         */
        fun serializeCookie(cookies: Map<String, String>): String {
            val cookieString = StringBuilder()
            cookies.forEach {
                cookieString.append(String.format(COOKIE_FORMAT, it.key, it.value))
            }
            return cookieString.toString()
        }
    }
}
