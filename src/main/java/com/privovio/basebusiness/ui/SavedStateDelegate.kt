/*
 * Backs a delegated property with a SavedStateHandle entry, so every read and write goes through
 * the handle under one key. Creation writes the default only when the key is missing, and reads
 * fall back to the default when the stored value is null.
 */
package com.privovio.basebusiness.ui

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class SavedStateDelegate<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    init {
        // Ensures the key exists in the handle while keeping any value restored from saved state.
        savedStateHandle[key] =
            if (savedStateHandle.contains(key)) savedStateHandle.get<T>(key) else defaultValue
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return savedStateHandle.get<T>(key) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }
}

/**
 * Shorthand for declaring a property as "by savedState(handle, key, default)".
 */
fun <T> savedState(savedStateHandle: SavedStateHandle, key: String, defaultValue: T): SavedStateDelegate<T> =
    SavedStateDelegate(savedStateHandle, key, defaultValue)
