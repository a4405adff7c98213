/*
 * Displays the reset illustration for one device as an Epoxy item, taking the image from
 * DeviceHelper according to the device's type.
 */
package com.ui.access.ui.device.details.model

import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailAnotherResetItemBinding
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DeviceResetModel : ViewBindingEpoxyModelWithHolder<AccessDeviceDetailAnotherResetItemBinding>() {


    var device: Device? = null

    override fun AccessDeviceDetailAnotherResetItemBinding.bind() {
        val holder = this


        // When device is null the image view is left alone, so a recycled view may still show the
        // previous device's icon.
        device?.let {

            val resetIconId = DeviceHelper.getResetResByDeviceType(it)

            holder.ivDevice.setImageResource(resetIconId)

        }

    }

    override fun getDefaultLayout() = R.layout.access_device_detail_another_reset_item
}
