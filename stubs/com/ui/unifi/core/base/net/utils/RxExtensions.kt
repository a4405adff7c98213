// Stand-in for the console SDK's com.ui.unifi.core.base.net.utils helpers (SDK not served): map and drop nulls.
package com.ui.unifi.core.base.net.utils

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/** Each item mapped by [mapper]; items it maps to null are dropped. */
fun <T : Any, R : Any> Flowable<T>.mapNotNull(mapper: (T) -> R?): Flowable<R> =
    concatMapIterable { item -> listOfNotNull(mapper(item)) }

/** Each item mapped by [mapper]; items it maps to null are dropped. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapIterable { item -> listOfNotNull(mapper(item)) }
