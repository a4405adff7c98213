/*
 * Epoxy model that binds one mapping row, setting title, info, arrow, divider, relay indicator,
 * background and click handling from its fields on each bind.
 */
package com.ui.access.ui.device.configure.elevator.mapping

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceMappingInfoV2ItemBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class MappingInfoConfigureModel :
    ViewBindingEpoxyModelWithHolder<AccessDeviceMappingInfoV2ItemBinding>() {
    override fun getDefaultLayout(): Int {
        return R.layout.access_device_mapping_info_v2_item
    }

    /**
     * Fixed at true, so bind always shows the arrow and attaches clickListener.
     */
    val showArrow : Boolean = true

    var relayOn : Boolean = false

    var hideDivider: Boolean = false

    /**
     * Both lateinit strings must be set before bind, or reading them throws.
     */
    lateinit var title: String

    lateinit var info: String

    var layoutBg: Int? = null

    var clickListener: View.OnClickListener? = null

    override fun AccessDeviceMappingInfoV2ItemBinding.bind() {
        val context = root.context

        tvTitle.text = title
        // An empty info string is shown as "-".
        tvInfo.text = info.ifEmpty { "-" }
        ivArrow.isVisible = showArrow
        divider.isVisible = !hideDivider
        // relayOn picks the blue or gray point and full or half title opacity.
        ivRelay.setImageResource(if (relayOn) R.drawable.ic_access_blue_point else R.drawable.ic_access_gray_point)
        tvTitle.alpha = if (relayOn) 1F else 0.5F

        // A null layoutBg falls back to the white rectangle drawable; if a drawable lookup returns
        // null, the background is left unchanged.
        if (layoutBg == null) {
            ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)?.let { drawable ->
                root.setBackgroundCompat(drawable)
            }
        } else {
            ContextCompat.getDrawable(context, layoutBg!!)?.let { drawable ->
                root.setBackgroundCompat(drawable)
            }
        }

        // Passing null when there is no arrow clears any listener left on a recycled view.
        root.setOnClickListener(if (showArrow) clickListener else null)

    }
}
