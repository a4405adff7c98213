// Stand-in for the RxCache library's com.ui.rxcache.diskconverter.GsonDiskConverter (library not served):
// reads and writes disk cache entries as JSON through the app's Gson.
package com.ui.rxcache.diskconverter

import com.google.gson.Gson
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

class GsonDiskConverter(private val gson: Gson) {

    fun <T> load(source: InputStream, type: Type): T? =
        source.reader(Charsets.UTF_8).use { gson.fromJson<T>(it, type) }

    fun writer(sink: OutputStream, data: Any): Boolean {
        sink.writer(Charsets.UTF_8).use { gson.toJson(data, it) }
        return true
    }
}
