/*
 * Lazy-default delegate with the same storage rules as EpoxyModelProperty, but bound to a
 * MultiStatusController. A changed value calls showContent(true), which switches to content and
 * forces a rebuild even when content is already showing.
 */
package com.privovio.library.epoxy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MultiStatusEpoxyModelProperty<T>(
    default: () -> T
) : ReadWriteProperty<MultiStatusController, T> {
    private var defaultProvider: (() -> T)? = default

    private var _value: Any? = Unassigned

    private fun setStoredValue(value: Any?) {
        _value = value
        if (value != Unassigned) {
            defaultProvider = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getStoredValue(): T {
        if (_value == Unassigned) {
            setStoredValue(defaultProvider?.invoke())
        }

        return _value as T
    }

    override fun getValue(thisRef: MultiStatusController, property: KProperty<*>): T {
        return getStoredValue()
    }

    override fun setValue(thisRef: MultiStatusController, property: KProperty<*>, value: T) {
        // The comparison uses equals after the default has been filled in, so assigning an equal
        // value leaves the current status, such as loading, unchanged.
        if (getStoredValue() != value) {
            setStoredValue(value)
            thisRef.showContent(true)
        }
    }

    private object Unassigned
}
