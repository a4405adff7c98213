/*
 * Binds one group resource row in an Epoxy list: a name, an icon and an optional checkbox. The
 * enabled flag picks the checkbox drawable and its alpha. Check changes reach the caller's
 * listener only through a 500 ms debounce, tracked in this model's currTime. Tapping anywhere on
 * the row toggles the checkbox.
 */
package com.ui.location.ui.group

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.location.R
import com.ui.location.databinding.LocationGroupResourceItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

@EpoxyModelClass
abstract class GroupResourceModel : ComponentViewBindingModel<LocationGroupResourceItemBinding>() {

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var showCheckBox: Boolean = false

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var checkAble: Boolean = true

    @EpoxyAttribute
    var typeRes: Int? = null

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    // Time of the last delivered check change, used to debounce rapid toggles
    private var currTime: Long = 0L

    override fun LocationGroupResourceItemBinding.bind() {
        autoComponentBind(root, divider)
        val context = root.context

        cbCheck.isVisible = showCheckBox
        tvName.text = name
        // The icon resource must be set before bind; a null value throws here.
        ContextCompat.getDrawable(context, typeRes!!)?.let {
            ivResource.setImageDrawable(it)
        }
        cbCheck.isEnabled = checkAble
        val checkBoxRes: Int
        // Enabled rows use the normal drawable at full alpha. Disabled, checked rows use the
        // unable drawable at full alpha. Disabled, unchecked rows use the normal drawable at half
        // alpha.
        if (checkAble) {
            cbCheck.alpha = 1f
            checkBoxRes = R.drawable.uum_check_bg_20dp
        } else {
            if (checked) {
                cbCheck.alpha = 1f
                checkBoxRes = R.drawable.uum_check_unable
            } else {
                cbCheck.alpha = 0.5f
                checkBoxRes = R.drawable.uum_check_bg_20dp
            }
        }
        cbCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(checkBoxRes, 0, 0, 0)
        // The listener is cleared first so that restoring the bound state does not report a change
        // to the caller.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = checked
        // A change within 500 ms of the last delivered one is not passed on, and the box is set
        // back.
        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            if (checkedChangeListener != null && System.currentTimeMillis() - currTime > 500) {
                currTime = System.currentTimeMillis()
                checkedChangeListener?.onCheckedChanged(isChecked)
            } else if (checkedChangeListener != null) {
                cbCheck.isChecked = !isChecked
            }
        }
        root.isEnabled = checkAble
        // The row forwards its click to the checkbox, so a tap anywhere goes through the same
        // debounce. When checking is disabled, the row itself is disabled too.
        root.setOnClickListener {
            cbCheck.performClick()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.location_group_resource_item

    /**
     * Receives the new checked state, only for changes that pass the debounce.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
