/*
 * Epoxy row that draws a connector line image in the call group list; lineRes selects the
 * drawable, and bind leaves the image as it is when lineRes is null.
 */
package com.ui.access.ui.device.details.caller.group

import com.ui.access.R
import com.ui.access.databinding.AccessCallGroupLineItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class CallerGroupLineModel : ViewBindingEpoxyModelWithHolder<AccessCallGroupLineItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.access_call_group_line_item

    var lineRes: Int? = null

    override fun AccessCallGroupLineItemBinding.bind() {
        lineRes?.let {
            ivLine.setImageResource(it)
        }
    }
}
