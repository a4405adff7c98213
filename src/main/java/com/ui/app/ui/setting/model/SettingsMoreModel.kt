/*
 * Builds a settings row whose title is a localized sentence with the host inserted. The host's
 * text is colored blue and made tappable, and a tap calls the supplied callback. The title is set
 * only when a host is present.
 */
package com.ui.app.ui.setting.model

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpSettingAccessMoreItemBinding
import com.privovio.basebusiness.extensions.setSpanText
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SettingsMoreModel : ViewBindingEpoxyModelWithHolder<UlpSettingAccessMoreItemBinding>() {

    @EpoxyAttribute
    var host: String? = null

    @EpoxyAttribute
    var clickListener: (() -> Unit)? = null

    override fun UlpSettingAccessMoreItemBinding.bind() {
        val context = root.context
        // With a null host the formatted string contains the word null, but it is never shown
        // because the let block below is skipped.
        val nfcCardFullString = context.getString(R.string.ulp_settings_access_more, host)
        val extraSpacesSp = SpannableString(nfcCardFullString)
        val spfClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                clickListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        host?.let {
            val foregroundSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.uiBlue6))
            // Both spans cover the first match of the host in the full sentence, so if the
            // template itself contains the same text earlier, that earlier match is styled; for
            // example, a host of length 8 at index 20 spans 20 to 28.
            extraSpacesSp.setSpan(
                foregroundSpan,
                extraSpacesSp.indexOf(it),
                extraSpacesSp.indexOf(it) + it.length,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            extraSpacesSp.setSpan(
                spfClick,
                extraSpacesSp.indexOf(it),
                extraSpacesSp.indexOf(it) + it.length,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            with(tvTitle) {
                setSpanText(extraSpacesSp)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.ulp_setting_access_more_item
}
