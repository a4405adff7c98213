/*
 * Renders one row for a paired camera or chime, reusing the same bind pattern as the paired device
 * row but without port, locate or confirmed state. `bind` applies name, icon, checkbox state,
 * background and divider on every call for recycled views. The location line is always emptied and
 * hidden. Checkbox toggles are forwarded only when the user presses the box.
 */
package com.ui.access.ui.pair.model

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.databinding.AccessPairedProtectDeviceItemBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class PairedProtectDeviceItemModel : ViewBindingEpoxyModelWithHolder<AccessPairedProtectDeviceItemBinding>() {

    @EpoxyAttribute
    var device: ProtectDeviceInfo? = null

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    @DrawableRes
    var layoutBg: Int? = null

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    @EpoxyAttribute
    var showDivider = false

    override fun getDefaultLayout(): Int {
        return R.layout.access_paired_protect_device_item
    }

    override fun AccessPairedProtectDeviceItemBinding.bind() {
        val context = root.context
        tvName.text = device?.name
        // The location is blanked and hidden on every bind, so a recycled view never shows stale
        // text.
        tvLocation.text = ""
        tvLocation.isVisible = false
        // Falls back to the camera icon when no device is set
        val iconRes = when {
            // Only an explicit `false` from `isCamera()` selects the chime icon. A null device
            // gives `null == false`, which is false, so it falls through to the camera.
            device?.isCamera() == false -> {
                R.drawable.icon_protect_chime
            }

            else -> {
                R.drawable.icon_protect_camera
            }
        }
        DeviceHelper.loadImg2Device40dp(
            device?.guid, device?.images?.s, iconRes, ivResource
        )
        // This row always uses the enabled checkbox drawable and has no disabled state.
        cbCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uum_check_bg, 0, 0, 0)
        // The listener is cleared first so that setting `isChecked` does not fire a listener left
        // from a previous binding of this view.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = checked
        // Only user presses are reported, not programmatic state changes
        cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                checkedChangeListener?.onCheckedChanged(isChecked)
            }
        }
        layoutBg?.let {
            ContextCompat.getDrawable(context, it)?.let { d -> root.setBackgroundCompat(d) }
        }
        divider.isVisible = showDivider
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
