/*
 * Renders one row with an icon, title and checkbox, and reports user toggles of that box to an
 * OnCheckedChangeListener. bind() fills the views from the Epoxy attributes, then picks the
 * checkbox background and alpha from checkAble and checked. It then wires both the checkbox and
 * the row, and a tap on the row is forwarded to the checkbox so both paths share one handler. That
 * handler reads and writes currTime, the only state kept between calls, to drop changes that come
 * too close together.
 */
package com.privovio.basebusiness.ui.model

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInfoChooseItemBinding

/**
 * 选择模型
 *
 * @property name title
 * @property typeRes icon 类型图标
 * @property checked 选中
 * @property checkedChangeListener 选中状态修改监听
 */
@EpoxyModelClass
abstract class InfoChooseModel : ComponentViewBindingModel<UumInfoChooseItemBinding>() {

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var typeRes: Int? = null

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * Time in milliseconds of the last change passed to the listener; starting at 0 means the
     * first change always passes, because the current time minus 0 is far above 500.
     */
    private var currTime = 0L

    @EpoxyAttribute
    val checkAble = true

    override fun getDefaultLayout() = R.layout.uum_info_choose_item

    override fun UumInfoChooseItemBinding.bind() {
        val binding = this
        autoComponentBind(binding.root, binding.divider)
        val context = binding.root.context
        binding.tvTitle.text = name

        // typeRes must be set before bind, because the !! throws if it is null.
        ContextCompat.getDrawable(context, typeRes!!)?.let {
            binding.ivIcon.setImageDrawable(it)
        }

        binding.cbCheck.isEnabled = checkAble

        val checkBg = if (checkAble) {
            binding.cbCheck.alpha = 1f
            R.drawable.uum_check_bg
        } else {
            if (checked) {
                binding.cbCheck.alpha = 1f
                R.drawable.uum_check_unable
            } else {
                binding.cbCheck.alpha = .5f
                R.drawable.uum_check_bg
            }
        }
        binding.cbCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(checkBg, 0, 0, 0)

        // The old listener is removed before isChecked is set, so restoring the bound state does
        // not count as a user toggle and does not call the callback.
        binding.cbCheck.setOnCheckedChangeListener(null)
        binding.cbCheck.isChecked = checked
        binding.cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeListener?.let {
                // A change within 500 ms of the last delivered one sets the box back, and the
                // callback is not called.
                if (System.currentTimeMillis() - currTime > 500) {
                    currTime = System.currentTimeMillis()
                    it.onCheckedChanged(isChecked)
                } else {
                    buttonView.isChecked = !isChecked
                }
            }
        }
        binding.root.isEnabled = checkAble
        // performClick toggles the checkbox, so a tap on the row goes through the same 500 ms
        // check as a tap on the box itself.
        binding.root.setOnClickListener {
            binding.cbCheck.performClick()
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
