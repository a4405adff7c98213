/*
 * Binds the connected-device header. A Device shows its name and image; a ProtectDeviceInfo shows
 * only the go-to-Protect link and stops there. Otherwise a "connected to" line is built from
 * accessDeviceName, with the name as a blue, tappable, non-underlined link, and both taps go to
 * lambdas supplied by the caller.
 */
package com.ui.access.ui.device.details.model

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailHeaderConnectedItemBinding
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class HeaderConnectedModel : ViewBindingEpoxyModelWithHolder<AccessDeviceDetailHeaderConnectedItemBinding>() {
    @EpoxyAttribute
    var device: UniFiDevice? = null

    @EpoxyAttribute
    var accessDeviceName: String? = null

    /**
     * This is read only inside onClick and must be assigned before the name is tapped, or the
     * lateinit access throws.
     */
    @EpoxyAttribute
    lateinit var connectClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var protectClickListener: () -> Unit

    override fun AccessDeviceDetailHeaderConnectedItemBinding.bind() {
        val context = root.context
        // A null device, or any other UniFiDevice type, leaves the name, image and Protect link
        // visibility as they were and continues to the connected-to line.
        device?.let {
            if (it is Device) {
                tvName.visibility = View.VISIBLE
                ivDevice.visibility = View.VISIBLE
                layoutGoProtect.visibility = View.GONE
                DeviceHelper.loadType2Device(context, it, tvName)
                DeviceHelper.loadImg2Device(it, ivDevice)
            } else if (it is ProtectDeviceInfo) {
                tvName.visibility = View.GONE
                ivDevice.visibility = View.GONE
                layoutGoProtect.visibility = View.VISIBLE
                tvConnect.visibility = View.GONE
                layoutGoProtect.setOnClickListener {
                    protectClickListener()
                }
                // Returning here skips the connected-to line, so tvConnect stays hidden for
                // Protect devices even when accessDeviceName is set.
                return
            }
        }
        accessDeviceName?.let {
            val text = root.context.getString(R.string.access_device_connected_to) + " " + it
            val span = SpannableString(text)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.uiBlue6))
            val spannable: CharacterStyle = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    connectClickListener()
                }

                // Not calling super stops ClickableSpan from applying its link colour and
                // underline, so the blue comes from colorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // indexOf returns the first match in the whole text. The spans cover the name after
            // the prefix only if the prefix itself does not contain the name; for "Hub A" they
            // cover those five characters.
            span.setSpan(colorSpan, span.indexOf(it), span.indexOf(it) + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(spannable, span.indexOf(it), span.indexOf(it) + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvConnect.text = span
            tvConnect.movementMethod = LinkMovementMethod.getInstance()
            tvConnect.visibility = View.VISIBLE
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_detail_header_connected_item
    }

}
