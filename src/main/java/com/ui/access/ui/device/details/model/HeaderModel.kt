/*
 * Binds the device-details header. When device is set, DeviceHelper loads its type into tvName and
 * its image into ivDevice. When accessDeviceName is set, tvConnect shows the localized prefix
 * followed by the name, with the name coloured and tappable so a tap calls clickListener;
 * otherwise tvConnect is cleared and hidden. clickListener is lateinit, so it must be assigned
 * before the span is tapped, or the tap throws UninitializedPropertyAccessException.
 */
package com.ui.access.ui.device.details.model

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailHeaderItemBinding
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class HeaderModel :
    ViewBindingEpoxyModelWithHolder<AccessDeviceDetailHeaderItemBinding>() {
    var device: Device? = null
    var accessDeviceName: String? = null
    lateinit var clickListener: () -> Unit


    override fun AccessDeviceDetailHeaderItemBinding.bind() {
        val context = root.context

        // A null device skips both loads, so tvName and ivDevice keep whatever an earlier bind of
        // a recycled view put there.
        device?.let { device ->
            DeviceHelper.loadType2Device(
                context,
                device.guid.orEmpty(),
                device.deviceType,
                tvName
            )
            DeviceHelper.loadImg2Device(device, ivDevice)
        }
        if (accessDeviceName != null) {
            // With prefix P and name N the text is "P N", a single space joining them.
            val str =
                "${context.getString(R.string.access_device_connected_to)} $accessDeviceName"
            val spannableString = SpannableString(str)
            val colorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.uiBlue6))
            // Makes the connected device name clickable without an underline
            val clickSpanReset: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // The range starts at the first index of the name in str and ends at that index plus
            // its length; with a 12-character prefix and the name "Hub A", it covers 13 to 18.
            spannableString.setSpan(
                colorSpan,
                spannableString.indexOf(accessDeviceName!!),
                spannableString.indexOf(accessDeviceName!!) + accessDeviceName!!.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The clickable span gets the same range, so the coloured text and the tap target
            // cover exactly the same characters.
            spannableString.setSpan(
                clickSpanReset,
                spannableString.indexOf(accessDeviceName!!),
                spannableString.indexOf(accessDeviceName!!) + accessDeviceName!!.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvConnect.text = spannableString
            // LinkMovementMethod is what routes touches to the ClickableSpan; without it the name
            // would only be coloured.
            tvConnect.movementMethod = LinkMovementMethod.getInstance()
            tvConnect.visibility = View.VISIBLE
        } else {
            // Clearing the text drops the old span and its listener when a recycled view showed a
            // name before.
            tvConnect.text = null
            tvConnect.visibility = View.GONE
        }

    }

    override fun getDefaultLayout(): Int = R.layout.access_device_detail_header_item
}
