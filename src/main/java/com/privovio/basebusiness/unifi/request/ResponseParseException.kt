/*
 * Wraps a parse failure with the request's method and path.
 */
package com.privovio.basebusiness.unifi.request

class ResponseParseException(requestMethod: String, requestPath: String, cause: Throwable) :
    Exception("Error while parsing response request: $requestMethod:$requestPath", cause)
