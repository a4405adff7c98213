/*
 * Binds an adopted lock device into the shared lock row layout as an Epoxy model. bind() fills in
 * the name, the type label and the battery icon. It then picks exactly one status from a fixed
 * priority chain: offline, updating, needs provisioning, needs update, and otherwise signal
 * strength. After that it applies the row background from layoutBg, or a default white drawable.
 * The divider and the click listener are applied whether or not a device is set.
 */
package com.ui.app.ui.main.devices.model

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDeviceLockItemBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.HotelUtils
import com.privovio.data.models.hotel.AdoptedLockDevice
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class LockDeviceV2Model : ViewBindingEpoxyModelWithHolder<UlpDeviceLockItemBinding>() {
    @EpoxyAttribute
    var device: AdoptedLockDevice? = null

    @EpoxyAttribute
    var showDivider: Boolean = false

    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_device_lock_item
    }

    override fun UlpDeviceLockItemBinding.bind() {
        // Copied into a local so the compiler can smart-cast the mutable property to non-null
        // inside the block.
        val finalDevice = device
        if (finalDevice != null) {
            val context = root.context
            val name = finalDevice.showName
            tvDevice.text = name
            val deviceType = finalDevice.deviceType
            DeviceHelper.loadType2Device(context, "", deviceType, tvType)
            val offline = !finalDevice.isOnline
            val needProvision = finalDevice.isNeedProvision
            val updating = finalDevice.isUpdating
            val needUpdate = finalDevice.isNeedUpdate
            // The helper may return null. In that case the drawable is cleared so a recycled row
            // does not keep the previous device's battery icon.
            val battIcon = HotelUtils.getBatteryIcon(finalDevice.battPerc)
            if (battIcon != null) {
                ivBattery.setImageResource(battIcon)
            } else {
                ivBattery.setImageDrawable(null)
            }
            ivBattery.isVisible = true
            // Only the final branch sets a signal icon, so it is cleared here first. Otherwise a
            // reused row that last showed a healthy device would keep its icon under an offline or
            // updating status.
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The branches are checked in order and the first match wins. For example, a device
            // that is offline and also needs an update shows only the offline status, dimmed to
            // half opacity.
            if (offline) {
                root.alpha = 0.5f
                tvStatus.text = context.getString(R.string.uum_offline)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uum_neutral_6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_grey_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_grey_point)
            } else if (updating) {
                // Every branch sets alpha explicitly, because a reused row may still carry 0.5
                // from an earlier offline device.
                root.alpha = 1.0f
                tvStatus.text = context.getString(R.string.uum_device_action_updating)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uiBlue6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_point)
            } else if (needProvision) {
                root.alpha = 1.0f
                tvStatus.text = context.getString(R.string.uum_device_reprovision_tip)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uiBlue6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_point)
            } else if (needUpdate) {
                root.alpha = 1.0f
                tvStatus.text = context.getString(R.string.uum_device_update_tip)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uiBlue6))
                tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_device_state)
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_point)
            } else {
                // Reached only when the device is online and has no update or provisioning flag.
                // The status then shows signal strength as text, colour and icon, with the pill
                // background removed.
                root.alpha = 1.0f
                statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_green_point)
                tvStatus.text = HotelUtils.getRSSIPercent(finalDevice.rssi)
                tvStatus.setTextColor(ContextCompat.getColor(context, HotelUtils.getRSSIColorRes(finalDevice.rssi)))
                tvStatus.background = null
                val rssiRes = HotelUtils.getRSSIRes(finalDevice.rssi, finalDevice.isBleBridgeFound, finalDevice.isPhoneBleFound)
                // A null result becomes 0, which leaves no start drawable.
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(rssiRes ?: 0, 0, 0, 0)
            }
            if (layoutBg == null) {
                val selector = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)
                if (selector != null) {
                    root.setBackgroundCompat(selector)
                }
            } else {
                // If no drawable resolves, neither branch calls setBackgroundCompat, so the row
                // keeps whatever background it already had.
                val selector = ContextCompat.getDrawable(context, layoutBg!!)
                if (selector != null) {
                    root.setBackgroundCompat(selector)
                }
            }
        }

        // This sits outside the null check, so the divider and listener still follow the model's
        // attributes when no device is set.
        divider.isVisible = showDivider

        // A null clickListener clears any listener left on a reused row.
        root.setOnClickListener(clickListener)
    }

}
