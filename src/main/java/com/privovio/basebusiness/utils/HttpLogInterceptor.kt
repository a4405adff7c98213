package com.privovio.basebusiness.utils

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Logs each HTTP call: with [Level.BASIC] the request line and the response status and time,
 * with [Level.BODY] also the response body (through [Logger.logContent]); [Level.NONE] logs
 * nothing.
 */
class HttpLogInterceptor @JvmOverloads constructor(
    private val logger: Logger = Logger.DEFAULT
) : Interceptor {

    enum class Level { NONE, BASIC, BODY }

    interface Logger {
        fun log(message: String)

        fun logContent(content: String)

        companion object {
            val DEFAULT: Logger = object : Logger {
                override fun log(message: String) {
                    Timber.tag("HTTP").d(message)
                }

                override fun logContent(content: String) {
                    Timber.tag("HTTP").v(content)
                }
            }
        }
    }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): HttpLogInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = level
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        logger.log("--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        logger.log("<-- ${response.code} ${response.message} ${request.url} (${tookMs}ms)")
        if (level == Level.BODY) {
            // peekBody leaves the body readable for the caller.
            logger.logContent(response.peekBody(MAX_LOGGED_BODY).string())
        }
        return response
    }

    private companion object {
        const val MAX_LOGGED_BODY = 256L * 1024
    }
}
