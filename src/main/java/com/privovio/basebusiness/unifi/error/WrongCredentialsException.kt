/*
 * Exception for wrong credentials; it sets no message of its own, only an optional cause.
 */
package com.privovio.basebusiness.unifi.error

class WrongCredentialsException(cause: Throwable? = null) : Exception(cause)
