/*
 * retryWhen-shaped handler for the NFC app-key request; the counter is created per apply call, so
 * each subscription allows two retries.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher

internal object NfcAppKeyRetryObject : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        val counter = AtomicInteger()
        return errors.flatMapSingle(NfcAppKeyRetryFunction(counter))
    }
}
