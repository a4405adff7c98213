/*
 * Builds one Gson configuration and exposes its fromJson methods. Primitive booleans and
 * List<VideoMode> get their own adapters. InvalidTypeAdapterFactory wraps the adapters, so a value
 * that fails to parse is reported to errorHandler, skipped, and read as null instead of stopping
 * the whole parse.
 */
package com.ui.core.util.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ui.core.net.pojos.FeatureFlags
import com.ui.core.net.pojos.VideoMode
import java.lang.reflect.Type
import timber.log.Timber

interface JsonAdapter {

    companion object {
        /**
         * Shared instance whose parse errors are only logged as warnings.
         */
        val default = Impl(::errorHandler)

        private fun errorHandler(e: Exception) = Timber.w(e, "Json parsing error")
    }

    class Impl(errorHandler: (Exception) -> Unit) : JsonAdapter {
        private val gson: Gson = GsonBuilder()
                .registerTypeAdapter(
                        Boolean::class.javaPrimitiveType,
                        FeatureFlags.AecJsonAdapter()
                )
                .registerTypeAdapter(
                        object : TypeToken<List<VideoMode>>() {}.type,
                        VideoMode.ListAdapter()
                )
                .registerTypeAdapterFactory(InvalidTypeAdapterFactory(errorHandler))
                .create()

        fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

        /**
         * Takes a Type, so generic targets such as a TypeToken type can be parsed.
         */
        fun <T> fromJson(json: String, classOfT: Type): T = gson.fromJson(json, classOfT)
    }
}
