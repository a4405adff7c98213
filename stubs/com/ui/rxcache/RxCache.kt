// Stand-in for the RxCache library's com.ui.rxcache.RxCache (library not served): a two-tier cache
// (memory, then disk through the program's CacheHelper) and the Rx transformer that runs an RxCacheStrategy.
package com.ui.rxcache

import com.ui.rxcache.cache.CacheHelper
import com.ui.rxcache.cache.LruDiskCache
import com.ui.rxcache.cache.LruMemoryCache
import com.ui.rxcache.data.CacheResult
import com.ui.rxcache.data.ResultFrom
import com.ui.rxcache.diskconverter.GsonDiskConverter
import com.ui.rxcache.stategy.RxCacheStrategy
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.io.File
import java.lang.reflect.Type

class RxCache private constructor(private val cacheHelper: CacheHelper) {

    fun <T> transformer(consoleKey: String, type: Type, strategy: RxCacheStrategy): ObservableTransformer<T, CacheResult<T>> =
        ObservableTransformer { upstream -> strategy.execute(this, consoleKey, upstream, type) }

    fun <T> load(key: String, type: Type): CacheResult<T>? = cacheHelper.load(key, type)

    fun <T> loadAsync(key: String, type: Type): Observable<CacheResult<T>> =
        Observable.defer { load<T>(key, type)?.let { Observable.just(it) } ?: Observable.empty() }

    fun <T> save(key: String, value: T, target: Target = Target.MemoryAndDisk): Boolean = cacheHelper.save(key, value, target)

    fun <T> saveAsync(key: String, value: T, target: Target = Target.MemoryAndDisk): Observable<Boolean> =
        Observable.fromCallable { save(key, value, target) }

    fun remove(key: String): Boolean = cacheHelper.remove(key)

    fun clear() = cacheHelper.clear()

    /** The remote values of [source], each saved under [key] as it passes. */
    fun <T> remote(key: String, source: Observable<T>): Observable<CacheResult<T>> =
        source.map { value ->
            save(key, value)
            CacheResult(ResultFrom.Remote, key, value)
        }

    class Builder {
        private var appVersion = 1
        private var diskDir: File? = null
        private var diskConverter: GsonDiskConverter? = null
        private var memoryMaxSize = DEFAULT_MEMORY_ENTRIES
        private var diskMaxSize = DEFAULT_DISK_BYTES

        fun appVersion(version: Int) = apply { appVersion = version }
        fun diskDir(dir: File?) = apply { diskDir = dir }
        fun diskConverter(converter: GsonDiskConverter) = apply { diskConverter = converter }
        fun memoryMax(entries: Int) = apply { memoryMaxSize = entries }
        fun diskMax(bytes: Long) = apply { diskMaxSize = bytes }
        fun setDebug(debug: Boolean) = this

        fun build(): RxCache {
            val converter = diskConverter
            val dir = diskDir
            val disk = if (converter != null && dir != null) LruDiskCache(converter, File(dir, "rxcache"), appVersion, diskMaxSize) else null
            return RxCache(CacheHelper(LruMemoryCache(memoryMaxSize), disk))
        }
    }

    companion object {
        private const val DEFAULT_MEMORY_ENTRIES = 200
        private const val DEFAULT_DISK_BYTES = 50L * 1024 * 1024

        @Volatile
        private var defaultCache: RxCache? = null

        @get:JvmName("defaultInstance")
        val default: RxCache
            get() = getDefault()

        @JvmStatic
        fun getDefault(): RxCache = defaultCache ?: synchronized(this) {
            defaultCache ?: Builder().build().also { defaultCache = it }
        }

        @JvmStatic
        fun initializeDefault(cache: RxCache) {
            defaultCache = cache
        }
    }
}
