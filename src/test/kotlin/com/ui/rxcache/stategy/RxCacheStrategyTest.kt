package com.ui.rxcache.stategy

import com.ui.rxcache.RxCache
import com.ui.rxcache.data.ResultFrom
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class RxCacheStrategyTest {

    @Test
    fun cacheAndRemoteServesTheCachedValueThenTheFreshOne() {
        val cache = RxCache.Builder().build()
        val type = String::class.java
        cache.save("devices", "cached")

        val results = Observable.just("fresh")
            .compose(cache.transformer<String>("devices", type, RxCacheStrategy.CacheAndRemote))
            .toList().blockingGet()

        assertEquals(listOf(ResultFrom.Memory to "cached", ResultFrom.Remote to "fresh"), results.map { it.from to it.data })
        // The fresh value replaced the cached one.
        assertEquals("fresh", cache.load<String>("devices", type)?.data)
        // The distinct strategy drops a remote value equal to the cached one.
        val distinct = Observable.just("fresh")
            .compose(cache.transformer<String>("devices", type, RxCacheStrategy.CacheAndRemoteDistinctStrategy))
            .toList().blockingGet()
        assertEquals(listOf(ResultFrom.Memory), distinct.map { it.from })
    }
}
