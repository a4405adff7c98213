/*
 * Persists system log settings in a named MMKV store: templates, localization and options are kept
 * as Gson JSON strings, and the local tag as a plain string. Each accessor goes through getMmkv().
 * When that returns null, getters yield null and setters store nothing.
 */
package com.privovio.basebusiness.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.privovio.data.models.log.LogLocalization
import com.privovio.data.models.log.LogTemplate

private const val SYSTEM_LOG_PREFERENCE_NAME = "systemLog"
private const val KEY_SYSTEM_LOG_TEMPLATE = "KEY_SYSTEM_LOG_TEMPLATE"
private const val KEY_SYSTEM_LOG_LOCALIZATION = "KEY_SYSTEM_LOG_LOCALIZATION"
private const val KEY_SYSTEM_LOG_OPTIONS = "KEY_SYSTEM_LOG_OPTIONS"
private const val KEY_SYSTEM_LOG_LOCAL_TAG = "KEY_SYSTEM_LOG_LOCAL_TAG"

class SystemLogPreference (context: Context, private val gson: Gson)
    : MMKVBasePreference(SYSTEM_LOG_PREFERENCE_NAME) {

    /**
     * Missing or empty data reads as an empty map, and any parse failure reads as null. Storing
     * null writes the JSON text null, which parses back to null rather than to an empty map.
     */
    var systemLogTemplate: Map<String, LogTemplate>?
    get() {
        val input = getMmkv()?.decodeString(KEY_SYSTEM_LOG_TEMPLATE, null)
        return try {
            if (input.isNullOrEmpty()) {
                LinkedHashMap<String, LogTemplate>()
            } else {
                gson.fromJson<Map<String, LogTemplate>>(
                    input,
                    object : TypeToken<Map<String, LogTemplate>>() {}.type
                )
            }
        } catch (e: Exception) {
            null
        }
    }
    set(value) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_TEMPLATE, gson.toJson(value))
    }

    /**
     * Unlike the template getter, a parse error here is not caught and reaches the caller, and the
     * same holds for systemLogOptions. A missing key gives null because Gson returns null for null
     * input.
     */
    var systemLogLocalization: LogLocalization?
    get() {
        return gson.fromJson(
            getMmkv()?.decodeString(KEY_SYSTEM_LOG_LOCALIZATION, null),
            LogLocalization::class.java
        )
    }
    set(value) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_LOCALIZATION, gson.toJson(value))
    }

    var systemLogOptions: JsonObject?
    get() {
        val value = getMmkv()?.decodeString(KEY_SYSTEM_LOG_OPTIONS, null)
        return gson.fromJson(value, JsonObject::class.java)
    }
    set(value) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_OPTIONS, gson.toJson(value))
    }

    var systemLogLocalTag: String?
    get() {
        // getString reads the raw stored text, since this value is not JSON-encoded.
        return getMmkv()?.getString(KEY_SYSTEM_LOG_LOCAL_TAG, null)
    }
    set(value) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_LOCAL_TAG, value)
    }

}
