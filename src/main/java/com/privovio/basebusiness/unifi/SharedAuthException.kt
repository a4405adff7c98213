/*
 * A Throwable that carries only an optional message and no cause.
 */
package com.privovio.basebusiness.unifi

class SharedAuthException(message: String?) : Throwable(message)
