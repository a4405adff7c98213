@file:JvmName("ContextKt")

package com.privovio.basebusiness.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.privovio.basebusiness.R

/**
 * Intent launches external app with url.
 */
fun Context.openUrl(url: String) {
    // If no app can handle the url, a toast is shown instead of crashing.
    try {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, R.string.uum_error_cant_find_browser, Toast.LENGTH_LONG)
            .show()
    }
}

/**
 * Used to check if phone is landscape mode or not
 */
fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * returns if the app is in dark mode
 */
fun Context.isDarkMode(): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
    // Explicit app night settings win. Any other mode, such as follow-system, defers to the
    // system.
    AppCompatDelegate.MODE_NIGHT_NO -> false
    AppCompatDelegate.MODE_NIGHT_YES -> true
    else -> isSystemDarkMode()
}

/**
 * Masks uiMode down to its night bits before comparing, because uiMode also packs other flags.
 */
private fun Context.isSystemDarkMode() =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
