/*
 * Exception for an invalid NCA token, with an optional cause.
 */
package com.privovio.basebusiness.unifi.error

class InvalidNcaTokenException(cause: Throwable? = null) :
    Exception("Invalid NCA token", cause)
