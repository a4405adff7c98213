// Stand-in for the console SDK's connection exceptions in com.ui.unifi.core.base.net.client (SDK not served).
package com.ui.unifi.core.base.net.client

import java.security.cert.Certificate
import java.security.cert.CertificateException

/** The console's certificate chain is not trusted; [certificates] is the chain it offered. */
class UntrustedCertificateException(
    val certificates: Array<Certificate>,
    cause: Throwable? = null
) : CertificateException("Untrusted certificate", cause)

/** The console offers no data client for the application asked for. */
class MissingDataClientException(message: String) : Exception(message)

/** A websocket to the console could not be opened. */
class SocketOpenException(message: String, cause: Throwable? = null) : Exception(message, cause)
