/*
 * Builds the Epoxy list for the NFC card registration result from state. After the base class adds
 * its models, buildContentModels goes on only when state holds a card. It then adds a card-type
 * header, an info section and, for some cards, a manage section with an unassign action. User
 * actions go out through mCallback: the assign button, alias edits and unassign. Set state and
 * newAlias before each rebuild, because every pass reads them.
 */
package com.privovio.identification.ui.nfcmanager.register

import android.content.Context
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R
import com.airbnb.epoxy.EpoxyModel

class NfcCardRegisterResultController(
    val context: Context,
    val serverHolder: ServerHolder,
    val uniFiScopesValidator: UniFiScopesValidator
): AccessMultiStatusController() {

    var state: NfcCardRegisterResultState? = null

    /**
     * The alias the user typed. When it is set and differs from the card's stored alias, the alias
     * field shows it, so the edit survives a rebuild.
     */
    var newAlias: String? = null

    var mCallback: Callback? = null

    override fun buildContentModels() {
        super.buildContentModels()
        state?.nfcCard?.run {
            showCardType(this)
            showCardInfo(this)
            showCardManage(this)
        }
    }

    private fun showCardManage(nfcCard: NfcCard?) {
        // Only an explicit false skips this section. Null args or a null flag still fall through
        // to the assignment check.
        if (state?.args?.nfcCardArgs?.isFromCardInventory == false) return
        // For example, an unassigned card whose userId is "" gets no manage section.
        val needShowCardManage = nfcCard?.isAssigned() == true || nfcCard?.user?.userId?.isNotEmpty() == true
        if (!needShowCardManage) return

        SpaceModel_().id("space card manage").height(16.getDp()).addTo(this)

        TitleDefaultBgModel_()
            .id("manage")
            .title(context.getString(R.string.uum_manage))
            .addTo(this)

        val unassignCard = context.getString(R.string.uum_unassign)
        val color = R.color.blue6
        addModelsAutoBgDivider {
            add(
                InfoManageModel_()
                    .idFromCharSequence("remove")
                    .title(unassignCard)
                    .titleColor(color)
                    .hideDivider(true)
                    .clickListener { _ -> mCallback?.unassignCard(state?.nfcCard) }
            )
        }
    }

    private fun showCardInfo(nfcCard: NfcCard?) {
        SpaceModel_().id("space card info").height(16.getDp()).addTo(this)
        val sets: MutableList<EpoxyModel<*>> = mutableListOf()
        sets += InfoRoundModel_()
            .id("card id")
            .title(context.getString(R.string.uum_card_id))
            .info(nfcCard?.display_id ?: nfcCard?.note ?: "")

        sets += ItemEditV2Model_()
            .id("card name")
            .key(context.getString(R.string.uum_alias))
            .value((if (nfcCard?.alias == newAlias || newAlias == null) NfcHelper.getAlias(nfcCard?.alias, nfcCard?.token) else newAlias) ?: "")
            .hint(context.getString(R.string.uum_edit_enter_alias))
            .showSoftInput(false)
            .userErrorV2(true)
            .rules(listOf(EmptyRule(), MaxLengthRule(100)))
            .onTextChanged { mCallback?.onCardNameEditorChanged(it!!) }

        // Each optional row below appears only when its field is non-null and non-empty. A bare
        // card therefore shows just its ID and alias.
        if (!nfcCard?.nfcUid.isNullOrEmpty()) {
            sets += InfoRoundModel_()
                .id("nfc id")
                .title(context.getString(R.string.uum_nfc_uid))
                .info(nfcCard?.nfcUid)
        }

        val cardFormat = nfcCard?.cardFormat
        if (!cardFormat.isNullOrEmpty()) {
            // The value shown comes from accessService. If that service is null, the row gets null
            // info.
            val cardFormatValue = serverHolder.accessService?.getCardFormatShowValue(cardFormat)

            sets += InfoRoundModel_()
                .id("nfc card format")
                .title(context.getString(R.string.uum_wiegand_card_format))
                .info(cardFormatValue)
                .singleLine(false)
        }

        if (!nfcCard?.facilityCode.isNullOrEmpty()) {
            sets += InfoRoundModel_()
                .id("nfc facility code")
                .title(context.getString(R.string.uum_facility_code))
                .info(nfcCard?.facilityCode)
        }

        if (!nfcCard?.cardNumber.isNullOrEmpty()) {
            sets += InfoRoundModel_()
                .id("nfc card number")
                .title(context.getString(R.string.uum_card_number))
                .info(nfcCard?.cardNumber)
        }
        if (!nfcCard?.rawData.isNullOrEmpty()) {
            sets += InfoRoundModel_()
                .id("nfc raw data")
                .title(context.getString(R.string.uum_raw_data))
                .info(nfcCard?.rawData)
        }
        // The rows are gathered in a list first so they can be added together in one call.
        addModelsAutoBgDivider(sets)
    }

    private fun showCardType(nfcCard: NfcCard) {
        // Card details are hidden while adding a user, and editing depends on the scope validator.
        // The button's argument goes straight to onAssignClick.
        NfcCardTypeModel_()
            .id_4("card type")
            .card(nfcCard)
            .showCardDetail(state?.isAddUser != true)
            .canEdit(uniFiScopesValidator.isUserAssetsServiceAvailable)
            .onButtonClick { mCallback?.onAssignClick(it) }
            .addTo(this)
    }

    interface Callback {
        fun onAssignClick(card: NfcCard?)

        fun onCardNameEditorChanged(name: String)

        fun unassignCard(nfcCard: NfcCard?)
    }
}
