/*
 * Converts a single Template to and from a JSON string through the shared GsonUtil.gson instance,
 * and passes null through in both directions.
 */
package com.privovio.data.models.device

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class TemplateConverter {
    fun fromList(list: Template?): String? {
        if (list == null) return null
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): Template? {
        if (data == null) return null
        val type = object : TypeToken<Template>() {}.type
        return GsonUtil.gson.fromJson(data, type)
    }
}
