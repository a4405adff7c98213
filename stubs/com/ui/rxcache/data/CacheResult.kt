// Stand-in for the RxCache library's com.ui.rxcache.data.CacheResult (library not served): a value with its source and key.
package com.ui.rxcache.data

data class CacheResult<T>(val from: ResultFrom, val key: String, val data: T)
