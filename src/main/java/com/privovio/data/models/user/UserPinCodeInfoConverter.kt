/*
 * Turns a PinCodeInfo value into JSON text and back through the shared Gson instance; a null input
 * yields null, and only non-null strings are parsed.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil

class UserPinCodeInfoConverter {

    fun fromList(list: PinCodeInfo?): String? {
        return list?.let { GsonUtil.gson.toJson(list) }
    }

    fun toList(data: String?): PinCodeInfo? {
        return data?.let {
            val type = object : TypeToken<PinCodeInfo>() {}.type
            GsonUtil.gson.fromJson(it, type)
        }
    }
}
