/*
 * Turns one DeviceLocation into JSON and back with the shared Gson instance, passing null through
 * unchanged in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DeviceLocationConverter {

    fun fromList(list: DeviceLocation?): String? {
        return if (list == null) null else
            GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): DeviceLocation? {
        if (data == null) {
            return null
        }
        // The anonymous TypeToken subclass gives Gson DeviceLocation as its target type.
        val typeToken = object : TypeToken<DeviceLocation>() {}.type
        return GsonUtil.gson.fromJson(data, typeToken)
    }

}
