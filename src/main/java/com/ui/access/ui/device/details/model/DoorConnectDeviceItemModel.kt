/*
 * Shows one line linking a door to its device as an Epoxy item. The line is built from a string
 * resource that takes doorName and the device name. The device name inside that text is colored
 * blue and made clickable, and a click calls Callback.onDeviceClicked. The icon and the name come
 * from DeviceHelper for a Device. For a ProtectDeviceInfo they come from a door or gate drawable
 * chosen by gateType and from the device's first location name.
 */
package com.ui.access.ui.device.details.model

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.databinding.LocationDoorConnectDeviceItemBinding
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DoorConnectDeviceItemModel : ViewBindingEpoxyModelWithHolder<LocationDoorConnectDeviceItemBinding>() {

    var device: UniFiDevice? = null

    /**
     * Read only for ProtectDeviceInfo to choose the gate icon.
     */
    var gateType: Boolean = false

    var callback: Callback? = null

    /**
     * Used only for a Device, where it fills the door placeholder of the uum_door_on string.
     */
    var doorName: String = ""

    override fun LocationDoorConnectDeviceItemBinding.bind() {
        val holder = this

        val ctx = holder.root.context

        var deviceName = ""
        var connectName = ""
        device?.let {
            when (it) {
                is Device -> {
                    DeviceHelper.loadImg2Device(it, holder.ivDevice)
                    // The alias name is preferred, and the device's own name is used when the
                    // alias is empty.
                    deviceName = DeviceHelper.getDeviceAliasName(ctx, it)
                    if (deviceName.isEmpty()) {
                        deviceName = it.name()
                    }
                    connectName = ctx.getString(R.string.uum_door_on, doorName, deviceName)
                }

                is ProtectDeviceInfo -> {
                    holder.ivDevice.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            if (gateType) R.drawable.icon_gate_door_24dp else R.drawable.icon_door_24dp
                        )
                    )
                    // With no location the name is empty, yet the pairing text is still shown; the
                    // span ranges below then have zero length, so nothing is highlighted or
                    // clickable.
                    deviceName = it.location?.firstOrNull()?.name ?: ""
                    connectName = ctx.getString(R.string.uum_pair_with_door, deviceName)
                }

                else -> {}
            }
        }

        // Empty when device is null or not one of the handled types. tvConnect is then cleared.
        if (connectName.isEmpty()) {
            holder.tvConnect.text = ""
            return
        }

        val spannableString = SpannableString(connectName)
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(holder.root.context, R.color.uiBlue6))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback?.onDeviceClicked()
            }

            // The underline is removed so the link shows only through the blue foreground span.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Both spans cover the first occurrence of deviceName in the formatted text. For example,
        // "Door A on Reader" with deviceName "Reader" gives the range 10 to 16.
        spannableString.setSpan(
            foregroundColorSpan,
            spannableString.indexOf(deviceName),
            spannableString.indexOf(deviceName) + deviceName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(deviceName),
            spannableString.indexOf(deviceName) + deviceName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        holder.tvConnect.text = spannableString
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        holder.tvConnect.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun getDefaultLayout(): Int = R.layout.location_door_connect_device_item

    interface Callback {

        fun onDeviceClicked()
    }
}
