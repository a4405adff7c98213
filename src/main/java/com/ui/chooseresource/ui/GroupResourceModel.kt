/*
 * Renders one row of a resource chooser with a name, an icon, a checkbox, an optional divider and
 * an optional tree-level indicator. Callers set the public fields before binding. bind() posts
 * every view update to the root view's queue, where the fields are copied onto the views. A tap on
 * the row is routed through the checkbox, so row taps and checkbox taps both reach
 * checkedChangeListener under one throttle.
 */
package com.ui.chooseresource.ui

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ui.chooseresource.R
import com.ui.chooseresource.databinding.ChooseGroupResourceItemBinding
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class GroupResourceModel :
    ViewBindingEpoxyModelWithHolder<ChooseGroupResourceItemBinding>() {
    override fun getDefaultLayout() = R.layout.choose_group_resource_item

    //提示文字
    var name: String = ""
    @DrawableRes
    var typeRes: Int? = null

    //是否展示下划线线
    var showDivider: Boolean = false

    //是否选中
    var checked: Boolean = false
    //是否可被选中
    var checkAble: Boolean = true

    //-----树相关-----
    var level: Int? = null
    var levelCanExpand: Boolean = false
    var levelExpand: Boolean = false
    var levelEnd: Int? = null
    var expandListener: View.OnClickListener? = null
    //-----树相关-----

    var checkedChangeListener: OnCheckedChangeListener? = null

    val device: Device? = null

    /**
     * Time of the last change passed to the listener; starting at 0 lets the first change through.
     */
    private var currTime = 0L

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    override fun ChooseGroupResourceItemBinding.bind() {
        val binding = this
        val context = binding.root.context
        binding.root.post {
            binding.tvName.text = name

            // typeRes must be set before binding, since a null value throws inside the posted
            // block.
            ContextCompat.getDrawable(context, typeRes!!)?.let { drawable ->
                binding.ivResource.setImageDrawable(drawable)
            }

            binding.cbCheck.isEnabled = checkAble
            // A disabled row shows the unable drawable at full opacity when checked, and the
            // normal background at half opacity when unchecked.
            val bgRes = if (checkAble) {
                binding.cbCheck.alpha = 1f
                R.drawable.uum_check_bg
            } else {
                if (checked) {
                    binding.cbCheck.alpha = 1f
                    R.drawable.uum_check_unable
                } else {
                    binding.cbCheck.alpha = 0.5f
                    R.drawable.uum_check_bg
                }
            }
            binding.cbCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(bgRes, 0, 0, 0)

            //bindCheckedChangeListener & checked
            binding.cbCheck.setOnCheckedChangeListener(null)
            // The listener is cleared first so that restoring the bound state does not report a
            // change.
            binding.cbCheck.isChecked = checked
            binding.cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                checkedChangeListener?.let {
                    // ignore changes arriving within 500 ms of the last one
                    if (System.currentTimeMillis() - currTime > 500) {
                        currTime = System.currentTimeMillis()
                        it.onCheckedChanged(isChecked)
                    } else {
                        // A change within 500 ms of the last accepted one is undone; for example,
                        // an accepted change at 1000 ms makes one at 1300 ms flip back without
                        // notifying.
                        buttonView.isChecked = !isChecked
                    }
                }
            }

            //bindClickListener
            binding.root.isEnabled = checkAble
            // Delegating to the checkbox puts row taps under the same throttle.
            binding.root.setOnClickListener { binding.cbCheck.performClick() }

            //bindShowDivider
            binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

            //-----树相关-----
            (level != null).let { show ->
                binding.lvLevel.visibility = if (show) View.VISIBLE else View.GONE
                if (show) {
                    binding.lvLevel.level = level ?: 0
                    binding.lvLevel.canExpand = levelCanExpand
                    // Shown as expanded only when the node can expand.
                    binding.lvLevel.hasExpand = levelCanExpand && levelExpand
                    binding.lvLevel.levelEnd = levelEnd ?: 0
                    binding.lvLevel.xEndScale = 2
                    binding.lvLevel.requestLayout()
                    binding.lvLevel.setOnClickListener(expandListener ?: null)
                }
            }
            //-----树相关-----
        }
    }
}
