/*
 * Decides each identity-service retry: the shared counter is bumped per error, errors one and two
 * emit 0 to resubscribe, and the third throws IllegalStateException built from e.toString().
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger

internal class IdentityServiceRetryFunction(private val counter: AtomicInteger) :
    Function<Throwable, SingleSource<out Int>> {

    override fun apply(e: Throwable): SingleSource<out Int> {
        return if (counter.incrementAndGet() < 3) Single.just(0) else throw IllegalStateException(e.toString())
    }
}
