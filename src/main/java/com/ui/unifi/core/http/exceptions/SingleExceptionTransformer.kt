/*
 * Counterpart of CompletableExceptionTransformer for Single: every upstream error is replaced by
 * the mapper's result, while a success value passes through unchanged.
 */
package com.ui.unifi.core.http.exceptions

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

class SingleExceptionTransformer<T : Any>(
    private val exceptionMapper: ExceptionMapper,
) : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.onErrorResumeNext { throwable -> Single.error(exceptionMapper.map(throwable)) }
    }
}
