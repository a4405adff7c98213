/*
 * Adds mapUnauthorisedException to Single and Completable, which turns a Retrofit HTTP 401 failure
 * into an UnauthorisedException that keeps the original as its cause. Each extension composes a
 * private transformer with the same status-code function. The transformers catch the upstream
 * error and pass it to that function only when it is an HttpException. They then re-emit either
 * the function's result or the original error. Successful values are not touched.
 */
package com.ui.unifi.core.http.exceptions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import retrofit2.HttpException

fun <T : Any> Single<T>.mapUnauthorisedException() =
    compose(HttpExceptionSingleTransformer { httpException -> httpException.mapUnauthorisedException() })

fun Completable.mapUnauthorisedException() =
    compose(HttpExceptionCompletableTransformer { httpException -> httpException.mapUnauthorisedException() })

/**
 * Returns null for any other code, such as 404 or 500, so the transformer re-emits the original
 * HttpException.
 */
private fun HttpException.mapUnauthorisedException(): Throwable? = when (code()) {
    401 -> UnauthorisedException(cause = this)
    else -> null
}

private class HttpExceptionSingleTransformer<T : Any>(
    private val httpExceptionTransformer: (httpException: HttpException) -> Throwable?,
) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.onErrorResumeNext { throwable ->
            if (throwable is HttpException) {
                // Falls back to the original error when the function returns null.
                Single.error(httpExceptionTransformer(throwable) ?: throwable)
            } else {
                Single.error(throwable)
            }
        }
    }
}

private class HttpExceptionCompletableTransformer(
    private val httpExceptionTransformer: (httpException: HttpException) -> Throwable?,
) : CompletableTransformer  {

    override fun apply(upstream: Completable): CompletableSource {
        return upstream.onErrorResumeNext { throwable ->
            if (throwable is HttpException) {
                Completable.error(httpExceptionTransformer(throwable) ?: throwable)
            } else {
                Completable.error(throwable)
            }
        }
    }
}
