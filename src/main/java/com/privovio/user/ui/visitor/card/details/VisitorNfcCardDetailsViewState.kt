/*
 * Immutable screen state holding the visitor, its card, the update request's progress and an
 * update flag.
 */
package com.privovio.user.ui.visitor.card.details

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.visitor.Visitor

data class VisitorNfcCardDetailsViewState(
    val visitor: Visitor? = null,
    val card: NfcCard? = null,
    val updateVisitorRequest: Async<NfcCard> = Uninitialized,
    val update: Boolean = false,
) : MvRxState {
    /**
     * Builds the first state from the screen arguments, leaving the request Uninitialized and the
     * flag false.
     */
    constructor(args: VisitorNfcCardDetailsArgs) : this(
        visitor = args.visitor,
        card = args.card
    )
}
