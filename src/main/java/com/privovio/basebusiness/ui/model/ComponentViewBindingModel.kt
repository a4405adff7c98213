/*
 * Base class for component rows, giving them a shared background and divider. Subclasses call
 * autoComponentBind from their own bind to apply both attributes. It also offers a helper that
 * makes a ripple background's ripple transparent. onMutationProxy exposes Epoxy's protected
 * onMutation to code outside the model.
 */
package com.privovio.basebusiness.ui.model

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class ComponentViewBindingModel<T : ViewBinding> : ViewBindingEpoxyModelWithHolder<T>() {

    @EpoxyAttribute
    @DrawableRes
    var layoutBg: Int? = null

    /**
     * Only true shows the divider; null and false both hide it.
     */
    @EpoxyAttribute
    var showDivider: Boolean? = true

    fun autoComponentBind(
        rootLayout: View,
        divider: View? = null
    ) {
        val context = rootLayout.context
        rootLayout.apply {
            isClickable = true
            // A null layoutBg falls back to the default white rectangle.
            setBackgroundResource(layoutBg ?: R.drawable.bg_rectangle_white_item)
        }
        divider?.let {
            it.visibility = if (showDivider != true) View.GONE else View.VISIBLE
        }
    }

    fun disableRippleEffect(root: View) {
        val bg = root.background
        // Only ripple backgrounds are changed; any other background is left as it is.
        if (bg is RippleDrawable) {
            bg.setColor(ColorStateList.valueOf(Color.TRANSPARENT))
        }
    }

    fun onMutationProxy() {
        onMutation()
    }

    /**
     * Empty default, so subclasses override it with their own binding.
     */
    override fun T.bind() {
    }

}
