/*
 * Delegate for EpoxyController properties that computes its default on the first read. It calls
 * requestModelBuild only when an assignment changes the value by equals.
 */
package com.privovio.library.epoxy

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Mutable model property that requests a model build whenever its value changes.
 */
class EpoxyModelProperty<T>(
    default: () -> T
) : ReadWriteProperty<EpoxyController, T> {

    private var defaultProvider: (() -> T)? = default

    /**
     * The Unassigned sentinel separates "not yet read or set" from a stored null, so null is a
     * valid value for T.
     */
    private var _value: Any? = Unassigned

    private fun setStoredValue(value: Any?) {
        _value = value
        // Once a real value is stored, the default lambda is released so it is never run again.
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

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T {
        return getStoredValue()
    }

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        // Reading first computes the default, so assigning a value equal to the default causes no
        // model build.
        if (getStoredValue() != value) {
            setStoredValue(value)
            thisRef.requestModelBuild()
        }
    }

    private object Unassigned
}
