/*
 * Binds one device-picker row: title, optional subtitle and port, device image, checkbox, divider
 * and background. Views are reused, so each bind resets visibility and listeners before applying
 * this model's values. A checkbox press and a row tap both report the wanted state through
 * Callback; the checked attribute is never changed here.
 */
package com.ui.access.ui.base.select

import android.view.View
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessSelectPairDeviceItemBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SelectDeviceItemModel :
    ViewBindingEpoxyModelWithHolder<AccessSelectPairDeviceItemBinding>() {

    @EpoxyAttribute
    lateinit var selectDeviceItem: SelectDeviceItem
    @EpoxyAttribute
    var checked: Boolean = false
    @EpoxyAttribute
    var layoutBg: Int? = null
    @EpoxyAttribute
    var showArrow = false
    @EpoxyAttribute
    var showDivider: Boolean = false
    @EpoxyAttribute
    var showAccessDeviceLocate: Boolean = true
    @EpoxyAttribute
    var pairedEnable: Boolean = true
    /**
     * Excluded from the hash, so a new callback instance alone does not make Epoxy see the model
     * as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var callback: SelectDeviceController.Callback? = null

    override fun AccessSelectPairDeviceItemBinding.bind() {
        val binding = this
        val context = binding.root.context

        binding.tvName.text = selectDeviceItem.deviceTitle

        if (selectDeviceItem.deviceSubTitle.isNullOrEmpty()) {
            binding.tvLocation.visibility = View.GONE
        } else {
            binding.tvLocation.visibility = View.VISIBLE
            binding.tvLocation.text = selectDeviceItem.deviceSubTitle
        }

        val device = selectDeviceItem.device
        val protectDeviceInfo = selectDeviceItem.protectDeviceInfo
        // Reset first so a reused view does not keep another row's port line or hidden checkbox.
        binding.tvPairLocation.visibility = View.GONE
        binding.cbCheck.visibility = View.VISIBLE
        when {
            // A Device wins over ProtectDeviceInfo and only it can show a port; with neither, the
            // checkbox is hidden.
            device != null -> {
                if (selectDeviceItem.port.isNullOrEmpty()) {
                    binding.tvPairLocation.visibility = View.GONE
                } else {
                    binding.tvPairLocation.text = selectDeviceItem.port
                    binding.tvPairLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_tab_port_wan_grey_20dp, 0, 0, 0
                    )
                    binding.tvPairLocation.visibility = View.VISIBLE
                }
                DeviceHelper.loadImg2Device(device, binding.ivResource)
                binding.ivLocate.visibility = View.GONE
            }
            protectDeviceInfo != null -> {
                DeviceHelper.loadImg2Device(protectDeviceInfo, binding.ivResource)
                binding.ivLocate.visibility = View.GONE
            }
            else -> {
                binding.ivLocate.visibility = View.GONE
                binding.cbCheck.visibility = View.GONE
            }
        }
        // When pairing is disabled, both checkbox and row are disabled, so neither reports
        // changes, and the checkbox is drawn at half opacity.
        binding.cbCheck.isEnabled = pairedEnable
        binding.root.isEnabled = pairedEnable
        binding.cbCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.uum_check_bg, 0, 0,0)
        // The listener is removed first so setting the bound value does not report a change to the
        // callback.
        binding.cbCheck.setOnCheckedChangeListener(null)
        binding.cbCheck.setChecked(checked)
        binding.cbCheck.alpha = if (pairedEnable) 1f else 0.5f
        binding.cbCheck.setOnCheckedChangeListener { button, value ->
            val deviceId = selectDeviceItem.deviceId ?: return@setOnCheckedChangeListener
            // Only user presses are reported, not state set from code.
            if (button.isPressed) {
                callback?.onDeviceCheckedChanged(deviceId, value)
            }
        }
        // With no resource or no drawable, the background is left as it was.
        layoutBg?.let { layoutBg ->
            ContextCompat.getDrawable(context, layoutBg)?.let {
                binding.root.setBackgroundCompat(it)
            }
        }

        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // A null showArrow hides the arrow.
        binding.ivArrow.visibility = selectDeviceItem.showArrow?.let {
            if (it) View.VISIBLE else View.GONE
        } ?: View.GONE

        // A tap reports the opposite of the bound checked value; the checkbox itself changes only
        // when a new state is bound.
        binding.root.setOnClickListener {
            val deviceId = selectDeviceItem.deviceId ?: return@setOnClickListener
            callback?.onDeviceCheckedChanged(deviceId, !checked)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_select_pair_device_item
}
