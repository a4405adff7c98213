/*
 * Exposes one Gson instance with default settings through the fromJson and toJson calls on Impl;
 * JsonAdapter declares no members of its own and only holds Impl.
 */
package com.ui.access.cmpts.rtc.protect.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

interface JsonAdapter {

    object Impl {
        /**
         * Shared Gson instance used for all conversions
         */
        private val gson: Gson = GsonBuilder().create()

        fun <T> fromJson(
            json: String,
            classOfT: Class<T>,
        ): T =
            gson.fromJson(json, classOfT)

        fun <T> toJson(
            src: Any?,
            classOfT: Class<T>,
        ): String =
            gson.toJson(src, classOfT)
    }
}
