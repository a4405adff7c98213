/*
 * Exception raised when a local connection is attempted without a host.
 */
package com.privovio.basebusiness.unifi.error

class MissingHostException : Exception("Host required for local connection")
