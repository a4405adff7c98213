/*
 * Turns a single ProtectDeviceInfo into a JSON string and back with the shared GsonUtil.gson
 * instance, and passes null through as null in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class ProtectDeviceInfoConverter {
    fun fromList(list: ProtectDeviceInfo?): String? = list?.let { GsonUtil.gson.toJson(it) }
    fun toList(data: String?): ProtectDeviceInfo? = data?.let {
        val type = object : TypeToken<ProtectDeviceInfo?>() {}.type
        GsonUtil.gson.fromJson<ProtectDeviceInfo>(it, type)
    }
}
