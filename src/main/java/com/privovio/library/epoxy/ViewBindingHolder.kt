/*
 * Epoxy holder that creates its ViewBinding in bindView, by reflectively calling the bind(View)
 * method resolved from the model class given at construction.
 */
package com.privovio.library.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method

/**
 * @desc: 缓存 ViewBinding的EpoxyHolder
 */
class ViewBindingHolder(
    private val epoxyModelClass: Class<*>
) : EpoxyHolder() {

    internal lateinit var viewBinding: ViewBinding

    private val bindingMethod: Method by lazy {
        getBindMethodFrom(epoxyModelClass)
    }

    override fun bindView(itemView: View) {
        viewBinding = bindingMethod.invoke(null, itemView) as ViewBinding
    }
}
