/*
 * Turns the cards list into one chooseNfcCard row per card, keyed by token. The option value
 * decides whether rows show working checkboxes. Row clicks and checkbox changes are sent back
 * through the optional callback, with the card they belong to.
 */
package com.privovio.identification.ui.choose

import android.content.Context
import android.view.View
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.NfcCard
import com.privovio.library.epoxy.EpoxyModelProperty

class ChooseNfcCardController(
    val context: Context
) : AccessMultiStatusController() {

    interface Callback {
        fun onCardItemClicked(card: NfcCard)
        fun onCardSelectChanged(card: NfcCard, checked: Boolean)
    }

    var callback: Callback? = null

    /**
     * Starts at 1, which makes rows not selectable; null also counts as not selectable.
     */
    var option: Int? = 1

    var cards: List<NfcCard> by EpoxyModelProperty { listOf() }

    override fun buildContentModels() {
        // The index and this size go to getOuterBGRes, which picks each row's background resource.
        val size = cards.size
        // Cards are selectable only for options 2 and 3
        val checkAble = option == 2 || option == 3
        cards.forEachIndexed { index, card ->
            chooseNfcCard {
                // Epoxy ids must be unique within the list, so the card's token is used.
                id(card.token)
                name(NfcHelper.getShowName(card.alias, card.note, card.token))
                // A null card_type becomes an empty string, because the model's type is non-null.
                type(card.card_type ?: "")
                sysId(card.sys_id)
                checkAble(checkAble)
                checked(card.isChecked)
                // Only the last row hides its divider; with 3 cards, only index 2 does.
                hideDivider(index == cards.size - 1)
                layoutBg(ViewUtilsK.getOuterBGRes(index, size))
                listener(
                    View.OnClickListener {
                        // callback is read when the click happens, so a callback set after the
                        // build still gets events, and once onClear has set it to null they are
                        // dropped.
                        callback?.onCardItemClicked(card)
                    }
                )
                checkedChangeListener(object : ChooseNfcCardModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onCardSelectChanged(card, isChecked)
                    }
                })
            }
        }
    }

    override fun onClear() {
        // The callback reference is dropped before the base class clears itself.
        callback = null
        super.onClear()
    }
}
