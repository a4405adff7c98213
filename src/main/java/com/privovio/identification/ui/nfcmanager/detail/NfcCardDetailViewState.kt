/*
 * Immutable MvRx state for an NFC card detail screen. It holds the card, a transfer result, one
 * Async field per request, the loaded log list and display flags. Every request field starts as
 * Uninitialized, and showLoading and update both start true.
 */
package com.privovio.identification.ui.nfcmanager.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcCardArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcLog
import com.privovio.data.models.nfc.NfcTransferResult

data class NfcCardDetailViewState(
    val nfcCard: NfcCard? = null,
    val nfcCardResult: NfcTransferResult? = null,
    val nfcInfoRequest: Async<Boolean> = Uninitialized,
    val userRequest: Async<JsonResult<NfcTransferResult>> = Uninitialized,
    val logDataRequest: Async<JsonResult<List<NfcLog>>> = Uninitialized,
    val userChangeRequest: Async<JsonResult<String>> = Uninitialized,
    val cardUnassignRequest: Async<JsonResult<String>> = Uninitialized,
    val cardDeleteRequest: Async<JsonResult<String>> = Uninitialized,
    val updateAliasRequest: Async<Any> = Uninitialized,
    val nfcLogs: List<NfcLog> = emptyList(),
    val showLoading: Boolean = true,
    val update: Boolean = true,
    val isVisitor: Boolean = false,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized
) : MvRxState {
    /**
     * Builds the initial state from screen arguments by copying only the card, so every other
     * field keeps its default.
     */
    constructor(args: NfcCardArgs) : this(nfcCard = args.nfcCard)
}
