/*
 * Binds the header of the locations section: its title text, a clickable title shown only when
 * editing is allowed, and an empty-state tip toggled by showEmptyTip.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailLocationsBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

@EpoxyModelClass
abstract class EntLocationsTitleModel : ComponentViewBindingModel<AccessDeviceDetailLocationsBinding>() {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var editAble: Boolean = false

    @EpoxyAttribute
    var showEmptyTip: Boolean = false

    @EpoxyAttribute
    var callback: Callback? = null
    override fun AccessDeviceDetailLocationsBinding.bind() {
        autoComponentBind(root, null)
        tvTestWiring.text = title
        // When editAble is false the title is hidden, so neither it nor its click listener reaches
        // the user.
        tvTestWiring.visibility = if (editAble) View.VISIBLE else View.GONE
        tvTestWiring.setOnClickListener {
            callback?.onTitleClicked()
        }
        tipLayout.visibility = if (showEmptyTip) View.VISIBLE else View.GONE
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_detail_locations
    }

    interface Callback {
        fun onTitleClicked()
    }
}
