package com.privovio.identification.ui.nfcmanager.register

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ChooseSingleUserArgs
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.ui.nfcmanager.NfcRegisterResult

/**
 * Screen state after an NFC card registration. Each Async field tracks one request, and its
 * Loading value blocks a repeat of that request.
 */
data class NfcCardRegisterResultState(
    val args: NfcRegisterResult? = null,
    val nfcCard: NfcCard? = null,
    val isAddUser: Boolean = false,
    val assignToUser: ChooseSingleUserArgs? = null,
    val showLoading: Boolean = false,
    val updateAliasRequest: Async<Any> = Uninitialized,
    val assignedUserRequest: Async<Any> = Uninitialized,
    val unassignCardRequest: Async<Any> = Uninitialized,
) : MvRxState {
    // A user still has to be added when the card is not taken from the inventory and no worker is known yet
    constructor(args: NfcRegisterResult) : this(
        args,
        args.nfcCard,
        args.nfcCardArgs?.let {
            // When nfcCardArgs is null the comparison is false, so isAddUser stays false.
            !it.isFromCardInventory && it.userInfo?.workerId.isNullOrEmpty()
        } == true
    )
}
