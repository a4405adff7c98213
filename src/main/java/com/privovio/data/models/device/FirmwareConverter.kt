/*
 * Converts a Firmware to and from a JSON string with the shared Gson instance, and passes null
 * through unchanged in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class FirmwareConverter {
    fun fromList(list: Firmware?): String? {
        return list?.let {
            GsonUtil.gson.toJson(list)
        }
    }

    fun toList(data: String?): Firmware? {
        return data?.let {
            val listType = object : TypeToken<Firmware>() {}.type
            GsonUtil.gson.fromJson(data, listType)
        }
    }
}
