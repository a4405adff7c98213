/*
 * Decides each initial-access retry: emits 0 to resubscribe while fewer than 3 errors have
 * occurred and the error is not an auth error, otherwise passes the original error on.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.extensions.isAuthError
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher

internal class InitialAccessRetryFunction(private val counter: AtomicInteger) :
    Function<Throwable, Publisher<out Serializable>> {

    override fun apply(e: Throwable): Publisher<out Serializable> {
        // The counter is incremented before the auth check, so an auth error still consumes an
        // attempt.
        return if (counter.incrementAndGet() < 3 && !e.isAuthError()) Flowable.just(0)
        else Flowable.error(e)
    }
}
