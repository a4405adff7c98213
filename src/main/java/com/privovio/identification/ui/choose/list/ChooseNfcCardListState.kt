/*
 * Holds the MvRx state for choosing an NFC card: the add arguments, the loaded cards, and separate
 * Async slots for unassign, alias update and update requests, each starting Uninitialized.
 */
package com.privovio.identification.ui.choose.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.nfc.UserNfcCard

data class ChooseNfcCardListState(
        val arg: NfcAddArgs,
        val isAddUser: Boolean = false,
        val unassignRequest: Async<Any> = Uninitialized,
        val updateAliasRequest: Async<Any> = Uninitialized,
        val updateRequest: Async<Any> = Uninitialized,
        val cards: List<UserNfcCard> = emptyList(),
) : MvRxState {
    /**
     * Taking only the args lets MvRx build the initial state from fragment arguments, with every
     * other field at its default.
     */
    constructor(args: NfcAddArgs) : this(arg = args)
}
