/*
 * Binds one paired-device row, built from a Device or, when device is null, from
 * protectDeviceInfo. DeviceHelper picks the logo by device kind. A non-null title2 decides whether
 * the port icon and the editable last icon show. The titles, status icon and tip each hide when
 * their value is absent. The row and the last icon take the two click listeners.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailPairedDeviceItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

@EpoxyModelClass(layout = R.layout.access_device_detail_paired_device_item)
abstract class PairedDeviceModel() : ComponentViewBindingModel<AccessDeviceDetailPairedDeviceItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.access_device_detail_paired_device_item
    @EpoxyAttribute
    var protectDeviceInfo: ProtectDeviceInfo? = null

    @EpoxyAttribute
    var device: Device? = null

    @EpoxyAttribute
    var editable: Boolean = false

    @EpoxyAttribute
    @DrawableRes
    var statusIconRes: Int = 0

    @EpoxyAttribute()
    @DrawableRes
    var lastIconRes: Int = 0

    @EpoxyAttribute
    var title1: String? = null

    @EpoxyAttribute
    var title2: String? = null

    @EpoxyAttribute
    var title1Tip: String? = null

    @EpoxyAttribute
    var itemClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var poeClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var deviceExtensionsExtras: DeviceExtensionsExtras? = null

    override fun AccessDeviceDetailPairedDeviceItemBinding.bind() {
        autoComponentBind(root, divider)

        device?.let {
            // Hub gate devices pick a door icon using the extras' sourceId. A result of -1 means
            // no icon, and the logo view is then left unchanged.
            if (DeviceHelper.isHubGate(it.deviceType)) {
                val iconRes = DeviceHelper.getHubGateDoorIcon(it, deviceExtensionsExtras?.sourceId)
                if (iconRes != -1) {
                    ivLogo.setImageResource(iconRes)
                }
            } else if (DeviceHelper.isMultiDoorHubCategoryType(it)) {
                ivLogo.setImageResource(R.drawable.icon_door_24dp)
            } else {
                DeviceHelper.loadImg2Device(it, ivLogo)
            }
            // A non-null title2, even an empty one, counts as having a bottom line. ivLastIcon
            // then shows only if editable is also true.
            val hasBottom = title2 != null

            ivLastIcon.visibility = if (hasBottom && editable) View.VISIBLE else View.GONE
            ivPort.isGone = !hasBottom
        } ?: run {
            // Rows built from protectDeviceInfo never show the last icon or the port, whatever
            // title2 holds.
            protectDeviceInfo?.let {
                DeviceHelper.loadImg2Device(it, ivLogo)
                ivLastIcon.visibility = View.GONE
                ivPort.isGone = true
            }
        }

        // lastIconRes only replaces the image, since visibility was decided above. A value of 0
        // keeps the view's current drawable.
        if (lastIconRes != 0) {
            ivLastIcon.setImageResource(lastIconRes)
        }

        title1?.let {
            tvTitle1.text = it
        }
        // Each title hides only on null. An empty string still shows an empty text view.
        tvTitle1.isGone = title1 == null
        title2?.let {
            tvTitle2.text = it
        }
        tvTitle2.isGone = title2 == null
        // 0 hides the status icon. A nonzero value sets the image and shows the icon.
        if (statusIconRes != 0) {
            ivStatusIcon.setImageResource(statusIconRes)
            ivStatusIcon.visibility = View.VISIBLE
        } else {
            ivStatusIcon.visibility = View.GONE
        }
        // Unlike the titles, the tip hides on an empty string as well as on null.
        if (title1Tip.isNullOrEmpty()) {
            tvTitle1Tip.visibility = View.GONE
        } else {
            tvTitle1Tip.visibility = View.VISIBLE
            tvTitle1Tip.text = title1Tip
        }

        // A null listener here replaces any listener left from an earlier bind of a recycled row.
        item.setOnClickListener(itemClickListener)

        ivLastIcon.setOnClickListener(poeClickListener)
    }
}
