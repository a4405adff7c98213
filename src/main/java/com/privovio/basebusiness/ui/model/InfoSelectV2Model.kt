/*
 * Renders a selectable row with a title, an optional info line, a check mark and a divider, all
 * set from Epoxy attributes in bind(). When enable is false the row is disabled and only the check
 * mark is dimmed. enable is also checked when a tap happens, before listener is called.
 */
package com.privovio.basebusiness.ui.model

import android.view.View.GONE
import android.view.View.VISIBLE
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInfoSelectV2ItemBinding

/**
 * 选择模型v2
 *
 * @property title title
 * @property info 信息
 */
@EpoxyModelClass
abstract class InfoSelectV2Model : ComponentViewBindingModel<UumInfoSelectV2ItemBinding>() {

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var info = ""

    @EpoxyAttribute
    var check = false

    @EpoxyAttribute
    var enable = true

    @EpoxyAttribute
    var listener: (() -> Unit)? = null

    @EpoxyAttribute
    var hideDivider = false

    override fun getDefaultLayout() = R.layout.uum_info_select_v2_item

    override fun UumInfoSelectV2ItemBinding.bind() {
        val binding = this
        autoComponentBind(rootLayout = binding.root, divider = null)

        binding.tvTitle.text = title

        binding.tvInfo.apply {
            // An empty info string hides tvInfo; any non-empty one, even all spaces, shows it.
            visibility = if (info.isNotEmpty()) VISIBLE else GONE
            text = info
        }

        binding.ivCheck.visibility = if (check) VISIBLE else GONE

        binding.divider.visibility = if (hideDivider) GONE else VISIBLE

        binding.root.isEnabled = enable
        binding.ivCheck.alpha = if (enable) 1f else .5f
        // listener runs only if enable is true at the moment of the tap; a null listener makes the
        // tap do nothing.
        binding.root.setOnClickListener {
            if (enable) {
                listener?.invoke()
            }
        }
    }
}
