/*
 * Base Epoxy model that feeds a generated ViewBinding to subclasses. bind() reuses the binding
 * stored in the view's tag, or else builds one by invoking the static bind(View) found by
 * getBindMethodFrom, then runs the subclass's T.bind() on it.
 */
package com.privovio.library.epoxy

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.privovio.library.R
import java.lang.reflect.Method

/**
 * @desc: EpoxyModel 的Base类。T 为 ViewBinding类
 */
abstract class ViewBindingEpoxyModel<T : ViewBinding>(
    @param:LayoutRes private val layoutRes: Int
) : EpoxyModel<View>() {

    private val bindingMethod: Method by lazy {
        getBindMethodFrom(this::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View) {
        // Caching in the tag means the reflective call runs once per inflated view instead of on
        // every rebind.
        val binding = (view.getTag(R.id.epoxy_viewbinding) as? T) ?: run {
            (bindingMethod.invoke(null, view) as T).also {
                view.setTag(R.id.epoxy_viewbinding, it)
            }
        }
        binding.bind()
    }

    abstract fun T.bind()
    override fun getDefaultLayout() = layoutRes
}
