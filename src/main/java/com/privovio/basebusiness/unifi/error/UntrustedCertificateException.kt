/*
 * Certificate exception that keeps the host name and the presented certificate array given at
 * construction.
 */
package com.privovio.basebusiness.unifi.error

import java.security.cert.Certificate
import java.security.cert.CertificateException

class UntrustedCertificateException(
    val host: String,
    val certificates: Array<Certificate>,
    cause: Throwable? = null
) : CertificateException("Untrusted certificate", cause)
