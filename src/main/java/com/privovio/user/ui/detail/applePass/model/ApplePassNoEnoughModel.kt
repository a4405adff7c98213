/*
 * Epoxy row that shows a tip text. When the tip ends with the localized learn-more phrase, that
 * tail becomes a clickable, coloured link that calls learnMoreListener. Otherwise the tip is shown
 * as plain text.
 */
package com.privovio.user.ui.detail.applePass.model

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserApplePassNoEnoughItemBinding

@EpoxyModelClass(layout = R.layout.user_apple_pass_no_enough_item)
abstract class ApplePassNoEnoughModel :
    ViewBindingEpoxyModelWithHolder<UserApplePassNoEnoughItemBinding>() {

    //提示语
    @EpoxyAttribute
    var tip: String? = null

    //如果提示语最后有 learn more的时候处理对应的逻辑
    @EpoxyAttribute
    var learnMoreListener: (() -> Unit)? = null

    override fun UserApplePassNoEnoughItemBinding.bind() { val binding = this
        val context = binding.root.context
        // The phrase is looked up on each bind, so the match follows the current locale's
        // resource.
        val learnMoreStr = context.getString(R.string.uum_learn_more)
        // When tip is null, bind leaves tvTip as it was.
        if (tip != null) {
            if (tip!!.endsWith(learnMoreStr)) {
                val spanStr = SpannableString(tip)
                // Because of the endsWith check, lastIndexOf lands at tip.length minus the phrase
                // length. For example, a 30-char tip with a 10-char phrase gives start 20, and the
                // span covers chars 20 to 30.
                val start = tip!!.lastIndexOf(learnMoreStr)
                spanStr.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        learnMoreListener?.invoke()
                    }

                    // Keeps the default link styling from the super call, then swaps in the blue6
                    // colour and turns off the underline that ClickableSpan draws by default.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, R.color.blue6)
                        ds.isUnderlineText = false
                    }

                }, start, tip!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.tvTip.text = spanStr
                // Without LinkMovementMethod the TextView does not send touches to the
                // ClickableSpan, so onClick would never fire.
                binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.tvTip.text = tip
            }
        }
    }

}
