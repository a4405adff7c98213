package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.unifi.error.InvalidNcaTokenException
import com.privovio.basebusiness.unifi.error.UntrustedCertificateException

private const val DIRECT_CONNECTION_TIMEOUT = 5L

private const val REMOTE_CONNECTION_TIMEOUT = 30L

/**
 * Returns true when the throwable or any cause in its chain is an UntrustedCertificateException or
 * InvalidNcaTokenException; a null receiver returns false.
 */
private fun Throwable?.mustThrowEarly(): Boolean {
    val directCause = sequence { var cause: Throwable? = this@mustThrowEarly;  while (cause != null) {  yield(cause); cause = cause.cause } }
            .filterIsInstance<UntrustedCertificateException>()
            .firstOrNull()
    if(directCause != null) return true

    val ncaTokenCause = sequence { var cause: Throwable? = this@mustThrowEarly;  while (cause != null) {  yield(cause); cause = cause.cause } }
            .filterIsInstance<InvalidNcaTokenException>()
            .firstOrNull()
    if(ncaTokenCause != null) return true

    return false
}
