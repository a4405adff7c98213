/*
 * Sends Retrofit HttpException errors through a caller-supplied function and returns any other
 * throwable unchanged.
 */
package com.ui.unifi.core.http.exceptions

import retrofit2.HttpException

class HttpExceptionMapper(
    private val httpCodeToException: (httpException: HttpException) -> Throwable?,
) : ExceptionMapper {

    override fun map(source: Throwable): Throwable {
        // A null from the function means the original HttpException is kept.
        return when (source) {
            is HttpException -> httpCodeToException(source) ?: source
            else -> source
        }
    }
}
