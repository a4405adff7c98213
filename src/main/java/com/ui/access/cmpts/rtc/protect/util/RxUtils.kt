/*
 * Runs a Flowable after a Completable completes, building it only on subscription.
 */
package com.ui.access.cmpts.rtc.protect.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

fun <T> Completable.andThenFlowable(producer: () -> Flowable<T>): Flowable<T> =
    andThen(Flowable.defer {
        producer()
    })
