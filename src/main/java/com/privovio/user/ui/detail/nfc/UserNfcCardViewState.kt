package com.privovio.user.ui.detail.nfc

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcTransferResult

/**
 * MvRx state where only nfcToken is required; no transfer result or request has started until one
 * is set.
 */
data class UserNfcCardViewState(
    val nfcToken: String,
    val nfcResult: NfcTransferResult? = null,
    val unassignRequest: Async<List<NfcCard>> = Uninitialized,
    val infoRequest: Async<Any> = Uninitialized
) : MvRxState {

    // Initial state built from the NFC token passed as screen arguments
    constructor(args: String) : this(nfcToken = args)
}
