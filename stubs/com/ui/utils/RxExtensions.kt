// Stand-in for the vendor utility library's com.ui.utils.RxExtensions (library not served): map and drop nulls,
// as an extension (import RxExtensions.mapNotNull) or called on the object with the source first.
package com.ui.utils

import io.reactivex.rxjava3.core.Flowable

object RxExtensions {
    /** Each item mapped by [mapper]; items it maps to null are dropped. */
    fun <T : Any, R : Any> Flowable<T>.mapNotNull(mapper: (T) -> R?): Flowable<R> =
        concatMapIterable { item -> listOfNotNull(mapper(item)) }

    @JvmName("mapNotNullOf")
    fun <T : Any, R : Any> mapNotNull(source: Flowable<T>, mapper: (T) -> R?): Flowable<R> = source.mapNotNull(mapper)
}
