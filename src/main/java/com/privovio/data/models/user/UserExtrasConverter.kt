/*
 * Converts Extras to and from a JSON string using the shared GsonUtil instance, and passes null
 * through unchanged in both directions. The TypeToken supplies the Extras type for parsing.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil
import java.lang.reflect.Type

class UserExtrasConverter {

    fun fromList(list: Extras?): String? {
        if (list == null) return null
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): Extras? {
        if (data == null) return null
        val listType: Type = object : TypeToken<Extras>() {}.type
        return GsonUtil.gson.fromJson(data, listType)
    }
}
