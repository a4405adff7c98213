/*
 * Binds the version-2 device header. DeviceHelper loads the device's type name and image. For a
 * non-empty accessDeviceName it adds a "connected to" line whose name part is a
 * TextViewClickableSpan that calls clickListener.
 */
package com.ui.access.ui.device.details.model

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailHeaderV2ItemBinding
import com.privovio.basebusiness.ui.base.TextViewClickableSpan
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class HeaderV2Model : ViewBindingEpoxyModelWithHolder<AccessDeviceDetailHeaderV2ItemBinding>() {
    @EpoxyAttribute
    var device: Device? = null

    @EpoxyAttribute
    var accessDeviceName: String? = null

    /**
     * This is read only when the name link is tapped, and it must be assigned by then, or the
     * lateinit access throws.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun AccessDeviceDetailHeaderV2ItemBinding.bind() {
        val context = root.context
        device?.let {
            DeviceHelper.loadType2Device(context, it, tvName)
            DeviceHelper.loadImg2Device(it, ivDevice)
        }
        // A null or empty name leaves tvConnect untouched, so its text and visibility stay as the
        // layout or an earlier bind left them.
        accessDeviceName?.let {
            if (it.isNotEmpty()) {
                val text = root.context.getString(R.string.access_device_connected_to) + " " + it
                val span = SpannableString(text)
                val spannable: CharacterStyle = TextViewClickableSpan(context) {
                    clickListener()
                }
                // The range starts at the first indexOf match; for "Door Hub" it spans those eight
                // characters, as long as the prefix does not contain the name.
                span.setSpan(spannable, span.indexOf(it), span.indexOf(it) + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvConnect.text = span
                tvConnect.movementMethod = LinkMovementMethod.getInstance()
                tvConnect.visibility = View.VISIBLE
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_detail_header_v2_item
    }

}
