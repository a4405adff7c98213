/*
 * Binds a tip card in an Epoxy list with an optional title, the tip text, an icon, a close button
 * and up to three text actions. The tip is parsed as HTML unless tipClick is set. In that case the
 * first occurrence of tipClick in the raw tip becomes a blue clickable span. The background, the
 * horizontal RecyclerView margins and the icon are chosen from flags with fixed fallbacks. The
 * actions and the close button show only when editable is true, and every click listener is
 * reattached on each bind, so a recycled view calls the current model's lambdas.
 */
package com.privovio.basebusiness.ui.model

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInnerTipItemBinding
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.Utils

abstract class UumInnerTipModel : ComponentViewBindingModel<UumInnerTipItemBinding>() {

    /**
     * Holds a color resource id, resolved with ContextCompat.getColor for the tip text.
     */
    @EpoxyAttribute
    var tipColor: Int = R.color.uum2_text_neutral8

    @EpoxyAttribute
    var showInnerBg = true

    @EpoxyAttribute
    var tipRes: Drawable? = null

    @EpoxyAttribute
    var tipResSize: Float? = null

    @ColorRes
    @EpoxyAttribute
    var tipResTintColor: Int? = null

    /**
     * Must be set before bind, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var tip: String

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var closeListener: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var tipClickedListener: (() -> Unit)? = null

    @EpoxyAttribute
    var showClose = false

    /**
     * Used for the start, end and bottom inner padding; the top padding is always getDp(16).
     */
    @EpoxyAttribute
    var innerPadding: Int = getDp(10)

    /**
     * Names a substring of tip to make clickable; a tap on it calls tipClickedListener, not
     * listener.
     */
    @EpoxyAttribute
    var tipClick: String? = null

    @EpoxyAttribute
    var shouldMargin = false

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var innerBgRes: Drawable? = null

    /**
     * positiveRes, negativeRes and settingRes are string resource ids for the three action texts;
     * 0 means that action is not shown.
     */
    @EpoxyAttribute
    var positiveRes = 0

    @EpoxyAttribute
    var negativeRes = 0

    @EpoxyAttribute
    var settingRes = 0

    @EpoxyAttribute
    var editable = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var positiveListener: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var negativeListener: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var settingListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.uum_inner_tip_item
    }

    override fun UumInnerTipItemBinding.bind() {
        autoComponentBind(root, null)
        disableRippleEffect(root)
        val context = root.context
        innerLayout.setPaddingRelative(innerPadding, getDp(16),innerPadding, innerPadding)
        // When showInnerBg is false, innerBgRes is ignored and the white rectangle drawable is
        // used. When it is true, innerBgRes is preferred, with the rounded drawable as the
        // fallback.
        val bg = if (showInnerBg) {
            innerBgRes ?: ContextCompat.getDrawable(context, R.drawable.bg_round_neutral2)
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_rectangle_white_item)
        }
        innerLayout.background = bg
        tvTitle.text = title
        tvTitle.isVisible = !title.isNullOrEmpty()
        // This HTML-parsed text stays only while tipClick is null; otherwise it is replaced below
        // by a SpannableString built from the raw tip string.
        tvTip.text = Html.fromHtml(tip)
        tvTip.setTextColor(ContextCompat.getColor(root.context, tipColor))
        tipClick?.let {
            val str = SpannableString(tip)
            val mySpannable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    tipClickedListener?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drops the underline; the link color comes from the ForegroundColorSpan
                    // instead.
                    ds.isUnderlineText = false
                }
            }
            // Only the first occurrence of tipClick is styled. For tip "Tap here to retry" and
            // tipClick "here", the span covers 4..8. If tipClick is not in tip, no span is set.
            val start = str.indexOf(it)
            if (start >= 0) {
                str.setSpan(ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.uiBlue6)), start, start + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                str.setSpan(mySpannable, start, start + it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            tvTip.text = str
            tvTip.movementMethod = LinkMovementMethod.getInstance()
        }
        if (shouldMargin) {
            // The cast assumes the item sits in a RecyclerView. Margins are set here and are
            // cleared when shouldMargin is false.
            val params = root.layoutParams as RecyclerView.LayoutParams
            params.marginStart = getDp(16)
            params.marginEnd = getDp(16)
            WithData(Unit)
        } else {
            (root.layoutParams as? RecyclerView.LayoutParams)?.let {
                it.marginStart = 0
                it.marginEnd = 0
            }
            Otherwise
        }
        ivClose.setOnClickListener {
            closeListener?.invoke()
        }
        // A custom tipRes is sized to tipResSize (24 when null), converted with Utils.dp2px, and
        // tinted with tipResTintColor or neutral8. Without tipRes, the light-bulb icon tinted
        // blue6 is used.
        tipRes?.let {
            val layoutParams = ivTip.layoutParams
            val size = Utils.dp2px(context, tipResSize ?: 24f)
            layoutParams.width = size
            layoutParams.height = size
            ivTip.setImageDrawable(it)
            ImageViewCompat.setImageTintList(ivTip, ColorStateList.valueOf(tipResTintColor?.let {
                ContextCompat.getColor(context, it)
            }  ?: ContextCompat.getColor(context, R.color.neutral8)))
        } ?: run {
            ivTip.setImageResource(R.drawable.ic_light_bulb_24_two_toned)
            ImageViewCompat.setImageTintList(ivTip, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue6)))
        }
        root.setOnClickListener {
            listener?.invoke()
        }
        // These three blocks set the text for nonzero ids, but the visibility they set is then
        // overridden by the editable checks below. For example, with positiveRes set and editable
        // false, tvPositive gets its text but ends up gone.
        negativeRes.takeIf { it != 0 }?.apply {
            tvNegative.visibility = View.VISIBLE
            tvNegative.setText(this)
        } ?: run {
            tvNegative.visibility = View.GONE
        }
        positiveRes.takeIf { it != 0 }?.apply {
            tvPositive.visibility = View.VISIBLE
            tvPositive.setText(this)
        } ?: run {
            tvPositive.visibility = View.GONE
        }
        settingRes.takeIf { it != 0 }?.apply {
            tvSetting.visibility = View.VISIBLE
            tvSetting.setText(this)
        } ?: run {
            tvSetting.visibility = View.GONE
        }
        // The close button shows only when both editable and showClose are true.
        ivClose.isVisible = editable && showClose
        tvPositive.isVisible = editable && positiveRes != 0
        tvNegative.isVisible = editable && negativeRes != 0
        tvSetting.isVisible = editable && settingRes != 0
        tvNegative.setOnClickListener {
            negativeListener?.invoke()
        }
        tvPositive.setOnClickListener {
            positiveListener?.invoke()
        }
        tvSetting.setOnClickListener {
            settingListener?.invoke()
        }
    }
}
