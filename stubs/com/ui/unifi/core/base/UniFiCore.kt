// Stand-in for the console SDK's com.ui.unifi.core.base.UniFiCore (SDK not served): the SDK's entry point. It
// keeps the SDK storage and the HTTP client, and makes the connections to a console: direct (HTTPS to the
// address given, see HttpConnection) or remote (through the relay of the Environment, a stand-in on this machine).
package com.ui.unifi.core.base

import android.content.Context
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.UntrustedCertificateException
import com.ui.unifi.core.base.net.client.http.HttpConnection
import com.ui.unifi.core.http.HttpLogger
import com.ui.unifi.core.sso.SsoClient
import com.ui.unifi.core.sso.TrustedDeviceHelper
import com.ui.unifi.core.storage.Storage
import com.ui.unifi.core.storage.UcoreStorage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class UniFiCore(
    val context: Context,
    storage: Storage,
    val environment: Environment,
    val eglBaseContext: Any? = null,
    val appName: String = "",
    val appVersion: String = "",
    httpLogger: HttpLogger? = null,
    httpLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE,
    val supportPKCE: Boolean = false,
) {
    val ucoreStorage: UcoreStorage = UcoreStorage(storage)

    /**
     * SHA-256 fingerprints (hex) of certificates the user chose to trust; the system property
     * "unifi.trusted.certs" (comma-separated, read at each check) adds the stand-ins' certificates.
     */
    private val trustedFingerprints = mutableSetOf<String>()

    private fun configuredFingerprints() = System.getProperty("unifi.trusted.certs").orEmpty()
        .split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }

    private val trustManager = ConsoleTrustManager()

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory, trustManager)
        // Consoles are reached by address; their certificates name the console, not the address.
        .hostnameVerifier { _, _ -> true }
        .apply {
            if (httpLogger != null) addInterceptor(HttpLoggingInterceptor(httpLogger).setLevel(httpLogLevel))
        }
        .build()

    /** The cloud account sign-in. */
    val ssoClient: SsoClient by lazy { SsoClient(environment, ucoreStorage, okHttpClient) }

    /** The headers that mark this device as trusted by the cloud account. */
    val trustedDeviceHelper: TrustedDeviceHelper by lazy { TrustedDeviceHelper(ssoClient) }

    /** The signed-in cloud account's consoles and push registration. */
    val cloudAccess: CloudAccess by lazy { CloudAccess(environment, ucoreStorage, okHttpClient) }

    fun trustCertificate(certificate: X509Certificate) {
        synchronized(trustedFingerprints) { trustedFingerprints.add(certificate.fingerprint()) }
    }

    fun getDirectConnection(controllerId: String, host: String, macAddress: String, ncaToken: String?): Connection =
        HttpConnection(controllerId, host, macAddress, HttpConnection.Credentials.NcaToken(ncaToken.orEmpty()), ucoreStorage, okHttpClient)

    fun getDirectConnection(
        controllerId: String,
        host: String,
        macAddress: String,
        username: String,
        password: String,
        twoFaToken: String? = null,
        sendDefaultMfa: Boolean = false
    ): Connection = HttpConnection(
        controllerId, host, macAddress,
        HttpConnection.Credentials.Password(username, password, twoFaToken, sendDefaultMfa),
        ucoreStorage, okHttpClient
    )

    /** The relay stand-in answers the console API under relayUrl + deviceId, signed in with the cloud token. */
    fun getRemoteConnection(
        deviceId: String,
        useWebRtc: Boolean,
        connectionEventListener: Connection.ConnectionEventListener? = null
    ): Connection = HttpConnection(
        deviceId, environment.relayUrl + deviceId, "",
        HttpConnection.Credentials.NcaToken(ucoreStorage.uiAuthToken.orEmpty()),
        ucoreStorage, okHttpClient, connectionEventListener
    )

    /** Signs the cloud session out when subscribed. */
    fun signOut(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromAction {
        ssoClient.logOut()
        ucoreStorage.sessionCookies = null
        ucoreStorage.uiAuthToken = null
        ucoreStorage.pkceCodeVerifier = null
    }

    private fun X509Certificate.fingerprint(): String =
        MessageDigest.getInstance("SHA-256").digest(encoded).joinToString("") { "%02x".format(it) }

    /** The system's trust, plus the certificates the user trusted; any other chain is an UntrustedCertificateException. */
    private inner class ConsoleTrustManager : X509TrustManager {
        private val system: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) = system.checkClientTrusted(chain, authType)

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            if (synchronized(trustedFingerprints) { chain.firstOrNull()?.fingerprint() in trustedFingerprints + configuredFingerprints() }) return
            try {
                system.checkServerTrusted(chain, authType)
            } catch (e: CertificateException) {
                throw UntrustedCertificateException(arrayOf(*chain), e)
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
    }
}
