/*
 * Turns a wrapped deep link into typed data in stages: it checks the URI prefix, then the first
 * path segment (the screen), then the second (the tab), and finally reads the query parameters.
 * Each stage returns null and logs a warning for anything it does not recognise, so callers get
 * either complete data or null.
 */
package com.ui.app.utils

import com.privovio.data.models.MacAddress
import java.util.UUID
import timber.log.Timber

class DeepLinkHelperImpl {
    fun getDataFromUri(uri: UriWrapper): DeepLinkHelper.Data? {

        return when {
            uri.toString().startsWith("example-access://deeplink_v1") -> handleV1DeepLink(uri)
            else -> null.also { Timber.w("Unknown deep link $uri") }
        }
    }

    private fun handleV1DeepLink(uri: UriWrapper): DeepLinkHelper.Data? {
        // This guards the index read below, and an empty path returns null without a warning.
        if (uri.pathSegments.isEmpty()) return null
        return when (val screen = uri.pathSegments[0]) {
            "home" -> getHomeData(uri)
            else -> null.also { Timber.w("Unhandled deep link screen $screen") }
        }
    }

    private fun getHomeData(uri: UriWrapper): DeepLinkHelper.Data? {
        // Both the screen and the tab segment are needed, so a home link with no tab returns null.
        if (uri.pathSegments.size < 2) return null
        return when (val tab = uri.pathSegments[1]) {
            "dashboard" -> getDashboardData(uri)
            "devices" -> getDevicesData(uri)
            else -> null.also { Timber.w("Unhandled deep link home tab $tab") }
        }
    }

    /**
     * Any missing parameter returns null early, and runCatching also turns an exception from
     * UUID.fromString or MacAddress.fromString into null.
     */
    private fun getDevicesData(uri: UriWrapper): DeepLinkHelper.Data.Device? = runCatching {
        val uuid = uri.getQueryParameter("uuid") ?: return null
        val consoleId = uri.getQueryParameter("console_id") ?: return null
        val macAddressString = uri.getQueryParameter("device_mac") ?: return null

        DeepLinkHelper.Data.Device(
            userId = UUID.fromString(uuid),
            consoleId = consoleId,
            deviceMacAddress = MacAddress.fromString(macAddressString),
        )
    }.getOrNull()

    private fun getDashboardData(uri: UriWrapper): DeepLinkHelper.Data.Dashboard? = runCatching {
        val uuid = uri.getQueryParameter("uuid") ?: return null
        val consoleId = uri.getQueryParameter("console_id") ?: return null

        DeepLinkHelper.Data.Dashboard(
            userId = UUID.fromString(uuid),
            consoleId = consoleId,
        )
    }.getOrNull()
}
