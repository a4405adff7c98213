/*
 * Renders one camera device row in an Epoxy list. The `device` and `clickListener` attributes feed
 * `bind`, which fills the image, name and type through `DeviceHelper`, then styles the status
 * label, status point and opacity from the device's online state. A row with no device only gets
 * its click listener.
 */
package com.ui.app.ui.main.devices.model

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpCameraDeviceListItemBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.ProtectDeviceInfo

abstract class ProtectDeviceModel : ComponentViewBindingModel<UlpCameraDeviceListItemBinding>() {

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var device: ProtectDeviceInfo? = null

    /**
     * The receiver-style override hands off to the named `bind`, so both entry points run the same
     * code.
     */
    override fun UlpCameraDeviceListItemBinding.bind() = bind(this)

    /**
     * On the JVM, the extension above and this method would both be
     * `bind(UlpCameraDeviceListItemBinding)`; the distinct JVM name keeps the signatures apart.
     */
    @JvmName("bindRow")
    fun bind(binding: UlpCameraDeviceListItemBinding) {
        // When `device` is null, no view is touched, so a recycled row keeps whatever the previous
        // bind set.
        device?.let {
            autoComponentBind(binding.root, binding.divider)
            binding.apply {
                val context = root.context
                DeviceHelper.loadImg2Device(
                    it,
                    ivDevice,
                    3.getDp()
                )
                tvDevice.text = it.name
                DeviceHelper.loadType2Device(
                    context,
                    it,
                    tvType
                )
                // Offline devices show an "offline" label; online devices hide the label and show a green point
                var padding = 4.getDp()
                // These defaults (visible, start-aligned, 4dp padding) stay in effect only for the
                // online case, which then hides the label anyway.
                var status = View.VISIBLE
                var gravity = Gravity.START
                if (!it.isOnline) {
                    tvStatus.text = context.getString(R.string.uum_offline)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.neutral6))
                    tvStatus.background = null
                    statusPoint.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_grey_point)
                    // Offline rows show the label end-aligned with no padding.
                    gravity = Gravity.END
                    padding = 0
                } else {
                    if (it.isOnline) {
                        status = View.GONE
                        statusPoint.background =
                            ContextCompat.getDrawable(context, R.drawable.shape_green_point)
                    }
                }
                tvStatus.visibility = status
                tvStatus.gravity = gravity
                tvStatus.setPadding(padding)
            }

            // Offline rows are dimmed to half opacity.
            binding.ivDevice.alpha = if (it.isOnline) 1f else 0.5f
            binding.tvDevice.alpha = if (it.isOnline) 1f else 0.5f
            binding.tvType.alpha = if (it.isOnline) 1f else 0.5f
            // Online is bold, 11sp and all caps; offline is regular and 13sp.
            binding.tvStatus.typeface = if (it.isOnline) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            binding.tvStatus.textSize = if (it.isOnline) 11f else 13f
            binding.tvStatus.isAllCaps = (it.isOnline)
        }

        // Kept outside the null check so the listener is always replaced, or cleared with null.
        binding.root.setOnClickListener(clickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_camera_device_list_item
    }
}
