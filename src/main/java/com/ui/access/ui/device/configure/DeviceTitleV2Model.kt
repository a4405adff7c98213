/*
 * Epoxy row that heads a device section: it shows the title text in tvTitle and the device's 40dp
 * image in ivType, using the layout from getDefaultLayout.
 */
package com.ui.access.ui.device.configure

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceConfigureTitleItemBinding
import com.privovio.basebusiness.utils.loadImg2Device40dp
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DeviceTitleV2Model : ViewBindingEpoxyModelWithHolder<AccessDeviceConfigureTitleItemBinding>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var device: Device

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_configure_title_item
    }

    /**
     * Both lateinit attributes must be set on the model before it binds, or reading them throws.
     */
    override fun AccessDeviceConfigureTitleItemBinding.bind() {
        tvTitle.text = title
        device.loadImg2Device40dp(ivType)
    }
}
