/*
 * Serializes a list of User to a JSON string and back with the shared GsonUtil instance. A null
 * input returns null in both directions.
 */
package com.privovio.data.models.building

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil
import com.privovio.data.models.user.User

class DoorGuardConverter {

    fun fromList(list: List<User>?): String? {
        if (list == null) return null
        val gson = GsonUtil.gson
        return gson.toJson(list)
    }

    fun toList(data: String?): List<User>? {
        if (data == null) return null
        val gson = GsonUtil.gson
        // The TypeToken keeps the generic element type, so Gson builds User objects.
        val listType = object : TypeToken<List<User>>() {}.type
        return gson.fromJson(data, listType)
    }
}
