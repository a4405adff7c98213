/*
 * Epoxy model that renders one NFC log entry as a row with a time, an icon and a sentence whose
 * names can be tapped. bind picks the row background and formats createTime. For the ADD, UPDATE,
 * REGISTER and UNBIND operations it also chooses an icon and a string resource.
 * spannableStringBuilder fills that string and lays clickable spans over the user name and, for
 * UPDATE only, the card alias. Taps on those spans are forwarded to onUserClick and onCardClick,
 * which are supplied by whoever builds the model.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.nfc.NfcLog
import com.privovio.data.models.nfc.NfcLogOperate
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationNfcLogItemLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class NfcLogItemModel :
    ViewBindingEpoxyModelWithHolder<IdentificationNfcLogItemLayoutBinding>() {

    /**
     * When this is null, bind returns without touching any of the row's views.
     */
    @EpoxyAttribute
    var nfcLog: NfcLog? = null

    @EpoxyAttribute
    var showDivider: Boolean = true

    /**
     * Drawable resource id for the row background; null selects the white item rectangle from the
     * base module.
     */
    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var onCardClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onUserClick: View.OnClickListener? = null

    override fun IdentificationNfcLogItemLayoutBinding.bind() {
        val context = root.context
        nfcLog?.let { nfcLog ->
            val userClickableSpan = NfcLogTextClickableSpan(root.context) {
                onUserClick?.onClick(it)
            }
            val cardClickableSpan = NfcLogTextClickableSpan(root.context) {
                onCardClick?.onClick(it)
            }
            if (layoutBg == null) {
                ContextCompat.getDrawable(
                    root.context,
                    com.privovio.basebusiness.R.drawable.bg_rectangle_white_item
                )?.let {
                    root.setBackgroundCompat(it)
                }
            } else {
                ContextCompat.getDrawable(root.context, layoutBg!!)?.let {
                    root.setBackgroundCompat(it)
                }
            }
            divider.isVisible = showDivider
            // createTime is multiplied by 1000L, so it is treated as seconds and handed on in
            // milliseconds.
            tvLogTime.text = TimeZoneHelper.getFriendlyMonthTimeString(
                context,
                nfcLog.createTime * 1000L
            )
            // Without LinkMovementMethod, the ClickableSpans set on tvLog would not receive taps.
            tvLog.movementMethod = LinkMovementMethod.getInstance()
            // Any other operation hides the icon and reaches the empty else branch below, which
            // sets no text.
            ivIcon.isVisible = when (nfcLog.operate) {
                NfcLogOperate.ADD, NfcLogOperate.UPDATE,
                NfcLogOperate.REGISTER, NfcLogOperate.UNBIND -> true
                else -> false
            }
            // ADD names the operator, while REGISTER and UNBIND name the worker; only UPDATE also
            // passes the alias as a card name, which gives the text a second clickable span.
            when (nfcLog.operate) {
                NfcLogOperate.ADD -> {
                    tvLog.text =
                        spannableStringBuilder(
                            context = context,
                            stringRes = R.string.uum_nfc_card_detail_log_add,
                            userName = nfcLog.operatorUserName ?: "",
                            userClickableSpan = userClickableSpan
                        )
                    ivIcon.setImageResource(R.drawable.icon_nfc_log_add)
                }

                NfcLogOperate.UPDATE -> {
                    ivIcon.setImageResource(R.drawable.icon_nfc_log_update)
                    tvLog.text =
                        spannableStringBuilder(
                            context = context,
                            stringRes = R.string.uum_nfc_card_detail_log_update,
                            userName = nfcLog.operatorUserName ?: "",
                            cardName = nfcLog.alias ?: "",
                            userClickableSpan = userClickableSpan,
                            cardClickableSpan = cardClickableSpan
                        )
                }

                NfcLogOperate.REGISTER -> {
                    ivIcon.setImageResource(R.drawable.icon_nfc_log_register)
                    tvLog.text =
                        spannableStringBuilder(
                            context = context,
                            stringRes = R.string.uum_nfc_card_detail_log_register,
                            userName = nfcLog.workerName ?: "",
                            userClickableSpan = userClickableSpan
                        )
                }

                NfcLogOperate.UNBIND -> {
                    ivIcon.setImageResource(R.drawable.icon_nfc_log_unassign)
                    tvLog.text =
                        spannableStringBuilder(
                            context = context,
                            stringRes = R.string.uum_nfc_card_detail_log_unassign,
                            userName = nfcLog.workerName ?: "",
                            userClickableSpan = userClickableSpan
                        )
                }

                else -> {
                }
            }
        }
    }

    private fun spannableStringBuilder(
        context: Context,
        @StringRes stringRes: Int,
        userName: String,
        userClickableSpan: NfcLogTextClickableSpan,
        cardName: String? = null,
        cardClickableSpan: NfcLogTextClickableSpan? = null
    ): SpannableStringBuilder {
        // A null cardName means the string gets one format argument; any non-null value, even an
        // empty one, gets two.
        val allText =
            if (cardName == null) context.getString(stringRes, userName) else context.getString(
                stringRes,
                userName,
                cardName
            )
        return SpannableStringBuilder(allText).apply {
            // Only the first occurrence of userName is spanned; an empty userName gives a
            // zero-length span at index 0.
            val startNumberSpan = allText.indexOf(userName)
            val endNumberSpan = startNumberSpan + userName.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge outside the span.
            setSpan(
                userClickableSpan,
                startNumberSpan,
                endNumberSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (!cardName.isNullOrEmpty() && cardClickableSpan != null) {
                // Searching from the end picks the later occurrence when the card name also
                // appears earlier in the text; for the text "Ann updated Ann", the user span
                // covers 0–3 and the card span covers 12–15.
                val startCardSpan = allText.lastIndexOf(cardName)
                val endCardSpan = startCardSpan + cardName.length
                setSpan(
                    cardClickableSpan,
                    startCardSpan,
                    endCardSpan,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.identification_nfc_log_item_layout
    }
}
