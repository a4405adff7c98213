/*
 * Creates Retrofit service instances through HttpRetrofitClient and caches them per service class
 * and base URL, so repeated calls get the same instance; gson must be set before the first
 * uncached call.
 */
package com.privovio.basebusiness.data

import com.google.gson.Gson
import com.privovio.basebusiness.retrofit.http.HttpRetrofitClient
import java.util.HashMap

class RetrofitManager {

    /**
     * Read only when a new service is created; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    private val mRetrofitServiceCache: HashMap<String, Any?> = HashMap()

    /**
     * Synchronized so two threads cannot both miss the cache and build separate services for one
     * key.
     */
    @Synchronized
    fun <T> obtainRetrofitService(service: Class<T>, url: String?): T {
        // The key joins the canonical name and the URL, so a null url is keyed with the text
        // "null".
        var retrofitService = mRetrofitServiceCache[service.canonicalName + url]
        if (retrofitService == null) {
            retrofitService = HttpRetrofitClient(url, gson).create(service)
            mRetrofitServiceCache[service.canonicalName + url] = retrofitService
        }
        return retrofitService as T
    }
}
