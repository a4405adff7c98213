/*
 * OkHttp interceptor that replaces any user-agent header on each outgoing request with one built
 * from the Context, cached after the first non-empty result.
 */
package com.privovio.basebusiness.api

import android.content.Context
import com.privovio.basebusiness.utils.Utils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UUMInterceptor(private val context: Context) : Interceptor {

    private var userAgent: String? = null

    @Throws(IOException::class)
    override
    fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Removing first leaves exactly one user-agent, since addHeader appends rather than
        // replaces.
        val request = original.newBuilder()
            .removeHeader("user-agent")
            .addHeader("user-agent", getUserAgent())
            .build()

        return chain.proceed(request)
    }

    private fun getUserAgent(): String {
        // An empty result is not cached, so it is built again on the next request.
        if (userAgent.isNullOrEmpty()) {
            userAgent = Utils.getUserAgent(context)
        }
        return userAgent ?: ""
    }

}
