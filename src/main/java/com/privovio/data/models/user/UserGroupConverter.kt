/*
 * Turns a list of UserGroup into a JSON string with the shared GsonUtil.gson, and back again. A
 * null input gives null, and TypeToken keeps the element type for Gson.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class UserGroupConverter {
    fun fromList(list: List<UserGroup>?): String? {
        return list?.let {
            GsonUtil.gson.toJson(it)
        }
    }

    fun toList(data: String?): List<UserGroup>? {
        return data?.let {
            val listType = object : TypeToken<List<UserGroup>>() {}.type
            GsonUtil.gson.fromJson<List<UserGroup>>(it, listType)
        }
    }
}
