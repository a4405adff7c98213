/*
 * Sealed cases naming which app to open for a console, so a when over them can be exhaustive.
 */
package com.ui.app.ui.main

sealed class OpenApp {
    data class OpenUnifiOS(val consoleId: String) : OpenApp()
    /**
     * Network, Protect and Connect cases also carry a user id.
     */
    data class OpenNetworkApp(val consoleId: String, val userId: String) : OpenApp()
    data class OpenProtectApp(val consoleId: String, val userId: String) : OpenApp()
    data class OpenTalkApp(val consoleId: String) : OpenApp()
    data class OpenConnectApp(val consoleId: String, val userId: String) : OpenApp()
}
