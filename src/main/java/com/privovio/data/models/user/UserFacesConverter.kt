/*
 * Turns a list of UserFaceInfo into a JSON string with the shared GsonUtil.gson, and back again. A
 * null input on either side gives null, not an empty list or string.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class UserFacesConverter {
    fun fromList(list: List<UserFaceInfo>?): String? {
        return list?.let {
            GsonUtil.gson.toJson(it)
        }
    }

    fun toList(data: String?): List<UserFaceInfo>? {
        return data?.let {
            val listType = object : TypeToken<List<UserFaceInfo>>() {}.type
            GsonUtil.gson.fromJson<List<UserFaceInfo>>(it, listType)
        }
    }
}
