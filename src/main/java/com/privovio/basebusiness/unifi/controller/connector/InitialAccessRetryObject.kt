package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher

/**
 * Retry logic:
 * retries immediately while fewer than 3 errors have occurred;
 * auth errors are not retried and are passed on.
 */
internal object InitialAccessRetryObject : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        // Each apply call gets a fresh counter. Because of flatMap, the re-emitted error
        // terminates the retried stream with the original throwable.
        val counter = AtomicInteger()
        return errors.flatMap(InitialAccessRetryFunction(counter))
    }
}
