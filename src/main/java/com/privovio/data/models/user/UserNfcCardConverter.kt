/*
 * Converts NFC card lists to JSON text and back with the shared Gson instance; a null input stays
 * null in both directions.
 */
package com.privovio.data.models.user

import com.google.gson.reflect.TypeToken
import com.privovio.data.GsonUtil
import com.privovio.data.models.nfc.UserNfcCard

class UserNfcCardConverter {

    fun fromList(list: List<UserNfcCard>?): String? {
        return list?.let { GsonUtil.gson.toJson(list) }
    }

    fun toList(data: String?): List<UserNfcCard>? {
        return data?.let {
            // The TypeToken keeps the element type past erasure, so Gson builds UserNfcCard items
            // rather than maps.
            val type = object : TypeToken<List<UserNfcCard>>() {}.type
            GsonUtil.gson.fromJson(it, type)
        }
    }
}
