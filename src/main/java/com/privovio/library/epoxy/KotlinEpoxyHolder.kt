/*
 * EpoxyHolder base that keeps the item view from bindView. Its bind(id) delegates look up a child
 * view on first read and cache it.
 */
package com.privovio.library.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    /** Bind a view to a property that finds its view by the given id. */
    protected fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> =
        Lazy { holder, property ->
            holder.itemView.findViewById<V>(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

    /**
     * Each delegate runs its lookup at most once. Reading it before bindView has set itemView
     * throws, because itemView is lateinit. A missing id throws an IllegalStateException that
     * names the property.
     */
    private class Lazy<out V>(
        private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        @Suppress("UNCHECKED_CAST") private var _value: Any? = EMPTY

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            // EMPTY is compared by identity, so a cached view is never looked up again for this
            // delegate.
            if (_value === EMPTY) _value = initializer(thisRef, property)
            return _value as V
        }

        private object EMPTY
    }

}
