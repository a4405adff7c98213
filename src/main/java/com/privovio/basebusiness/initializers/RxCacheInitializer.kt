/*
 * Builds the default RxCache at startup, storing entries in the app's external cache directory and
 * converting them to and from disk with the injected Gson instance.
 */
package com.privovio.basebusiness.initializers

import android.app.Application
import com.google.gson.Gson
import com.ui.rxcache.RxCache
import com.ui.rxcache.diskconverter.GsonDiskConverter
import com.privovio.basebusiness.base.AppInitializer

class RxCacheInitializer(private val gson: Gson) : AppInitializer {
    override fun init(applicaton: Application) {

        val cache: RxCache = RxCache.Builder()
                .appVersion(1)
                .diskDir(applicaton.externalCacheDir)
                .diskConverter(GsonDiskConverter(gson))
                .setDebug(false)
                .build()
        RxCache.initializeDefault(cache)
    }
}
