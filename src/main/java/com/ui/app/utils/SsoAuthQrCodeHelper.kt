/*
 * Builds and parses the https activation URL carried by a QR code, with the code held in a query
 * parameter. Parsing first validates the scheme, the host and the app parameter, and only then
 * returns the first code value.
 */
package com.ui.app.utils

import android.net.Uri

object SsoAuthQrCodeHelper {
    fun createUrl(code: String): String {
        return Uri.Builder()
            .scheme("https")
            .authority("activate.vendor.example")
            .appendPath(APP_ACCESS)
            .appendQueryParameter("app", APP_ACCESS)
            .appendQueryParameter("code", code)
            .build()
            .toString()
    }

    fun getCodeFromUrl(url: String): String? {
        return if (!isUrlValid(url)) {
            null
        } else {
            val queryParameters = getQueryParameters(url)
            // With repeated code parameters, for example code=a&code=b, the first one, a, is
            // returned.
            queryParameters["code"]?.firstOrNull()
        }
    }

    private fun isUrlValid(url: String): Boolean {
        val uri = Uri.parse(url)
        // Check the main url parts
        if (uri.scheme != "https" || uri.authority != "activate.vendor.example") {
            return false
        }
        // Check the query parameters for required elements
        return uri.getQueryParameter("app") == APP_ACCESS && uri.getQueryParameter("code") != null
    }

    private fun getQueryParameters(url: String): Map<String, List<String>> {
        val uri = Uri.parse(url)
        return uri.queryParameterNames.associateWith { uri.getQueryParameters(it) }
    }

    private const val APP_ACCESS = "access"
}
