/*
 * Builds the Epoxy rows for a visitor's NFC cards: one row per card, then a final "add" row. Taps
 * are forwarded through Callback to the host, and the list itself is never changed here. The
 * caller must set visitor and cards, and nothing is built while visitor is null. Edit rights and
 * the visit status decide whether the delete icons appear and whether the add row is editable.
 */
package com.privovio.user.ui.visitor.card.choose

import android.content.Context
import android.widget.ImageView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.user.R

class VisitorNfcCardController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {
    var callback: Callback? = null

    var visitor: Visitor? = null

    var cards: List<ICommonUserNfcCard> by EpoxyModelProperty { listOf() }

    override fun buildContentModels() {
        // With no visitor, no models are added at all, not even the add row.
        val visitor = visitor ?: return
        // status 4: the visit is out of date
        val isOutOfDate = visitor.status == 4
        val hasEditPermission = uniFiScopesValidator.canEditAccessVisitor()
        // The delete icons and the add row's canEdit both depend on this. A visit with status 4
        // stays read-only even when the user has edit permission.
        val canModify = hasEditPermission && !isOutOfDate

        // The total counts the add row, so the card rows get their outer background as if the add
        // row were the last item. For example, two cards give a total of 3, and the add row takes
        // the final position.
        val total = cards.size + 1
        cards.forEachIndexed { index, card ->
            InfoRoundModel_().apply {
                // The model id comes from the card's token, so cards sharing a display id keep
                // their own rows.
                id(card.nfcToken)
                context.also { context ->
                    deviceRes(null)
                    layoutBg(ViewUtilsK.getOuterBGRes(index, total))
                    deviceRes(NfcHelper.getNfcCardImgRes(card.nfcCardType ?: "", false, card.nfcCardSysId))
                    height(36F)
                    deviceResScaleType(ImageView.ScaleType.CENTER_CROP)
                }
                hideDivider(index == cards.size)
                title(NfcHelper.getShowName(card.nfcAlias, card.nfcDisplayId, card.nfcToken))
                if (canModify) {
                    actionIconRes(R.drawable.icon_item_delete)
                }
                // The listener is attached to every card row, while the delete icon is shown only
                // when canModify is true. The card itself is passed back so the host can match it
                // by token.
                actionListener {
                    callback?.onDeleteCard(card)
                }
                addTo(this@VisitorNfcCardController)
            }

        }

        InfoRoundModel_().apply {
            id("card add")
            deviceRes(R.drawable.icon_add_blue)
            height(20F)
            titleColor(R.color.textActionOnPrimaryBg)
            //add 始终是在所有卡的下面
            val aboveAdd = total != 1
            // With no cards (total == 1), the add row is the only row and uses the default outer
            // background. Otherwise it gets the bottom variant under the card rows.
            layoutBg(if (aboveAdd) ViewUtilsK.getOuterBGRes(bottom = true) else ViewUtilsK.getOuterBGRes())
            hideDivider(true)
            canEdit(canModify)
            titleAlphaEnable(true)
            titleRes(R.string.uum_card)
            info("")
            showArrow(false)
            clickListener {
                callback?.onNfcCardAdd()
            }
            addTo(this@VisitorNfcCardController)
        }
    }

    override fun onClear() {
        // The host reference is dropped before the base class clears, so a cleared controller no
        // longer calls back into the host.
        callback = null
        super.onClear()
    }

    interface Callback {
        fun onNfcCardAdd()
        fun onDeleteCard(card: ICommonUserNfcCard)
    }
}
