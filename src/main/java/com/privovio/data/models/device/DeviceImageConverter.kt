/*
 * Converts a DeviceDefaultImage to JSON and back through the shared Gson instance. A null input
 * passes through as null in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

/**
 * Converts a [DeviceDefaultImage] to and from JSON.
 */
class DeviceImageConverter {

    fun fromList(list: DeviceDefaultImage?): String? {
        return if (list == null) return null else GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): DeviceDefaultImage? {
        return if (data == null) return null else {
            // The TypeToken supplies the target type that Gson parses into.
            return GsonUtil.gson.fromJson<DeviceDefaultImage?>(data, object: TypeToken<DeviceDefaultImage>() {}.type)
        }
    }
}
