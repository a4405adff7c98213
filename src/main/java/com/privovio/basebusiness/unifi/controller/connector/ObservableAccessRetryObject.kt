/*
 * Observable retryWhen-shaped handler: each apply creates a new counter and flatMaps every error
 * through ObservableAccessRetryFunction, giving one subscription up to two retries.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger

internal object ObservableAccessRetryObject : Function<Observable<Throwable>, ObservableSource<out Any>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<out Any> {
        val counter = AtomicInteger()
        return errors.flatMap(ObservableAccessRetryFunction(counter))
    }
}
