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

    fun getSystemLogTemplate(): Map<String, LogTemplate>? {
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

    fun setSystemLogTemplate(value: Map<String, LogTemplate>?) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_TEMPLATE, gson.toJson(value))
    }

    fun getSystemLogLocalization(): LogLocalization? {
        return gson.fromJson(
            getMmkv()?.decodeString(KEY_SYSTEM_LOG_LOCALIZATION, null),
            LogLocalization::class.java
        )
    }

    fun setSystemLogLocalization(value: LogLocalization?) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_LOCALIZATION, gson.toJson(value))
    }

    fun getSystemLogOptions(): JsonObject? {
        val value = getMmkv()?.decodeString(KEY_SYSTEM_LOG_OPTIONS, null)
        return gson.fromJson(value, JsonObject::class.java)
    }

    fun setSystemLogOptions(value: JsonObject?) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_OPTIONS, gson.toJson(value))
    }

    fun getSystemLogLocalTag(): String? {
        return getMmkv()?.getString(KEY_SYSTEM_LOG_LOCAL_TAG, null)
    }

    fun setSystemLogLocalTag(value: String?) {
        getMmkv()?.encode(KEY_SYSTEM_LOG_LOCAL_TAG, value)
    }

}
