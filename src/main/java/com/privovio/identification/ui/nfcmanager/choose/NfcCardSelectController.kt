/*
 * Builds one checkable row per NFC card and reports each toggle to the callback, which is dropped
 * when the controller is cleared.
 */
package com.privovio.identification.ui.nfcmanager.choose

import android.content.Context
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.ui.nfcmanager.model.ChooseNfcCardModel
import com.privovio.identification.ui.nfcmanager.model.ChooseNfcCardModel_
import com.privovio.library.epoxy.EpoxyModelProperty

class NfcCardSelectController(val context: Context) : AccessMultiStatusController() {
    var callback: Callback? = null
    var option: Int? = 1
    var cards: List<NfcCard> by EpoxyModelProperty { emptyList() }

    override fun buildEmptyView() {
    }

    /**
     * Each row's id is the card token, so tokens should be unique; with three cards only index 2
     * hides its divider, and the background is picked from the index and the total count.
     */
    override fun buildContentModels() {
        val cardSize = cards.size
        cards.forEachIndexed { index, card ->
            ChooseNfcCardModel_().id_4(card.token)
                .name(NfcHelper.getShowName(card.alias, card.display_id, card.token))
                .type(card.card_type?:"")
                .sysId(card.sys_id?:"")
                .checkAble(true)
                .checked(card.isChecked)
                .hideDivider(index == cards.size - 1)
                .layoutBg(ViewUtilsK.getOuterBGRes(index, cardSize))
                .checkedChangeListener(object : ChooseNfcCardModel.OnCheckedChangeListener {
                    // Passes the card captured when the model was built; this controller never
                    // writes isChecked itself and leaves that to the callback.
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onCardSelectChanged(card, isChecked)
                    }
                })
                .addTo(this)
        }
    }

    /**
     * Releases the callback before the base cleanup, so listeners on rows built earlier call
     * nothing afterwards.
     */
    override fun onClear() {
        callback = null
        super.onClear()
    }

    interface Callback {
        fun onCardSelectChanged(card: NfcCard, checked: Boolean)
    }
}
