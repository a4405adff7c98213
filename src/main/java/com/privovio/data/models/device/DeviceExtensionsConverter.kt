/*
 * Converts DeviceExtensionsExtras lists to and from JSON with the shared Gson instance; null maps
 * to null both ways, and the TypeToken supplies the generic element type Gson needs.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DeviceExtensionsConverter {
    fun fromList(list: List<DeviceExtensionsExtras>?): String? {
        if (list == null) return null
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): List<DeviceExtensionsExtras>? {
        if (data == null) return null
        val listType = object : TypeToken<List<DeviceExtensionsExtras>>() {}.type
        return GsonUtil.gson.fromJson(data, listType)
    }
}
