/*
 * Binds a scanned lock that is still pending into the same row layout that LockDeviceV2Model uses.
 * It shows the scanned name, a fixed hotel type label and an orange pending status, and it hides
 * the battery icon. The row background, divider and click listener are handled as in the
 * adopted-device model.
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
import com.privovio.data.models.hotel.ScanResultLock
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class PendingLockDeviceV2Model : ViewBindingEpoxyModelWithHolder<UlpDeviceLockItemBinding>() {
    @EpoxyAttribute
    var device: ScanResultLock? = null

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
        // Local copy enables the smart cast from the nullable mutable property.
        val finalDevice = device
        if (finalDevice != null) {
            val context = root.context
            val name = finalDevice.name
            tvDevice.text = name
            tvType.text = context.getString(R.string.uum_device_hotel)
            // Both models use this layout, so the battery view is hidden explicitly rather than
            // left as a reused row had it.
            ivBattery.isVisible = false
            tvStatus.text = context.getString(R.string.uum_device_pending_tip)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.uum_orange_6))
            tvStatus.background = ContextCompat.getDrawable(context, R.drawable.bg_orange_device_state)
            statusPoint.background = ContextCompat.getDrawable(context, R.drawable.shape_orange_point)
            // Clears any signal icon a reused row may still show from the adopted-device model's
            // healthy branch.
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // A null layoutBg falls back to the white item drawable; a drawable that fails to
            // resolve leaves the background untouched.
            if (layoutBg == null) {
                val selector = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)
                if (selector != null) {
                    root.setBackgroundCompat(selector)
                }
            } else {
                val selector = ContextCompat.getDrawable(context, layoutBg!!)
                if (selector != null) {
                    root.setBackgroundCompat(selector)
                }
            }
        }

        // The divider and listener are set even without a device, so they reflect the current
        // attributes on every bind.
        divider.isVisible = showDivider

        root.setOnClickListener(clickListener)
    }
}
