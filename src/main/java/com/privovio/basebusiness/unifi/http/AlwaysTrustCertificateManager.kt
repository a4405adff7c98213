package com.privovio.basebusiness.unifi.http

import android.annotation.SuppressLint

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts all certificates: a console on the local network serves a self-signed one. The same
 * manager as HttpRetrofitClient's private one, for the clients of this package.
 */
object AlwaysTrustCertificateManager : X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> = arrayOfNulls(0)
}
