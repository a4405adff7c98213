/*
 * Runtime error for a request answered with an error response. Its message is built on each access
 * from the request header, the raw response header string and the response body decoded as text.
 */
package com.privovio.basebusiness.unifi.message

class RequestException(private val requestHeader: Header?, private val errorResponse: Response) : RuntimeException() {
    override val message: String
        get() {
            var msg = "Error response received"
            requestHeader?.let {
                // Appended with no separator, using the header's toString.
                msg += it
            }
            errorResponse.headerString?.let {
                msg += "\nResponse header: $it"
            }
            msg += "\nError response: ${String(errorResponse.body())}"
            return msg
        }
}
