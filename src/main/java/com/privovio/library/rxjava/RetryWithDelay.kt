package com.privovio.library.rxjava

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: resubscribes after retryDelayMillis, at most retryCount times; then the last
 * error goes downstream.
 */
class RetryWithDelay(
    private val retryCount: Int,
    private val retryDelayMillis: Long
) : Function<Observable<out Throwable>, ObservableSource<*>> {

    private var retries = 0

    override fun apply(errors: Observable<out Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (++retries <= retryCount) {
                Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Long>(error)
            }
        }
}
