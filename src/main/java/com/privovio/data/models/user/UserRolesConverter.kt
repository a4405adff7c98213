/*
 * Serializes a list of Role to JSON and back with the shared Gson instance, keeping the element
 * type through a TypeToken; null maps to null.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class UserRolesConverter {
    fun fromList(list: List<Role>?): String? {
        return list?.let { GsonUtil.gson.toJson(list) }
    }

    fun toList(data: String?): List<Role>? {
        return data?.let {
            val type = object : TypeToken<List<Role>>() {}.type
            GsonUtil.gson.fromJson(it, type)
        }
    }
}
