/*
 * Forwards each OkHttp logging-interceptor message to Timber at debug level.
 */
package com.privovio.basebusiness.log.timber

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object TimberHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.d(message)
    }
}
