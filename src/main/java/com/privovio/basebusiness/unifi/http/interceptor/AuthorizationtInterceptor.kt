/*
 * Adds a bearer token to outgoing requests once one is known, and learns that token from the
 * Authorization header of each response. The token is one mutable field shared by all calls
 * through this interceptor instance.
 */
package com.privovio.basebusiness.unifi.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationtInterceptor : Interceptor {
    private var mSession: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // Customize the request
        val request = chain.request().newBuilder()
            .apply {
                // Skipped until a response has supplied a non-empty value, so the first request
                // goes out without authorization.
                if (!mSession.isNullOrEmpty()) addHeader(HEADER_AUTHORIZATION, "Bearer $mSession")
            }
            .build()
        //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        val originalResponse = chain.proceed(request)

        // 获取响应头里面的session
        val authorization = originalResponse.header(HEADER_AUTHORIZATION)
        // A response without the header keeps the previous token.
        if (authorization != null) {
            mSession = authorization
        }

        return originalResponse
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
}
