/*
 * Binds one device row in the device details list, showing the device picture, its name and a
 * strip of 20dp icons for the access methods it supports. The icons come from two branches, one
 * for ProtectDeviceInfo and one for Device, and each branch reads the device's config list through
 * getDeviceConfig. The icon ids are gathered first and turned into ImageViews afterwards, so the
 * order of checks is the order on screen. If no icon is found, the empty label is shown instead.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailMethodsItemBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice

@EpoxyModelClass
abstract class AccessMethodsSettingsModel :
    ComponentViewBindingModel<AccessDeviceDetailMethodsItemBinding>() {

    @EpoxyAttribute
    var itemClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var device: UniFiDevice? = null

    override fun AccessDeviceDetailMethodsItemBinding.bind() {
        autoComponentBind(root, divider)
        val context = root.context

        // When device is null, the image, name and icon strip are not touched, and only the click
        // listener below is set.
        device?.let { device ->
            llDeviceContainer.removeAllViews()
            val res = arrayListOf<Int>()
            // These two type checks are separate ifs rather than if/else, so an object matching
            // both would collect icons from both branches.
            if (device is ProtectDeviceInfo) {
                // Any smart detect zone, whatever it holds, adds the license plate icon.
                if (device.getSmartDetectZone() != null)
                    res.add(R.drawable.ic_credential_license_plate)
                DeviceHelper.loadImg2Device(
                    device,
                    ivDevice,
                )
                tvName.text = device.name
                // The enableNfc flag wins if it is true; otherwise an "nfc" config with value
                // "yes" still adds the same NFC icon.
                if (device.enableNfc == true) {
                    res.add(R.drawable.ic_credential_nfc)
                } else {
                    val deviceConfig = getDeviceConfig(device.configs, "nfc")
                    // Each config check needs the exact string "yes"; a missing key, a null value
                    // or any other value adds no icon.
                    if (deviceConfig?.value == "yes") {
                        res.add(R.drawable.ic_credential_nfc)
                    }
                }
            }
            if (device is Device) {
                DeviceHelper.loadImg2Device(
                    device,
                    ivDevice,
                    3.getDp()
                )
                tvName.text = DeviceHelper.getDeviceAliasName(context, device)
                val configs = device.configs
                //apple_pass
                val deviceConfig = getDeviceConfig(configs, "apple_pass")
                if (deviceConfig?.value == "yes") {
                    res.add(R.drawable.ic_credential_apple_pass)
                }
                //nfc
                val deviceConfig2 = getDeviceConfig(configs, "nfc")
                if (deviceConfig2?.value == "yes") {
                    res.add(R.drawable.ic_credential_nfc)
                }
                //bt_button bt_tap bt_shake
                val deviceConfig3 = getDeviceConfig(configs, "bt_button")
                val deviceConfig4 = getDeviceConfig(configs, "bt_tap")
                val deviceConfig5 = getDeviceConfig(configs, "bt_shake")
                // Any one of the three Bluetooth keys set to "yes" adds a single mobile button
                // icon, not one per key.
                if (deviceConfig3?.value == "yes" || deviceConfig4?.value == "yes" || deviceConfig5?.value == "yes") {
                    res.add(R.drawable.ic_credential_mobile_button)
                }
                //hand_wave
                val deviceConfig6 = getDeviceConfig(configs, "wave")
                if (deviceConfig6?.value == "yes") {
                    res.add(R.drawable.ic_credential_hand_wave)
                }
                //face
                val deviceConfig7 = getDeviceConfig(configs, "face")
                if (deviceConfig7?.value == "yes") {
                    res.add(R.drawable.ic_credential_faceid)
                }
                //pin_code
                val deviceConfig8 = getDeviceConfig(configs, "pin_code")
                if (deviceConfig8?.value == "yes") {
                    res.add(R.drawable.ic_credential_pin_code)
                }
                //qr_code
                val deviceConfig9 = getDeviceConfig(configs, "qr_code")
                if (deviceConfig9?.value == "yes") {
                    res.add(R.drawable.ic_credential_qr_code_24dp)
                }
                val deviceConfig10 = getDeviceConfig(configs, "fingerprint")
                if (deviceConfig10?.value == "yes") {
                    res.add(R.drawable.ic_credential_fingerprint)
                }
            }
            res.forEachIndexed { index, img ->
                val view = ImageView(llDeviceContainer.context).apply {
                    layoutParams = LinearLayout.LayoutParams(20.getDp(), 20.getDp()).apply {
                        // Only the last icon has no end margin, so gaps sit between icons; with
                        // three icons, indexes 0 and 1 get 4dp and index 2 gets 0.
                        marginEnd = if (index == res.size - 1) 0 else 4.getDp()
                    }
                    setImageDrawable(ContextCompat.getDrawable(context, img))
                }
                llDeviceContainer.addView(view)
            }
            tvEmpty.isVisible = res.isEmpty()
        }

        root.setOnClickListener(itemClickListener)
    }

    /**
     * Returns the first config whose key matches exactly, or null when configs is null or nothing
     * matches.
     */
    fun getDeviceConfig(configs: List<DeviceConfig>?, key: String): DeviceConfig? {
        return configs?.find { it.key == key }
    }

    override fun getDefaultLayout(): Int = R.layout.access_device_detail_methods_item
}
