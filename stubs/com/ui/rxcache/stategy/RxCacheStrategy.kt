// Stand-in for the RxCache library's com.ui.rxcache.stategy.RxCacheStrategy (library not served):
// how a remote Observable and the cache entry under its key are combined.
package com.ui.rxcache.stategy

import com.ui.rxcache.RxCache
import com.ui.rxcache.data.CacheResult
import io.reactivex.Observable
import java.lang.reflect.Type

sealed class RxCacheStrategy {

    abstract fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type): Observable<CacheResult<T>>

    /** The remote value only; it is saved to the cache. */
    object OnlyRemote : RxCacheStrategy() {
        override fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type) =
            rxCache.remote(key, source)
    }

    /** The cached value only; nothing when there is none. */
    object OnlyCache : RxCacheStrategy() {
        override fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type) =
            rxCache.loadAsync<T>(key, type)
    }

    /** The cached value when there is one, else the remote value. */
    object FirstCache : RxCacheStrategy() {
        override fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type) =
            rxCache.loadAsync<T>(key, type).switchIfEmpty(rxCache.remote(key, source))
    }

    /** The remote value; the cached one when the remote fails. */
    object FirstRemote : RxCacheStrategy() {
        override fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type) =
            rxCache.remote(key, source).onErrorResumeNext { error: Throwable ->
                rxCache.loadAsync<T>(key, type).switchIfEmpty(Observable.error(error))
            }
    }

    /** The cached value first (when there is one), then the remote value. */
    object CacheAndRemote : RxCacheStrategy() {
        override fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type) =
            Observable.concatDelayError(listOf(rxCache.loadAsync<T>(key, type).onErrorResumeNext(Observable.empty()), rxCache.remote(key, source)))
    }

    /** As CacheAndRemote, but a remote value equal to the cached one is not emitted again. */
    object CacheAndRemoteDistinctStrategy : RxCacheStrategy() {
        override fun <T> execute(rxCache: RxCache, key: String, source: Observable<T>, type: Type) =
            CacheAndRemote.execute(rxCache, key, source, type).distinctUntilChanged { a, b -> a.data == b.data }
    }
}
