/*
 * Holds a Fragment's view binding as a delegated property and clears it when the view lifecycle
 * reaches onDestroy. Each view lifecycle owner emitted by viewLifecycleOwnerLiveData gets this
 * delegate as an observer, so the value must be set again after every view recreation.
 */
package com.privovio.basebusiness.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A lifecycle-aware property delegate that automatically clears the binding instance reference when the Fragment's View is destroyed.
 */
class LifecycleBinding<T>(fragment: Fragment) : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(this@LifecycleBinding)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws NullPointerException if read before setValue or after the view is destroyed.
        return binding!!
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        binding = value
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }
}
