/*
 * Shows a tip string with the first occurrence of a second string inside it set in bold.
 */
package com.ui.app.ui.setting.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpAccessSettingTextTipViewBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SettingTextTipModel : ViewBindingEpoxyModelWithHolder<UlpAccessSettingTextTipViewBinding>() {

    @EpoxyAttribute
    var tip: String? = null

    @EpoxyAttribute
    var boldTip: String? = null

    override fun UlpAccessSettingTextTipViewBinding.bind() {
        // Binds only when both strings are non-null; otherwise tvTip keeps whatever text it
        // already had.
        tip?.let { tip ->
            boldTip?.let { boldTip ->
                val spannableString = SpannableString(tip)

                val boldSpan = StyleSpan(Typeface.BOLD)
                // boldTip must appear in tip, since indexOf returns -1 otherwise and setSpan then
                // throws; only its first occurrence is bolded.
                spannableString.setSpan(
                    boldSpan,
                    spannableString.indexOf(boldTip),
                    spannableString.indexOf(boldTip) + boldTip.length,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvTip.text = spannableString
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.ulp_access_setting_text_tip_view
}
