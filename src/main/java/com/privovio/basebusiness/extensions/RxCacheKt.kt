package com.privovio.basebusiness.extensions

import com.privovio.basebusiness.App

/**
 * Scopes a key to the selected console, e.g. "users" becomes "users_" followed by the console MAC.
 */
fun getConsoleKey(key: String): String {
    return key + "_" + App.baseComponent.appPreference.selectedDeviceConsoleMac
}

/** [getConsoleKey] in receiver form, as com.ui.access's repository calls it: "users".getConsoleKey(). */
@JvmName("consoleKeyOf")
fun String.getConsoleKey(): String = getConsoleKey(this)

/**
 * Scopes a cache key to the signed-in user, e.g. "consoles" becomes "consoles_" followed by the
 * user's id (empty while no user is known).
 */
fun String.getUserKey(): String {
    return this + "_" + App.baseComponent.userProfileManager.getUserId()
}
