/*
 * Exception signalling that credentials are missing; it carries no cause.
 */
package com.privovio.basebusiness.unifi.error

class MissingCredentialsException : Exception("Missing credentials")
