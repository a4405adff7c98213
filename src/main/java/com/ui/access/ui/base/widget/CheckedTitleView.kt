/*
 * A ConstraintLayout row showing a title, a device icon and an arrow that flips with a checked
 * flag on each tap. A tap on the inflated root calls switchState, which flips isChecked, swaps the
 * arrow between up and down and reports the new state to the listener. close runs the same path,
 * but only while the flag is set. setDeviceIcon chooses the icon from the device's runtime type.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ui.access.R
import com.ui.access.databinding.AccessWidgetCheckedTextviewBinding
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.UniFiDevice

/**
 * 继承自ConstraintLayout 的可选中文本控件
 */
class CheckedTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private var binding: AccessWidgetCheckedTextviewBinding
    private var onCheckedListener: ((View, Boolean) -> Unit)? = null
    /**
     * Starts false, so the arrow points down until the first tap.
     */
    private var isChecked = false

    /**
     * Inflating with attachToRoot true adds the layout under this view, and binding.root is that
     * inflated child, which receives the clicks.
     */
    init {
        // The binding is inflated through its static inflate method, looked up by name
        binding = AccessWidgetCheckedTextviewBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, LayoutInflater.from(getContext()), this, true) as AccessWidgetCheckedTextviewBinding

        binding.root.setOnClickListener {
            switchState()
        }
        // Default icon, which setDeviceIcon may replace.
        binding.ivDeviceIcon.setImageResource(R.drawable.icon_door_24dp)
    }

    fun setTitle(text: String) {
        binding.tvTitle.text = text
        // ivCheck is made visible only through updateUI, so the arrow appears once a title is set
        // or the row is tapped.
        updateUI()
    }

    fun setDeviceIcon(device: UniFiDevice?) {
        // A null device, or a subtype other than these two, leaves the current icon unchanged.
        device?.let {
            when (it) {
                is Device -> {
                    if (DeviceHelper.isHubCategoryType(it)) {
                        binding.ivDeviceIcon.setImageResource(R.drawable.icon_door_24dp)
                    } else {
                        DeviceHelper.loadImg2Device40dp(it, binding.ivDeviceIcon)
                    }
                }

                is ProtectDeviceInfo -> {
                    // Placeholder for the loader; any protect device that is not a camera gets the
                    // chime icon.
                    val placeHolder = if (it.isCamera()) {
                        R.drawable.icon_protect_camera
                    } else {
                        R.drawable.icon_protect_chime
                    }
                    DeviceHelper.loadImg2Device40dp(
                        it.guid,
                        it.images?.s,
                        placeHolder,
                        binding.ivDeviceIcon
                    )
                }
            }
        }

    }


    fun close() {
        // If the row is already unchecked, nothing changes and the listener is not called;
        // otherwise the listener fires with false.
        if (isChecked) {
            switchState()
        }
    }

    fun setOnCheckedListener(listener: (View, Boolean) -> Unit) {
        this.onCheckedListener = listener
    }

    private fun updateUI() {
        binding.ivCheck.visibility = View.VISIBLE
        binding.ivCheck.setImageResource(if (isChecked) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }

    private fun switchState() {
        isChecked = !isChecked
        updateUI()
        // The listener runs after the arrow is updated and receives the root view and the new
        // state.
        onCheckedListener?.invoke(binding.root, isChecked)
    }
}
