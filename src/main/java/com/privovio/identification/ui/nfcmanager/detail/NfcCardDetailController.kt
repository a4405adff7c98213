/*
 * Builds the Epoxy model list for an NFC card detail screen from the view state in the mutable
 * `state` field. It adds, in this order, an optional view-only tip, the card-type header, an info
 * block, a history row and a manage section. Read-only mode is worked out once per build from
 * `UniFiScopesValidator` and passed to the sections that change with it. Clicks do no work here:
 * each is forwarded to `Callback` with the card found in `state` at click time. Callers must set
 * `state` before a model build, because `buildContentModels` emits nothing while it is null.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoManageModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R
import com.privovio.identification.ui.nfcmanager.register.NfcCardTypeModel_

class NfcCardDetailController(
    val context: Context,
    val serverHolder: ServerHolder,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {
    /**
     * Read both during a build and later inside click lambdas, so a click acts on whatever card
     * `state` holds when it happens, not the card the models were built from.
     */
    var state: NfcCardDetailViewState? = null
    /**
     * While this is null, every click is dropped silently through the safe calls.
     */
    var callback: Callback? = null

    private fun showCardType() {
        NfcCardTypeModel_()
            .id_4("nfcCardType")
            .card(state?.nfcCard)
            .showCardDetail(true)
            .canEdit(uniFiScopesValidator.isUserAssetsServiceAvailable)
            .readOnly(uniFiScopesValidator.isAccessAppReadOnly)
            .onButtonClick { card ->
                if (!card.user?.userId.isNullOrEmpty()) {
                    callback?.unassignCard(card)
                } else {
                    callback?.assignCard(card)
                }
            }
            .onUserClicked {
                // Visitor or user routing is decided by the card in `state`, not by the clicked
                // user; a null user id is passed on as "".
                if (state?.nfcCard?.isVisitor() == true) {
                    callback?.goToVisitor(it?.userId ?: "")
                } else {
                    callback?.goToUser(it?.userId ?: "")
                }
            }
            .addTo(this)
    }

    override fun buildContentModels() {
        if (state == null) return

        val isUaKeepAliveVersion = uniFiScopesValidator.isUaKeepAliveVersion
        // Only keep-alive versions can lack local credential management; on any other version it
        // counts as supported.
        val supportLocalUserCredentialManage =
            if (isUaKeepAliveVersion) uniFiScopesValidator.supportLocalUserCredentialManage else true
        val uaReadOnly = uniFiScopesValidator.isAccessAppReadOnly
        // Example: on a keep-alive version without local credential management, the screen is
        // read-only even when the access app itself is not read-only.
        val isReadOnly = uaReadOnly || !supportLocalUserCredentialManage

        // The tip area is only considered when local credential management is supported
        if (supportLocalUserCredentialManage) {
            showTip(isReadOnly)
        }

        // The call order below fixes the on-screen order of the sections.
        showCardType()
        showCardInfo(isReadOnly)
        showHistory()

        showCardManage(isReadOnly)
    }

    private fun showTip(isReadOnly: Boolean) {
        // Together with the caller's check, the tip appears only when the screen is read-only and
        // local credential management is supported, which means the access app itself is
        // read-only.
        if (isReadOnly) {
            UumTipModel_()
                .id("tip")
                .tip(context.getString(R.string.uum_nfc_card_view_only_tip))
                .addTo(this)
            SpaceModel_()
                .id("tip space")
                .height(16.dp)
                .addTo(this)
        }
    }

    private fun showCardInfo(isReadOnly: Boolean) {
        val viewState = state ?: return
        // With no card there is no info section at all, including its leading spacer.
        val card = viewState.nfcCard ?: return
        // info part
        SpaceModel_()
            .id("space card info")
            .height(16.dp)
            .addTo(this)

        // Rows are collected first and handed over in one call to `addModelsAutoBgDivider`, so the
        // helper sees only the rows actually present.
        val models = mutableListOf<EpoxyModel<*>>()
        val cardIdModel = InfoRoundModel_()
            .id("card id")
            .title(context.getString(R.string.uum_card_id))
            .info(card.display_id)
        models.add(cardIdModel)

        val canEdit = uniFiScopesValidator.isUserAssetsServiceAvailable
        val aliasModel = InfoRoundModel_()
            .id("alias name")
            .info(NfcHelper.getAlias(card.alias, card.token))
            .showArrow(!isReadOnly && canEdit)
            .canEdit(!isReadOnly && canEdit)
            .title(context.getString(R.string.uum_alias))
            .clickListener { _ ->
                callback?.updateCardName(state?.nfcCard)
            }
        models.add(aliasModel)

        val nfcUid = card.nfcUid
        // Each optional row is added only when its value is neither null nor empty.
        if (!nfcUid.isNullOrEmpty()) {
            models.add(
                InfoRoundModel_()
                    .id("nfc id")
                    .title(context.getString(R.string.uum_nfc_uid))
                    .info(nfcUid)
            )
        }
        val cardFormat = card.cardFormat
        if (!cardFormat.isNullOrEmpty()) {
            // If no access service is available, the row is still added, with null info.
            val cardValue = serverHolder.getAccessService()?.getCardFormatShowValue(cardFormat)
            models.add(
                InfoRoundModel_()
                    .id("nfc card format")
                    .title(context.getString(R.string.uum_wiegand_card_format))
                    .info(cardValue)
                    .singleLine(false)
            )
        }

        val facilityCode = card.facilityCode
        if (!facilityCode.isNullOrEmpty()) {
            models.add(
                InfoRoundModel_()
                    .id("nfc facility code")
                    .title(context.getString(R.string.uum_facility_code))
                    .info(facilityCode)
            )
        }

        val cardNumber = card.cardNumber
        if (!cardNumber.isNullOrEmpty()) {
            models.add(
                InfoRoundModel_()
                    .id("nfc card number")
                    .title(context.getString(R.string.uum_card_number))
                    .info(cardNumber)
            )
        }

        val rawData = card.rawData
        if (!rawData.isNullOrEmpty()) {
            models.add(
                InfoRoundModel_()
                    .id("nfc raw data")
                    .title(context.getString(R.string.uum_raw_data))
                    .info(rawData)
            )
        }

        val lastActivity = card.last_activity
        // Zero shows "-"; any other value is multiplied by 1000 before formatting, so 1700 becomes
        // 1700000.
        val lastSeen = if (lastActivity == 0L) "-" else
            TimeZoneHelper.getLastSeenTimeStringByNow(context, lastActivity * 1000L)
        models.add(
            InfoRoundModel_()
                .id("last activity id")
                .title(context.getString(R.string.uum_last_activity))
                .info(lastSeen)
        )

        addModelsAutoBgDivider(models)
    }

    private fun showCardManage(isReadOnly: Boolean) {
        // In read-only mode the whole section is skipped, spacer and title included.
        if (isReadOnly) return
        SpaceModel_()
            .id("space card manage")
            .height(16.dp)
            .addTo(this)

        val manageModel = TitleDefaultBgModel_()
            .id("manage")
            .title(context.getString(R.string.uum_manage))
        add(manageModel)

        // With no card this defaults to false, so the row reads as remove and its click deletes.
        val isAssigned = state?.nfcCard?.isAssigned() ?: false
        val title = context.getString(if (isAssigned) R.string.uum_unassign else R.string.uum_remove)
        // An assigned card shows "unassign" in blue; otherwise "remove" is shown in red.
        val titleColor = if (isAssigned) R.color.blue6 else R.color.red6
        addModelsAutoBgDivider {
            val removeModel = InfoManageModel_()
                .apply {
                    this.id("remove")
                    this.title(title)
                    this.titleColor(titleColor)
                    // The row is drawn at half alpha when the user-assets service is unavailable.
                    this.halfAlpha(!uniFiScopesValidator.isUserAssetsServiceAvailable)
                    this.hideDivider(true)
                    // `isAssigned` is fixed when the model is built, while the card passed on is
                    // read from `state` at click time.
                    this.clickListener { _ ->
                        if (isAssigned) {
                            callback?.unassignCard(state?.nfcCard)
                        } else {
                            callback?.deleteCard(state?.nfcCard)
                        }
                    }
                }
            add(removeModel)
        }
    }

    private fun showHistory() {
        // History is shown even when `state` holds no card, and then the click passes null.
        SpaceModel_()
            .id("space history")
            .height(16.dp)
            .addTo(this)

        addModelsAutoBgDivider {
            // Unlike the alias row, the history arrow depends only on the user-assets service, not
            // on read-only mode.
            val canEdit = uniFiScopesValidator.isUserAssetsServiceAvailable
            add(
                InfoRoundModel_()
                    .id("history")
                    .showArrow(canEdit)
                    .canEdit(canEdit)
                    .title(context.getString(R.string.uum_history))
                    .clickListener { _ ->
                        callback?.goToHistoryList(state?.nfcCard)
                    }
            )
        }
    }

    /**
     * Every card parameter is nullable because each value is read from `state` at click time, and
     * that card may be null.
     */
    interface Callback {
        fun goToUser(userId: String)
        fun goToVisitor(visitorId: String)
        fun goToHistoryList(nfcCard: NfcCard?)
        fun updateCardName(nfcCard: NfcCard?)
        fun deleteCard(nfcCard: NfcCard?)
        fun unassignCard(nfcCard: NfcCard?)
        fun assignCard(nfcCard: NfcCard?)
    }
}
