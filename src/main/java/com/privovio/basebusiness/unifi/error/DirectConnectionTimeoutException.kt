/*
 * Exception that wraps the underlying error when a direct connection times out.
 */
package com.privovio.basebusiness.unifi.error

class DirectConnectionTimeoutException(cause: Throwable) :
    Exception("Direct connection timeout", cause)
