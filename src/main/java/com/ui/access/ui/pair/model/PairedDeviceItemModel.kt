/*
 * Renders one row for a paired device: its name, port text, a 48dp device image, a selection
 * checkbox, a locate link and an optional divider. The controller sets the Epoxy attributes
 * through the generated builder. `bind` then copies every attribute onto the view binding each
 * time a row is shown, because views are recycled between rows. Checkbox changes go back to the
 * controller only through the nested listener interface.
 */
package com.ui.access.ui.pair.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.databinding.AccessPairedDeviceItemBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class PairedDeviceItemModel : ViewBindingEpoxyModelWithHolder<AccessPairedDeviceItemBinding>() {

    @EpoxyAttribute
    var device: Device? = null

    /**
     * When true, the checkbox is disabled and drawn with the unable drawable, the locate link is
     * hidden and the confirmed label is shown; when false, all of these are reversed.
     */
    @EpoxyAttribute
    var confirmedByTestWiring = false

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var portName: String? = null

    /**
     * When null, `bind` leaves the root's existing background untouched.
     */
    @EpoxyAttribute
    @DrawableRes
    var layoutBg:Int? = null

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    @EpoxyAttribute
    var locateClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var showDivider = false

    override fun getDefaultLayout(): Int {
        return R.layout.access_paired_device_item
    }

    override fun AccessPairedDeviceItemBinding.bind() {
        val context = root.context
        tvName.text = device?.showName
        tvPort.text = portName
        DeviceHelper.loadImg2Device48dp(device, ivResource)
        cbCheck.isEnabled = !confirmedByTestWiring
        // `isInvisible` keeps the view's space in the layout, so the row does not change size when
        // it toggles.
        tvLocate.isInvisible = confirmedByTestWiring
        tvConfirmed.isInvisible = !confirmedByTestWiring
        cbCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (confirmedByTestWiring) R.drawable.uum_check_unable else R.drawable.uum_check_bg, 0, 0, 0
        )
        // The listener is cleared before `isChecked` is set, so that a listener left on a recycled
        // view does not react to this row's programmatic state.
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
        // A null listener here replaces any click listener left from an earlier bind.
        tvLocate.setOnClickListener(locateClickListener)
        divider.isVisible = showDivider
    }

    /**
     * Declared as a `fun interface` so callers can pass a lambda.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
