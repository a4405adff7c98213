/*
 * Observable counterpart of InitialAccessRetryFunction: emits 0 to resubscribe while fewer than 3
 * errors have occurred and the error is not an auth error, otherwise re-emits the original error.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.extensions.isAuthError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

internal class ObservableAccessRetryFunction(private val counter: AtomicInteger) :
    Function<Throwable, ObservableSource<out Serializable>> {

    override fun apply(e: Throwable): ObservableSource<out Serializable> {
        // An auth error still increments the counter before being passed on.
        return if (counter.incrementAndGet() < 3 && !e.isAuthError()) Observable.just(0)
        else Observable.error(e)
    }
}
