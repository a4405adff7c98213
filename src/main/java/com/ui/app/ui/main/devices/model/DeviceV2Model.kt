/*
 * Binds one device row: image, name, type, a status label with a colored dot, and dimming for
 * inactive devices. Only one status is shown, picked by the first match in a fixed order:
 * updating, managed by another console, pending, restarting, offline, gate-closing action missing,
 * update available, then plain online. For example, an offline device with an update available
 * shows Offline, because the offline check comes first. Alpha, typeface, size and caps are then
 * derived from online, pending, updating and restarting. When device is null, nothing is rebound
 * except the click listener, so the views keep their earlier content.
 */
package com.ui.app.ui.main.devices.model

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.ui.access.app.R
import com.ui.app.databinding.UlpDeviceListItemBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device

abstract class DeviceV2Model : ComponentViewBindingModel<UlpDeviceListItemBinding>() {
    var device: Device? = null
    var clickListener: View.OnClickListener? = null

    override fun UlpDeviceListItemBinding.bind() {
        // Copied into a local so the mutable property can be smart-cast to non-null.
        val device = device
        if (device != null) {
            val context = root.context
            autoComponentBind(root, divider)
            DeviceHelper.loadImg2Device(device, ivDevice, 3.dp)
            tvDevice.text = device.showName
            DeviceHelper.loadType2Device(context, device, tvType)
            val isUpdating = device.isUpdating()
            val canUpdate = DeviceHelper.canUpdate(device.update?.deviceVersionUpgradeStatus)
            val isGateClosingActionRequired = DeviceHelper.isGateClosingActionNotSetup(device)
            // Layout values start at their defaults on each bind so that a recycled row does not
            // keep the offline layout.
            var padding = 4.dp
            val isRestarting = device.isRestarting
            var statusVisibility = View.VISIBLE
            var textGravity = Gravity.START
            if (isUpdating) {
                //view updating
                tvStatus.text = context.getString(R.string.uum_device_upgrading)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uiBlue6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_point)
            } else if (device.isManageByOtherConsole) {
                //view managed by another console
                tvStatus.text = context.getString(R.string.uum_device_manage_by_another_tip)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_orange_point)
            } else if (device.isPending()) {
                //view pending
                tvStatus.text = context.getString(R.string.uum_device_pending_tip)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_orange_point)
            } else if (isRestarting) {//restarting status
                tvStatus.text = context.getString(R.string.uum_restarting)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.text_808893))
                tvStatus.background = null
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_green_point)
            } else if (!device.isOnline) {
                //view offline  show gray point
                tvStatus.text = context.getString(R.string.uum_offline)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.neutral6))
                tvStatus.background = null
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_grey_point)
                // The offline label is right-aligned with no padding and no pill background,
                // unlike the other labels.
                textGravity = Gravity.END
                padding = 0
            } else if (isGateClosingActionRequired) {
                //gate closing action not set up
                tvStatus.text = context.getString(R.string.uum_actions_required)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_green_point)
            } else if (canUpdate) {
                //view can upgrade
                tvStatus.text = context.getString(R.string.uum_device_update_tip)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uiBlue6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_point)
            } else if (device.isOnline) {
                //view actual online  show green point
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_green_point)
                statusVisibility = View.GONE
            }
            tvStatus.apply {
                visibility = statusVisibility
                gravity = textGravity
                setPadding(padding, padding, padding, padding)
            }
            // Inactive means offline, not pending and not updating. An offline device that is
            // restarting is still inactive but keeps full opacity below.
            val inActive = !device.isOnline && !device.isPending() && !isUpdating
            val onAlpha = if (isRestarting || !inActive) 1f else 0.5f
            ivDevice.alpha = onAlpha
            tvDevice.alpha = onAlpha
            tvType.alpha = onAlpha
            tvStatus.apply {
                // Inactive or restarting rows show plain 13sp mixed-case text; every other visible
                // status is bold 11sp in capitals.
                typeface = if (isRestarting || inActive) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                textSize = if (isRestarting || inActive) 13f else 11f
                isAllCaps = !isRestarting && !inActive
            }
        }
        // Set even when device is null, so a null clickListener clears any earlier one.
        root.setOnClickListener(clickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_device_list_item
    }
}
