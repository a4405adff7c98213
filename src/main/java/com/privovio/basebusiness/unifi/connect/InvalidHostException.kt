/*
 * Signals a host that is not the expected console, optionally wrapping the failure.
 */
package com.privovio.basebusiness.unifi.connect

class InvalidHostException(cause: Throwable? = null) : Exception("Invalid host", cause)
