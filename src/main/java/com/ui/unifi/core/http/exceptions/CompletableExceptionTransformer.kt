/*
 * Lets a Completable be composed so that every error it emits is replaced by the mapper's result,
 * while normal completion passes through.
 */
package com.ui.unifi.core.http.exceptions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer

class CompletableExceptionTransformer(
    private val exceptionMapper: ExceptionMapper,
) : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        // The stream still fails; only the error object changes.
        return upstream.onErrorResumeNext { throwable -> Completable.error(exceptionMapper.map(throwable)) }
    }
}
