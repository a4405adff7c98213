/*
 * Turns a string list into a JSON array string and back with the shared Gson, passing null through
 * unchanged.
 */
package com.privovio.data.models

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class StringListConverter {
    fun fromList(list: List<String>?): String? {
        if (list == null) {
            return null
        }
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): List<String>? {
        if (data == null) {
            return null
        }
        // The anonymous subclass keeps List<String> at runtime for Gson.
        val listType = object: TypeToken<List<String>>() {}.type
        return GsonUtil.gson.fromJson(data, listType)
    }
}
