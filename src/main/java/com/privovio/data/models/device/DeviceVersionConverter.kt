/*
 * Turns one DeviceVersion into a JSON string and back through the shared GsonUtil.gson instance,
 * passing null through unchanged in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DeviceVersionConverter {
    fun fromList(list: DeviceVersion?): String? {
        return if (list == null) null else GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): DeviceVersion? {
        if (data == null) return null
        // The anonymous TypeToken subclass supplies the target type to fromJson.
        val type = object : TypeToken<DeviceVersion?>() {}.type
        return GsonUtil.gson.fromJson<DeviceVersion?>(data, type)
    }
}
