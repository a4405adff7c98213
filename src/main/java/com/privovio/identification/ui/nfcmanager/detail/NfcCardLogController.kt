/*
 * Builds the Epoxy models for an NFC card's event log from the NfcCardDetailViewState assigned to
 * state. buildContentModels shows a skeleton while logs first load. After that it shows one row
 * per non-deleted log and then a count footer. buildEmptyView adds a retry placeholder. Taps go to
 * the Callback, and nothing reacts to them while callback is null.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Incomplete
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.EmptyWithTipModel_
import com.privovio.basebusiness.ui.model.TitleNoPaddingModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.nfc.NfcLog
import com.privovio.data.models.nfc.NfcLogOperate
import com.privovio.identification.R

class NfcCardLogController(val context: Context, val uniFiScopesValidator: UniFiScopesValidator) :
    AccessMultiStatusController() {
    interface Callback {
        fun goToUser(userId: String)
        fun goToVisitor(visitorId: String)
        fun onRetry()
    }

    var state: NfcCardDetailViewState? = null
    override fun buildContentModels() {
        showHistory()
    }

    var callback: Callback? = null
    /**
     * Set once logs have been shown, so later reloads render the current list instead of the
     * skeleton.
     */
    private var hasShowLog = false
    override fun buildEmptyView() {
        val emptyModel = EmptyWithTipModel_().apply {
            id(2)
            // Tapping the placeholder asks the callback to retry loading.
            clickListener { _ ->
                callback?.onRetry()
            }
            emptyRes(R.drawable.uum_empty_nfc_log)
            emptyTip(context.getString(R.string.uum_no_event_content))
            emptyDesc(context.getString(R.string.uum_no_event))
            spanSizeOverride { _, _, _ ->
                totalSpanSize
            }
        }
        add(emptyModel)
    }

    private fun showHistory() {
        val state = state ?: return
        // Show a skeleton only until the log list has been displayed once
        if (state.logDataRequest is Incomplete && !hasShowLog) {
            add(NfcLogItemSkeletonModel_().apply {
                id("skeleton")
            })
            return
        }
        hasShowLog = true
        val operateData = state.nfcLogs.filter {
            it.operate != NfcLogOperate.DELETE
        }
        // When there are no logs, or all of them are DELETE entries, no rows and no footer are
        // added.
        if (operateData.isEmpty()) {
            return
        }
        val models = operateData.asSequence().withIndex().map { indexed ->
            val nfcLog: NfcLog = indexed.value
            NfcLogItemModel_().apply {
                // Adding the index keeps ids distinct even when two logs share a creation time.
                id("${indexed.index}-${nfcLog.createTime}")
                nfcLog(nfcLog)
                showDivider(true)
                // The count includes the footer appended below, so with three logs each row is
                // placed within a group of four.
                layoutBg(ViewUtilsK.getOuterBGRes(indexed.index, operateData.size + 1))
                onUserClick { _ ->
                    val userId = nfcLog.userId.takeIf {
                        !it.isNullOrEmpty()
                    } ?: nfcLog.operatorUserId
                    if (nfcLog.userType == "visitor") {
                        callback?.goToVisitor(userId ?: "")
                    } else {
                        callback?.goToUser(userId ?: "")
                    }
                }
                onCardClick { _ ->
                }
            }
        }.toMutableList<EpoxyModel<*>>()
        val titleModel = TitleNoPaddingModel_().apply {
            id("bottom desc")
            layoutBg(R.drawable.bg_round_bottom_item)
            // The pluralised count of the filtered logs is inserted into the format string.
            title(
                context.getString(
                    R.string.uum_touch_pass_log_count_format,
                    context.getString(R.string.uum_touch_pass_log_count).choiceFormat(operateData.size)
                )
            )
            paddingBottom(16.dp)
            paddingTop(16.dp)
        }
        models.add(titleModel)
        addModelsAutoBgDivider(models)
    }
}
