/*
 * Fits the retryWhen handler shape: each call makes a fresh counter, so every subscription gets
 * its own budget, and routes all errors through IdentityServiceRetryFunction.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher

internal object IdentityServiceStatusRetryFunction :
    Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        val counter = AtomicInteger()
        return errors.flatMapSingle(IdentityServiceRetryFunction(counter))
    }
}
