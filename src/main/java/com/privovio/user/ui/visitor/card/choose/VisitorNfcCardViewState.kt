/*
 * Screen state for choosing a visitor's NFC cards, holding the visitor, the card-load and
 * visitor-update requests, the card list and UI flags.
 */
package com.privovio.user.ui.visitor.card.choose

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.visitor.Visitor

data class VisitorNfcCardViewState(
    val visitor: Visitor?=null,
    val loadCardsRequest: Async<List<NfcCard>> = Uninitialized,
    val updateVisitorRequest: Async<JsonResult<Visitor>> = Uninitialized,
    val cards: List<ICommonUserNfcCard> = listOf(),
    val is2Finish: Boolean = false,
    val isChanged: Boolean = false,
    val update: Boolean = false,
    val isRefreshing: Boolean = false,
) : MvRxState {
    /**
     * Builds the initial state from the screen arguments; only the visitor is taken, and every
     * other field starts at its default.
     */
    constructor(args: VisitorNfcCardArgs) : this(args.visitor)
}
