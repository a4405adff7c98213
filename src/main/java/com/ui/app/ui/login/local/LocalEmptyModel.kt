/*
 * Binds an empty-state row whose tip text has one phrase, the network-app label, coloured and made
 * tappable, next to a separate button; both the phrase and the button call the same clickListener.
 * The Holder looks up the two TextViews, and bind builds a fresh SpannableString on every bind.
 */
package com.ui.app.ui.login.local

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.access.app.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

abstract class LocalEmptyModel : EpoxyModelWithHolder<LocalEmptyModel.Holder>() {
    /**
     * Declared lateinit, so it must be set before the user taps the phrase or the button, or the
     * tap throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.itemView.context
        val s = context.getString(R.string.ulp_controllers_local_empty_tip)
        val r = context.getString(R.string.ulp_nav_device_network_app)
        val spannableString = SpannableString(s)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.uiBlue6))

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener.invoke()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // Does not call super, so the link keeps the colour from colorSpan and shows no
                // underline.
                textPaint.isUnderlineText = false
            }
        }
        // If the label is not in the tip, indexOf returns -1 and setSpan throws. The error is
        // caught and printed, and the tip text and button listener that follow are then skipped.
        runCatching {
            // For example, a label of length 8 found at index 10 gives the span 10..18.
            // INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at its
            // end.
            spannableString.setSpan(colorSpan, spannableString.indexOf(r), spannableString.indexOf(r) + r.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(clickableSpan, spannableString.indexOf(r), spannableString.indexOf(r) + r.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.tvEmptyTip.text = spannableString
            // Without a LinkMovementMethod the TextView does not send taps to the ClickableSpan.
            holder.tvEmptyTip.movementMethod = LinkMovementMethod.getInstance()

            holder.tvGoNetwork.setOnClickListener {
                clickListener.invoke()
            }
        }.exceptionOrNull()?.printStackTrace()

    }

    class Holder : KotlinEpoxyHolder() {
        val tvEmptyTip by bind<TextView>(R.id.tvEmptyTip)
        val tvGoNetwork by bind<TextView>(R.id.tvGoNetwork)
    }

}
