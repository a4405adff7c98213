/*
 * Converts a single DoorExtra to and from a JSON string using the shared GsonUtil instance. A null
 * input in either direction returns null without calling Gson.
 */
package com.privovio.data.models.building

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class DoorExtraConverter {

    fun fromList(list: DoorExtra?): String? {
        if (list == null) {
            return null
        }
        return GsonUtil.gson.toJson(list)
    }

    fun toList(data: String?): DoorExtra? {
        if (data == null) {
            return null
        }
        return GsonUtil.gson.fromJson<DoorExtra?>(
            data, object : TypeToken<DoorExtra?>() {}.type
        )
    }

}
