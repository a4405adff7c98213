/*
 * Renders a settings tip made of a localized sentence with a second localized phrase inserted into
 * it, and bolds that phrase. Tapping the tip text or the whole row calls one shared callback. The
 * inserted phrase is both the format argument and the search key, so the bold span lands where the
 * phrase first appears in the final text.
 */
package com.ui.app.ui.setting.model

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpNetworkTipLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * 描述​：提示来源于Network
 */
@EpoxyModelClass
abstract class NetworkTipModel : ViewBindingEpoxyModelWithHolder<UlpNetworkTipLayoutBinding>() {

    /**
     * Read when a tap happens, not when bind runs, so a value set after binding still takes
     * effect; null makes taps do nothing.
     */
    var listener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun UlpNetworkTipLayoutBinding.bind() {
        with(root.context) {
            val bold = getString(R.string.uum_settings_network_tip_bold)
            val tip = getString(R.string.uum_settings_network_tip,bold)
            val spannableString = SpannableString(tip)
            val foregroundSpan =
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.uiBlue6))
            val boldSpan = StyleSpan(Typeface.BOLD)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // If the phrase is not found, indexOf gives -1 and setSpan throws; the failure is only
            // printed, so none of this bind's text or click listeners are applied.
            runCatching {
                // For example, a phrase of length 7 found at index 12 is bolded from 12 to 19, end
                // exclusive.
                spannableString.setSpan(
                    boldSpan,
                    spannableString.indexOf(bold),
                    spannableString.indexOf(bold) + bold.length,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tvTip.text = spannableString
                tvTip.movementMethod = LinkMovementMethod.getInstance()
                tvTip.setOnClickListener {
                    listener?.invoke()
                }
                root.setOnClickListener {
                    listener?.invoke()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.ulp_network_tip_layout
}
