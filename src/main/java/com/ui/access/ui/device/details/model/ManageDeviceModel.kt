/*
 * Epoxy row for the manage-device list that shows a device icon, up to three text lines, an
 * optional tip under the first line and a click listener on the item. bind() takes the icon from
 * device when it is set, and otherwise from protectDeviceInfo. title1 and title2 are written only
 * when non-null. title3 and the tip are hidden when absent.
 */
package com.ui.access.ui.device.details.model

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailManageDeviceItemBinding
import com.privovio.basebusiness.R.color
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.loadImg2Device40dp
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo

@EpoxyModelClass
abstract class ManageDeviceModel : ComponentViewBindingModel<AccessDeviceDetailManageDeviceItemBinding>() {

    @EpoxyAttribute
    var device: Device? = null

    @EpoxyAttribute
    var protectDeviceInfo: ProtectDeviceInfo? = null

    @EpoxyAttribute
    var title1: String? = null

    @EpoxyAttribute
    var title1Tip: String? = null

    @EpoxyAttribute
    var title2: String? = null

    /**
     * Holds a color resource id rather than a color value; bind() resolves it with
     * ContextCompat.getColor against the root view's context.
     */
    @EpoxyAttribute
    var title2Color: Int = color.black65

    @EpoxyAttribute
    var title3: String? = null

    @EpoxyAttribute
    var itemClickListener: View.OnClickListener? = null

    override fun AccessDeviceDetailManageDeviceItemBinding.bind() {
        autoComponentBind(root, divider)

        // The elvis branch runs only when device is null, because apply returns the non-null
        // device itself; with both null the icon is left untouched.
        device?.apply {
            loadImg2Device40dp(ivLogo)
        } ?: protectDeviceInfo?.apply {
            // Only an explicit isCamera == false picks the chime icon; true or a null flag falls
            // back to the camera icon.
            val defaultImgRes = if (protectDeviceInfo?.isCamera == false) R.drawable.icon_protect_chime else R.drawable.icon_protect_camera
            val path = protectDeviceInfo?.images?.s
            DeviceHelper.loadImg2Device40dp(protectDeviceInfo?.guid, path, defaultImgRes, ivLogo)
        }

        title1?.apply {
            tvTitle1.text = this
        }

        title2?.apply {
            tvTitle2.setTextColor(ContextCompat.getColor(root.context, title2Color))
            tvTitle2.text = this
        }

        if (title3 != null) {
            tvTitle3.visibility = View.VISIBLE
            tvTitle3.text = title3
        } else {
            tvTitle3.visibility = View.GONE
        }

        // Unlike title3, which is shown for any non-null value including "", the tip is hidden for
        // both null and empty text.
        if (title1Tip.isNullOrEmpty()) {
            tvTitle1Tip.visibility = View.GONE
        } else {
            tvTitle1Tip.visibility = View.VISIBLE
            tvTitle1Tip.text = title1Tip
        }

        item.setOnClickListener(itemClickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_detail_manage_device_item
    }
}
