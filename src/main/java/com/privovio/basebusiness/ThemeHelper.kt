package com.privovio.basebusiness

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the appearance picked in the account screen: "light", "dark" or "follow_system".
 */
object ThemeHelper {

    fun applyTheme(theme: String) {
        val mode = when (theme) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
