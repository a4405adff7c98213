/*
 * Epoxy model showing one title string in a row whose root is disabled after the shared component
 * binding has set it up.
 */
package com.privovio.basebusiness.ui.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTitleCenterBinding

@EpoxyModelClass
abstract class TitleCenterModel : ComponentViewBindingModel<UumTitleCenterBinding>() {

    override fun getDefaultLayout(): Int = R.layout.uum_title_center

    @EpoxyAttribute
    lateinit var title: String

    override fun UumTitleCenterBinding.bind() {
        autoComponentBind(root, null)
        // Set after autoComponentBind, so this disabled state holds over any enabled state that
        // call sets on the root.
        root.isEnabled = false
        tvTitle.text = title
    }

}
