/*
 * Fills a tip card's views from this model's public fields each time the card is bound: the title,
 * the tip text, the icon, the side margins, the close icon and three optional text buttons.
 * Callers set the fields before binding, and bind reads them all in one pass. Click handlers look
 * up their listener only when the tap happens, so a listener set after bind still fires. The class
 * is abstract, so only subclasses are ever created, and the layout it binds is uum_tip_item.
 */
package com.privovio.basebusiness.ui.model

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTipItemBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.Utils

abstract class UumTipModel : ComponentViewBindingModel<UumTipItemBinding>() {
    /**
     * Must be set before bind whenever spannableTip is null or empty, since reading an unset
     * lateinit property throws.
     */
    lateinit var tip: String
    var spannableTip: SpannableStringBuilder? = null
    var title: String? = null
    var shouldMargin: Boolean = false
    var showLeanMore: Boolean = false
        private set
    var showClose: Boolean = false
    var tipClick: String? = null
    var tipRes: Drawable? = null
    var tipResSize: Float? = null
    var dismissRes: Int = 0
    var actionRes: Int = 0
    var settingRes: Int = 0
        private set
    var tipColor: Int = R.color.uum2_text_neutral8

    /**
     * Only code inside this class can assign these private-set listeners, yet bind still attaches
     * the root click handler that calls it.
     */
    var listener: (() -> Unit)? = null
        private set
    var tipClickedListener: (() -> Unit)? = null
    var closeListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null
    var actionListener: (() -> Unit)? = null
    var settingListener: (() -> Unit)? = null
        private set
    override fun UumTipItemBinding.bind() {
        val binding = this
        val ctx = binding.root.context
        // The whole body runs during bind, so every field is read when bind is called.
        kotlin.run {
            binding.tvTitle.setText(title)
            binding.tvTitle.setVisibility(
                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            )

            // A non-empty spannableTip takes precedence, and in that case tip, tipColor and
            // tipClick are not read at all.
            if (!spannableTip.isNullOrEmpty()) {
                binding.tvTip.setText(spannableTip)
                binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.tvTip.setText(Html.fromHtml(tip))
                binding.tvTip.setTextColor(ContextCompat.getColor(binding.root.context, tipColor))
                // tipClick names a phrase inside tip that is coloured uiBlue6 and made tappable.
                // For example, tip "Read the guide now" with tipClick "guide" puts both spans on
                // 9..14. The new text is built from the raw tip string, so it replaces the
                // Html.fromHtml text set just above, while the colour from tipColor stays as the
                // base colour.
                tipClick?.let {
                    var spanClick = SpannableString(tip)
                    val myClickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            tipClickedListener?.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Turns off the underline that ClickableSpan draws by default, so the
                            // phrase shows only the blue colour.
                            ds.isUnderlineText = false
                        }
                    }
                    spanClick.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                com.privovio.basebusiness.R.color.uiBlue6
                            )
                        ),
                        spanClick.indexOf(it),
                        spanClick.indexOf(it) + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanClick.setSpan(
                        myClickableSpan,
                        spanClick.indexOf(it),
                        spanClick.indexOf(it) + it.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTip.text = spanClick
                    // Without LinkMovementMethod, the TextView never sends taps to the
                    // ClickableSpan.
                    binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
                }

            }

            // Both branches write the margins because a recycled view would otherwise keep the
            // margins from the item it showed before.
            if (shouldMargin) {
                binding.root.layoutParams.apply {
                    var marginLayoutParams = this as RecyclerView.LayoutParams
                    marginLayoutParams.marginStart = getDp(16)
                    marginLayoutParams.marginEnd = getDp(16)
                    // Assigning the params back makes the view lay itself out again with the new
                    // margins.
                    binding.root.layoutParams = marginLayoutParams
                }
            } else {
                (binding.root.layoutParams as? RecyclerView.LayoutParams)?.let {
                    it.marginStart = 0
                    it.marginEnd = 0
                    binding.root.layoutParams = it
                }
            }
            binding.ivClose.setVisibility(if (showClose) View.VISIBLE else View.GONE)
            binding.ivClose.setOnClickListener { closeListener?.invoke() }

            tipRes?.let {
                val lpIv = binding.ivTip.layoutParams
                // The icon is made square. Its side is tipResSize in dp, or 24dp when tipResSize
                // is null; for example, 32f becomes dp2px(ctx, 32f) for both width and height.
                lpIv.width = tipResSize?.let { Utils.dp2px(ctx, it) } ?: Utils.dp2px(ctx, 24f)
                lpIv.height = lpIv.width
                binding.ivTip.setImageDrawable(it)
            } ?: kotlin.run {

                // With no tipRes, the default bulb is wrapped and tinted blue6. The icon size from
                // an earlier bind with tipRes is not reset here.
                binding.ivTip.setImageDrawable(
                    ContextCompat.getDrawable(ctx, R.drawable.ic_light_bulb_24_two_toned)?.let {
                        DrawableCompat.wrap(it).apply {
                            DrawableCompat.setTint(this, ContextCompat.getColor(ctx, R.color.blue6))
                        }
                    }
                )
            }

            binding.root.setOnClickListener { listener?.invoke() }

            // A value of 0 means no button. Any other value is used as a string resource id for
            // the label, and the same holds for actionRes and settingRes below.
            if (dismissRes == 0) {
                binding.tvDismiss.setVisibility(View.GONE)
            } else {
                binding.tvDismiss.setVisibility(View.VISIBLE)
                binding.tvDismiss.setText(dismissRes)
            }
            if (actionRes == 0) {
                binding.tvAction.setVisibility(View.GONE)
            } else {
                binding.tvAction.setVisibility(View.VISIBLE)
                binding.tvAction.setText(actionRes)
            }
            if (settingRes == 0) {
                binding.tvSetting.setVisibility(View.GONE)
            } else {
                binding.tvSetting.setVisibility(View.VISIBLE)
                binding.tvSetting.setText(settingRes)
            }

            // Listeners are attached even to hidden buttons, and each one does nothing while its
            // listener is null.
            binding.tvDismiss.setOnClickListener { dismissListener?.invoke() }
            binding.tvAction.setOnClickListener { actionListener?.invoke() }
            binding.tvSetting.setOnClickListener { settingListener?.invoke() }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.uum_tip_item
}
