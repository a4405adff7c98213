/*
 * Builds Retrofit instances for a base URL on top of an OkHttp client, using a Gson converter and
 * an RxJava3 call adapter. Subclasses tune the client by overriding useSecureSocket,
 * useHostVerifier, timeout and the addInterceptor hook. httpClient() reads these each time
 * retrofit() is called, and every call produces a new client. The companion object holds the
 * socket factory and trust manager array that all instances share.
 */
package com.privovio.basebusiness.retrofit.http

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.privovio.basebusiness.App
import com.privovio.basebusiness.api.UUMInterceptor
import com.privovio.basebusiness.retrofit.BaseRetrofitClient
import com.privovio.basebusiness.retrofit.GsonConverterFactory
import com.privovio.basebusiness.utils.HttpLogInterceptor
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import timber.log.Timber

/**
 * REST API client libs.
 */
open class HttpRetrofitClient(private val baseUrl: String?, private val gson: Gson) : BaseRetrofitClient() {

    /**
     * Secure socket. Default value is true. When false, every server certificate is trusted
     */
    protected open val useSecureSocket: Boolean = true

    /**
     * Check host verify. default will check
     */
    protected open val useHostVerifier: Boolean = true

    /**
     * Timeout. Default value is 15 seconds
     */
    protected open val timeout: Long = 15L

    /**
     * The interceptor callbacks in httpClient read this logger each time they log a message.
     */
    var logger: Logger = LoggerManager.get().getLogger("http", "OKHttp")
        private set

    /**
     * Hook for subclass interceptors. httpClient ignores the returned builder, so an override must
     * add its interceptors to the builder it is given.
     */
    protected open fun addInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

    /**
     * Steps run in a fixed order: socket and host settings first, then subclass interceptors, then
     * the logging and UUM interceptors, then timeouts.
     */
    private fun httpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (!useSecureSocket) {
            // The factory is created lazily once and shared by every instance. If creation failed
            // it is null, and the builder keeps its default socket factory.
            val sslContext = alwaysTrustSocketFactory
            if (sslContext != null) {
                builder.sslSocketFactory(sslContext, AlwaysTrustCertificateManager)
            }
        }
        if (!useHostVerifier) {
            builder.hostnameVerifier(AlwaysVerifyHostname)
        }
        val loggingInterceptor = HttpLogInterceptor(object : HttpLogInterceptor.Logger {
            override fun log(message: String) {
                logger.d(message)
            }

            override fun logContent(content: String) {
                logger.d(content)
            }
        })
        // The level is fixed here, so subclasses cannot change it through addInterceptor.
        loggingInterceptor.setLevel(HttpLogInterceptor.Level.NONE)
        // OkHttp runs application interceptors in the order they were added, so subclass
        // interceptors run before the logging and UUM interceptors.
        addInterceptor(builder)
        builder.addInterceptor(loggingInterceptor).addInterceptor(UUMInterceptor(App.getContext()))
        // The single timeout applies to both connect and read, for example 15 seconds each by
        // default. The write timeout keeps OkHttp's default.
        builder.connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Accepts every host name.
     */
    private object AlwaysVerifyHostname : HostnameVerifier {
        @SuppressLint("BadHostnameVerifier")
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return true
        }
    }

    /**
     * Trusts all certificates.
     */
    private object AlwaysTrustCertificateManager : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            return arrayOfNulls(0)
        }
    }

    /**
     * With validateEagerly(false), service method annotations are checked on first use rather than
     * when create is called.
     */
    override fun retrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .validateEagerly(false)
            .build()
    }

    companion object {
        private val alwaysTrustCertificateManagers: Array<TrustManager> =
            arrayOf<TrustManager>(AlwaysTrustCertificateManager)

        /**
         * The default lazy is synchronized, so the factory is built at most once even when several
         * threads ask for it first.
         */
        private val alwaysTrustSocketFactory by lazy { createAlwaysTrustSocketFactory() }

        /**
         * Either failure is logged through Timber, and the method then returns null instead of
         * throwing.
         */
        private fun createAlwaysTrustSocketFactory(): SSLSocketFactory? {
            try {
                val sslContext = SSLContext.getInstance("TLSv1")
                sslContext.init(null, alwaysTrustCertificateManagers, SecureRandom())
                return sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                Timber.w(e, "error while creating ssl context")
            } catch (e: KeyManagementException) {
                Timber.w(e, "error while creating ssl context")
            }
            return null
        }
    }

}
