/*
 * Persists several named cookie tokens as strings through the mSharedPreferences inherited from
 * BasePreference. Each token has its own setter and getter, and the keys are private constants, so
 * callers reach values only through these pairs. Setters write with apply, which updates the
 * in-memory value at once and queues the disk write asynchronously.
 */
package com.privovio.basebusiness.preference

import android.content.Context

import com.privovio.library.preference.BasePreference

/**
 * Store cookie token value on local persistence.
 */
class CookiePreference(private val context: Context) : BasePreference(context, PREFERENCE_COOKIE) {

    companion object {
        /**
         * Store name handed to BasePreference.
         */
        private const val PREFERENCE_COOKIE = "cookie"

        // List of all keys used for various cookie token
        private const val KEY_UNIFISES_COOKIE = "KEY_UNIFISES_COOKIE"
        private const val KEY_CSRF_COOKIE = "KEY_CSRF_COOKIE"
        private const val KEY_LITHIUM_REST_COOKIE = "KEY_LITHIUM_REST_COOKIE"
        private const val KEY_LITHIUM_SSO_COOKIE = "KEY_LITHIUM_SSO_COOKIE"
        private const val KEY_UBIC_AUTH_COOKIE = "KEY_UBIC_AUTH_COOKIE"
        private const val KEY_UBIC_2FA_COOKIE = "KEY_UBIC_2FA_COOKIE"
    }

    /**
     * Returns Unit, so callers get no success result for the disk write. An empty string is stored
     * as given and does not remove the key.
     */
    fun setUnifisesCookieToken(value: String) = mSharedPreferences.edit()
        .putString(KEY_UNIFISES_COOKIE, value)
        .apply()

    fun setCsrfCookieToken(value: String) = mSharedPreferences.edit()
        .putString(KEY_CSRF_COOKIE, value)
        .apply()

    fun setLithiumRestCookieToken(value: String) = mSharedPreferences.edit()
        .putString(KEY_LITHIUM_REST_COOKIE, value)
        .apply()

    fun setLithiumSsoCookieToken(value: String) = mSharedPreferences.edit()
        .putString(KEY_LITHIUM_SSO_COOKIE, value)
        .apply()

    fun setUbicAuthCookieToken(value: String) = mSharedPreferences.edit()
        .putString(KEY_UBIC_AUTH_COOKIE, value)
        .apply()

    fun setUbic2FACookieToken(value: String) = mSharedPreferences.edit()
        .putString(KEY_UBIC_2FA_COOKIE, value)
        .apply()

    /**
     * The null default means a token that was never set reads as null, not as an empty string.
     */
    fun getUnifisesCookieToken(): String? = mSharedPreferences.getString(KEY_UNIFISES_COOKIE, null)

    fun getCsrfCookieToken(): String? = mSharedPreferences.getString(KEY_CSRF_COOKIE, null)

    fun getLithiumRestCookieToken(): String? =
        mSharedPreferences.getString(KEY_LITHIUM_REST_COOKIE, null)

    fun getLithiumSsoCookieToken(): String? =
        mSharedPreferences.getString(KEY_LITHIUM_SSO_COOKIE, null)

    fun getUbicAuthCookieToken(): String? = mSharedPreferences.getString(KEY_UBIC_AUTH_COOKIE, null)

    fun getUbic2faCookieToken(): String? = mSharedPreferences.getString(KEY_UBIC_2FA_COOKIE, null)
}
