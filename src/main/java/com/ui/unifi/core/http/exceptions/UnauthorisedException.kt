/*
 * Created for HTTP 401 failures by mapUnauthorisedException, with the HttpException as its cause.
 */
package com.ui.unifi.core.http.exceptions

class UnauthorisedException(message: String = "Unauthorised", cause: Throwable? = null) : Exception(message, cause)
