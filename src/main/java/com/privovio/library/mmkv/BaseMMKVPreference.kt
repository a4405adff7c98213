package com.privovio.library.mmkv

import com.tencent.mmkv.MMKV

/**
 * Values kept in the MMKV instance with id [name].
 */
open class BaseMMKVPreference(name: String) {

    protected val mmkv: MMKV = MMKV.mmkvWithID(name)

    fun getStringSet(key: String): Set<String>? = mmkv.decodeStringSet(key)

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Stores a String, Int, Long, Float, Double, Boolean, ByteArray or Set<String>.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(key: String, value: Any) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Set<*> -> mmkv.encode(key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported type ${value.javaClass.name} for $key")
        }
    }
}
