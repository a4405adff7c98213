/*
 * Decides each org-manage retry: errors one and two emit 0 to resubscribe; the third throws
 * IllegalStateException from e.toString(), whatever the error type.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicInteger

internal class OrgManageRetryFunction(private val counter: AtomicInteger) :
    Function<Throwable, SingleSource<out Int>> {

    override fun apply(e: Throwable): SingleSource<out Int> {
        return if (counter.incrementAndGet() < 3) Single.just(0) else throw IllegalStateException(e.toString())
    }
}
