/*
 * Turns a list of DeviceConfig into a JSON string and back with the shared Gson instance, passing
 * null through unchanged both ways.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DeviceConfigConverter {
    fun fromList(list: List<DeviceConfig>?): String? {
        if (list == null) {
            return null
        }
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): List<DeviceConfig>? {
        if (data == null) {
            return null
        }
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds DeviceConfig
        // objects rather than generic maps.
        val typeToken = object : TypeToken<List<DeviceConfig>>() {}.type
        return GsonUtil.gson.fromJson(data, typeToken)
    }
}
