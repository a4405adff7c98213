/*
 * Converts config entry lists to and from JSON with the shared Gson instance, passing null through
 * in both directions; the TypeToken keeps the element type for deserialization.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DeviceExtensionsConfigConverter {
    fun fromList(list: List<DeviceExtensionsConfig>?): String? {
        if (list == null) return null
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): List<DeviceExtensionsConfig>? {
        if (data == null) return null
        val listType = object : TypeToken<List<DeviceExtensionsConfig>>() {}.type
        return GsonUtil.gson.fromJson(data, listType)
    }
}
