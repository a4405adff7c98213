/*
 * Stores one "don't show again" flag for the passkey-add prompt in private shared preferences. The
 * interface only reads the flag; Impl can also write it.
 */
package com.ui.core.ui.sso.passkey

import android.content.Context

interface UiPasskeyAddPreferenceManager {

    val dontShowAgain: Boolean

    class Impl(context: Context) : UiPasskeyAddPreferenceManager {
        private val sharedPreferences =
            context.getSharedPreferences("ui-sso-passkey-add-preferences", Context.MODE_PRIVATE)

        fun setDontShowAgain(dontShowAgain: Boolean) {
            // apply() updates the in-memory value at once and writes to disk in the background.
            sharedPreferences.edit()
                .putBoolean(PREFERENCE_DONT_SHOW_AGAIN, dontShowAgain)
                .apply()
        }

        /**
         * The flag reads false until it has been set.
         */
        override val dontShowAgain: Boolean
            get() = sharedPreferences.getBoolean(PREFERENCE_DONT_SHOW_AGAIN, false)
    }

    companion object {
        private const val PREFERENCE_DONT_SHOW_AGAIN = "PREFERENCE_DONT_SHOW_AGAIN"
    }
}
