/*
 * Converts a single Config to and from a JSON string using the shared Gson instance, and passes
 * null straight through in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

import java.lang.reflect.Type

class ConfigConverter {
    fun fromList(list: Config?): String? {
        if (list == null) {
            return null
        }
        val gson = GsonUtil.gson
        return gson.toJson(list)
    }

    fun toList(data: String?): Config? {
        if (data == null) {
            return null
        }
        val gson = GsonUtil.gson
        // The TypeToken gives Gson the target type to parse into.
        val typeToken: Type = object : TypeToken<Config>() {}.type
        return gson.fromJson(data, typeToken)
    }
}
