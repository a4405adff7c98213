/*
 * Binds one row of the device-options list, showing a name, a count and a checkbox whose icon and
 * checked state come from optionsChooseType. The caller sets the public fields before binding, and
 * user toggles reach checkedChangeListener through a 500 ms debounce kept in currTime. Tapping
 * anywhere on the row is routed to the checkbox, so row taps and checkbox taps share one path and
 * one debounce.
 */
package com.ui.app.ui.main.devices.model

import android.annotation.SuppressLint
import com.ui.access.app.R
import com.ui.app.databinding.UlpDeviceOptionsItemBinding
import com.ui.app.ui.main.devices.DisplayOptionsChooseType
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

abstract class DeviceOptionsItemModel : ComponentViewBindingModel<UlpDeviceOptionsItemBinding>() {
    var name: String = ""
    var count: Int = 0
    private var currTime: Long = 0
    var optionsChooseType: DisplayOptionsChooseType? = null
    var checkedChangeListener: OnCheckedChangeListener? = null

    @SuppressLint("SetTextI18n")
    override fun UlpDeviceOptionsItemBinding.bind() {
        autoComponentBind(root, divider)
        tvName.text = name
        tvCount.text = "$count"
        cbCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (optionsChooseType == DisplayOptionsChooseType.PART) {
                R.drawable.uum_check_part_bg
            } else {
                R.drawable.uum_check_bg
            }, 0, 0, 0
        )
        // The listener is removed first so that setting isChecked from the model does not report a
        // change the user never made, for example when the row is rebound.
        cbCheck.setOnCheckedChangeListener(null)
        // Checked for every value except NONE; null also counts as checked.
        cbCheck.isChecked = optionsChooseType != DisplayOptionsChooseType.NONE
        // Ignore repeated changes within 500 ms
        cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeListener?.let {
                // currTime starts at 0, so the first toggle always passes. A toggle dropped inside
                // the window is set back and does not move currTime.
                if (System.currentTimeMillis() - currTime > 500) {
                    currTime = System.currentTimeMillis()
                    it.onCheckedChanged(isChecked)
                } else {
                    buttonView.isChecked = !isChecked
                }
            }
        }
        // performClick toggles the checkbox, so the debounced listener above handles the row tap
        // too.
        root.setOnClickListener {
            cbCheck.performClick()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.ulp_device_options_item

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
