/*
 * Renders one wiring entry as an optional title, a subtitle, an optional warning icon and a row of
 * port icons tinted by their on/off state. The binding is inflated and attached once at
 * construction. setData then reads every field it needs from the WiringItem and sets visibility,
 * text and port icons in a single pass.
 */
package com.ui.access.ui.device.details.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceWiringItemViewBinding
import com.privovio.basebusiness.extensions.ResourceExtensions
import com.privovio.basebusiness.extensions.dp

class DeviceWiringItemView(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    private val binding = AccessDeviceWiringItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(wiringItem: WiringItem) {
        // The subtitle's max width is only overridden when subTitleMaxWidth is non-null; otherwise
        // whatever constraint the layout defines stays in place.
        wiringItem.subTitleMaxWidth?.let { max ->
            (binding.tvSubTitle.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth = max
        }
        binding.tvTitle.visibility = if (wiringItem.title.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvTitle.text = wiringItem.title
        // subTitle is true when the subtitle should be hidden. That covers a null or empty
        // subtitle, and also the case where title and subtitle both equal the uum_emergency_v2
        // string, so that word is not shown twice.
        var subTitle = wiringItem.subTitle.isNullOrEmpty()
        if (!subTitle) {
            if (wiringItem.title.equals(wiringItem.subTitle) && wiringItem.title.equals(context.getString(R.string.uum_emergency_v2))) {
                subTitle = true
            }
        }
        // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so hidden and shown
        // subtitles take the same room.
        binding.tvSubTitle.visibility = if (subTitle) {
            INVISIBLE
        } else {
            VISIBLE
        }
        // Falling back to the title still gives the subtitle text to measure when it is invisible
        // because the subtitle is null.
        binding.tvSubTitle.text = wiringItem.subTitle ?: wiringItem.title
        binding.ivWarn.visibility = if (wiringItem.isWarning) {
            VISIBLE
        } else {
            GONE
        }

        // portsOn must hold at least countOfPort entries or indexing throws. Icons are appended to
        // portContainer without clearing it first.
        for (i in 0..<wiringItem.countOfPort) {
            val status = wiringItem.portsOn[i]
            val isAdd = wiringItem.spaceIndexes.contains(i)

            val imageView = ImageView(context).apply {
                val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                (if (isAdd) wiringItem.margin ?: 4.dp else 1.dp).let {
                    layoutParams.marginStart = it
                }
                setLayoutParams(layoutParams)
                with(ResourceExtensions) {
                    // Both tinted drawables are resolved for every icon, and status then picks
                    // which one is shown.
                    val on = com.privovio.basebusiness.R.drawable.icon_relay_state_on.asDrawable(context)?.also {
                        DrawableCompat.setTint(it, com.privovio.basebusiness.R.color.green6.asColor(context))
                    }
                    val off = com.privovio.basebusiness.R.drawable.icon_relay_state_off.asDrawable(context)?.also {
                        DrawableCompat.setTint(
                            it, com.privovio.basebusiness.R.color.ent_port_not_connected.asColor(context)
                        )
                    }
                    setImageDrawable(if (status) { on } else { off })
                }
            }

            binding.portContainer.addView(imageView)
        }
    }
}
