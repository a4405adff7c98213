/*
 * Epoxy model that renders one settings row from ulp_setting_switch: a title, a switch, a tip icon
 * and a divider. The @EpoxyAttribute fields hold the row's data. bind copies them onto the binding
 * each time the row is bound. It does so in a fixed order so a recycled view never reports an
 * earlier row's state through its listener.
 */
package com.ui.app.ui.setting.model

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpSettingSwitchBinding
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SettingSwitchModel : ViewBindingEpoxyModelWithHolder<UlpSettingSwitchBinding>() {
    @EpoxyAttribute
    var title = ""

    var tip = ""
        private set

    @EpoxyAttribute
    var listener: CompoundButton.OnCheckedChangeListener? = null

    @EpoxyAttribute
    var tipListener: (() -> Unit)? = null

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var showDivider = true

    @EpoxyAttribute
    var editAble = false

    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var showTip: Boolean = true

    override fun getDefaultLayout(): Int = R.layout.ulp_setting_switch

    override fun UlpSettingSwitchBinding.bind() {
        val context = root.context
        apply {
            tvTitle.text = title
            // Clear the listener before setting isChecked, or the previous bind's listener would
            // fire for this row's programmatic check change.
            swCheckbox.setOnCheckedChangeListener(null)
            swCheckbox.isChecked = checked
            // A non-editable switch ignores taps and is drawn at half opacity to look disabled.
            swCheckbox.isClickable = editAble
            if (editAble) {
                swCheckbox.alpha = 1.0f
            } else {
                swCheckbox.alpha = 0.5f
            }
            // A custom background only replaces the default one when it is set
            val bg = layoutBg
            // layoutBg is a drawable resource id; if getDrawable returns null in either branch,
            // the view keeps whatever background it already had.
            if (bg != null) {
                ContextCompat.getDrawable(context, bg)?.let { it1 -> root.setBackgroundCompat(it1) }
            } else {
                ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)?.let { it1 ->
                    root.setBackgroundCompat(
                        it1
                    )
                }
            }
            swCheckbox.let {
                // The listener is attached only after isChecked is set, so restoring state never
                // triggers it. When listener is null the switch stays without a callback.
                listener?.let { it1 -> it.setOnCheckedChangeListener(it1) }
            }
            ivTip.visibility = if (showTip) View.VISIBLE else View.GONE
            // The click handler is always installed and reads tipListener at click time, so a null
            // tipListener makes the icon click do nothing.
            ivTip.setOnClickListener {
                tipListener?.invoke()
            }
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }
}
