package com.ui.core.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Defers calling producer until the Completable completes, then continues with its Flowable.
 */
fun <T : Any> Completable.andThenFlowable(producer: () -> Flowable<T>): Flowable<T> =
    andThen(Flowable.defer { producer() })
