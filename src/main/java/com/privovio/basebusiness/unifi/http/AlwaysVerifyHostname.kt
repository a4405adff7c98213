/*
 * Hostname verifier that accepts every hostname for every session, so no TLS connection is
 * rejected on hostname.
 */
package com.privovio.basebusiness.unifi.http

import android.annotation.SuppressLint

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

object AlwaysVerifyHostname : HostnameVerifier {
    @SuppressLint("BadHostnameVerifier")
    override fun verify(hostname: String?, session: SSLSession?) = true
}
