/*
 * Fetches a console's system information over HTTPS as an RxJava Single. One Retrofit instance per
 * client sends each request to a full URL built from the given host. Its OkHttp client uses this
 * package's trust manager and hostname verifier, and logs basic request lines through Timber.
 */
package com.privovio.basebusiness.unifi.http.systeminfo

import com.privovio.basebusiness.log.timber.TimberHttpLogger
import com.privovio.basebusiness.unifi.http.AlwaysTrustCertificateManager
import com.privovio.basebusiness.unifi.http.AlwaysVerifyHostname

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class ConsoleSystemInfoClient {
    /**
     * Retrofit requires a base URL, but each request passes an absolute URL that replaces this
     * one.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(rxCallAdapterFactory)
        .client(createHttpClient())
        .build()

    private val apiClient = retrofit.create(ConsoleSystemInfoService::class.java)

    fun getConsoleSystemInfo(host: String): Single<ConsoleSystemInfo> {
        val url = String.format(SYSTEM_INFO_URL, host)
        return apiClient.systemInfo(url)
    }

    companion object {
        private const val SYSTEM_INFO_URL = "https://%s/api/system"
        /**
         * Calls are subscribed on the io scheduler, so network work runs off the caller's thread.
         */
        private val rxCallAdapterFactory = RxJava3CallAdapterFactory.createWithScheduler(
            Schedulers.io()
        )

        private fun createHttpClient(): OkHttpClient =
            OkHttpClient.Builder()
                .initSslSocketFactory()
                .hostnameVerifier(AlwaysVerifyHostname)
                .addLoggingInterceptor()
                .build()

        /**
         * If the SSL context cannot be created, the warning is logged and the builder keeps
         * OkHttp's default socket factory.
         */
        private fun OkHttpClient.Builder.initSslSocketFactory() = apply {
            val trustManager = AlwaysTrustCertificateManager
            val trustAllCerts = arrayOf<TrustManager>(trustManager)
            val factory: SSLSocketFactory? = try {
                SSLContext.getInstance("SSL").apply {
                    init(null, trustAllCerts, null)
                }.socketFactory
            } catch (err: Exception) {
                Timber.w(err, "error while creating ssl context")
                null
            }
            factory?.let {
                sslSocketFactory(it, trustManager)
            }
        }

        private fun OkHttpClient.Builder.addLoggingInterceptor() = apply {
            // BASIC logs only request and response lines, not headers or bodies.
            val logging = HttpLoggingInterceptor(TimberHttpLogger)
            logging.level = HttpLoggingInterceptor.Level.BASIC
            addInterceptor(logging)
        }
    }
}
