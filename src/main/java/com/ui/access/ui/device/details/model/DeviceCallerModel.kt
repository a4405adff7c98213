/*
 * Renders one Epoxy list row for a device's visitor call setup from a DeviceCaller and a Device.
 * The host sets the public fields before binding. bind() derives an effective recipient count from
 * them. That count drives the icon, the text color, whether the action is enabled and the value
 * handed to clickListener on tap.
 */
package com.ui.access.ui.device.details.model

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceCallerItemBinding
import com.ui.access.ui.device.details.caller.toContent
import com.ui.access.ui.device.details.caller.toTitle
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * 访客通话
 */
abstract class DeviceCallerModel : ViewBindingEpoxyModelWithHolder<AccessDeviceCallerItemBinding>() {

    var deviceCaller: DeviceCaller? = null
    var device: Device? = null
    var supportDirectoryDirect = false
    var deviceName: String? = null
    var canEdit = false
    var hasNoSet = true//人员是否为空
    var clickListener: ((Int) -> Unit)? = null

    override fun AccessDeviceCallerItemBinding.bind() {
        val context: Context = root.context
        // The directory counts as enabled unless the caller disables it, in which case it depends
        // on whether the device supports direct directory; a null caller leaves it enabled.
        val directoryEnabled = if (deviceCaller?.disableDirectory == true) {
            device?.isSupportDirectoryDirect() == true
        } else true
        var receiverSize = deviceCaller?.receiversSize ?: 0
        val roomSize = deviceCaller?.roomSize ?: 0
        // 目录不可用或仅有接收人时使用接收人数量，否则使用房间数量
        if (!((receiverSize > 0 && roomSize == 0) || !directoryEnabled)) {
            receiverSize = roomSize
        }
        tipView.isVisible = hasNoSet
        tvAction.isVisible = !hasNoSet
        // Colors the embedded find phrase of the not-set tip blue, placing the span at the
        // phrase's first occurrence in the formatted text.
        if (hasNoSet) {
            val find = context.getString(R.string.uum_calle_receivers_no_set_tip_find)
            val text =
                context.getString(R.string.uum_calle_receivers_no_set_tip, find)
            val spannableString = SpannableString(text)
            val startIndex = text.indexOf(find)
            val endIndex = startIndex + find.length
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.uiBlue6
                    )
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvTip.text = spannableString
        }
        tvDeviceName.text = deviceName
        ivCaller.setImageResource(
            if (receiverSize == 0)
                R.drawable.icon_access_caller_manager_white else R.drawable.icon_access_caller_manager_blue
        )
        DeviceHelper.loadImg2Device(device, ivType)
        tvAction.text = if (supportDirectoryDirect) {
            context.getString(R.string.uum_manage)
        } else deviceCaller?.toTitle(context)
        tvContent.setTextColor(
            ContextCompat.getColor(
                context,
                if (receiverSize == 0) R.color.text_808893 else R.color.text_black_212327
            )
        )
        tvContent.text = deviceCaller?.toContent(
            context, device?.isSupportDirectoryDirect() == true
        )
        // The action stays clickable for editors, and for non-editors only while the effective
        // count is nonzero.
        ViewUtilsK.setViewEnable(tvAction, canEdit || receiverSize != 0)
        manageContent.setOnClickListener {
            // Passes the effective count, so the listener receives the room count whenever the
            // room branch above applied.
            clickListener?.invoke(receiverSize)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.access_device_caller_item
}
