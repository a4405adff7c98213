/*
 * Binds one NFC card row in an Epoxy list: icon and type label come from the card's sys_id, and
 * when showCardDetail is set it also shows the assigned user and an assign button. Callers set the
 * fields before bind runs; clicks hand the current card or user to the supplied callbacks.
 */
package com.privovio.identification.ui.nfcmanager.register

import androidx.core.view.isVisible
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcUser
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationNfcCardTypeItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class NfcCardTypeModel : ViewBindingEpoxyModelWithHolder<IdentificationNfcCardTypeItemBinding>() {
    var card: NfcCard? = null
    var canEdit: Boolean = false
    var onButtonClick: ((NfcCard?) -> Unit)? = null
    var onUserClicked: ((NfcUser?) -> Unit)? = null
    var showCardDetail: Boolean = false
    var readOnly: Boolean = false

    override fun IdentificationNfcCardTypeItemBinding.bind() {
        val cardIcon = NfcHelper.getNfcCardImgRes(sysId = card?.sys_id)
        ivCardIcon.setImageResource(cardIcon)
        tvCardType.setText(NfcHelper.getNfcCardTypeDisplayRes(card?.sys_id))
        // A card counts as unassigned when its user id is null or empty, which also covers a null
        // card or user.
        val notAssigedNfcCard = card?.user?.userId.isNullOrEmpty()
        tvAssignTo.isVisible = showCardDetail && !notAssigedNfcCard
        tvUser.isVisible = showCardDetail && !notAssigedNfcCard
        // This visibility only holds when details are off; inside the detail branch it is
        // overwritten so the button shows only for unassigned cards.
        btBtn.isVisible = showCardDetail && !readOnly
        // A disabled button stays visible at half opacity.
        btBtn.alpha = if (canEdit) 1f else 0.5f
        btBtn.isEnabled = canEdit
        if (showCardDetail) {
            tvAssignTo.text =
                "${tvAssignTo.context.getString(R.string.uum_assign_to)}: "
            tvUser.text = card?.user?.name
            tvUser.setOnClickListener {
                onUserClicked?.invoke(card?.user)
            }
            // Example: showCardDetail true, readOnly false, card with a user id gives a hidden
            // button; the same card without a user shows the blue assign button.
            btBtn.isVisible = notAssigedNfcCard && !readOnly
            btBtn.setTextColor(
                btBtn.context.getColor(
                    if (notAssigedNfcCard) R.color.white else R.color.blue6
                )
            )
            btBtn.setBackgroundResource(if (notAssigedNfcCard) R.drawable.btn_blue else R.drawable.btn_gray)
            btBtn.setText(if (notAssigedNfcCard) R.string.uum_touch_pass_tap_to_assign else R.string.uum_unassign)
            btBtn.setOnClickListener {
                onButtonClick?.invoke(card)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.identification_nfc_card_type_item
}
