package com.privovio.basebusiness.extensions

import com.privovio.basebusiness.App

/**
 * Scopes a key to the selected console, e.g. "users" becomes "users_" followed by the console MAC.
 */
fun getConsoleKey(key: String): String {
    return key + "_" + App.baseComponent.appPreference.selectedDeviceConsoleMac
}
