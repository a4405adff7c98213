// Stand-in for the console SDK's com.ui.unifi.core.base.net.exceptions.ApiRequestException (SDK not served):
// the console answered a request with an error status.
package com.ui.unifi.core.base.net.exceptions

class ApiRequestException(
    val statusCode: Int,
    val body: String? = null,
    cause: Throwable? = null
) : Exception("API request failed with status $statusCode" + (body?.let { ": $it" } ?: ""), cause)
