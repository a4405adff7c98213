/*
 * Turns a Permissions value into JSON text and back through the shared Gson instance; a null input
 * yields null, and only non-null strings are parsed.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class UserPermissionsConverter {

    fun fromList(list: Permissions?): String? {
        return list?.let { GsonUtil.gson.toJson(list) }
    }

    fun toList(data: String?): Permissions? {
        return data?.let {
            val type = object : TypeToken<Permissions>() {}.type
            GsonUtil.gson.fromJson(it, type)
        }
    }
}
