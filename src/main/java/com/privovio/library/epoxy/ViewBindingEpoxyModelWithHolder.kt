/*
 * Holder-based variant: createNewHolder hands the model class to ViewBindingHolder, which builds
 * the binding per view. bind() then casts that binding to T and runs the subclass's T.bind().
 */
package com.privovio.library.epoxy

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * @desc: 使用EpoxyHolder的ViewBindingEpoxyModel
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }

    abstract fun T.bind()

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder? = ViewBindingHolder(this::class.java)
}
