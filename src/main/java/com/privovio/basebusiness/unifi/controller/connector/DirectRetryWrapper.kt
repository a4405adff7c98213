/*
 * Matches the signature of Flowable.retryWhen. Each error goes through DirectCertificateRetry: a
 * timer emission triggers resubscription once certificates are trusted, and an error ends
 * retrying.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

class DirectRetryWrapper(
    private val directConnection: Ref.ObjectRef<Connection>
) : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(error: Flowable<Throwable>): Publisher<*> {
        return error.flatMapSingle(DirectCertificateRetry(directConnection))
    }
}
