/*
 * Holds the NFC card list screen's MvRx state, built from the launch arguments.
 */
package com.privovio.identification.ui.nfcmanager.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.nfc.ICommonUserNfcCard

data class NfcCardListState(
    val args: NfcAddArgs? = null,
    val isAddUser: Boolean = false,
    val unassignRequest: Async<Any> = Uninitialized,
    val cards: List<ICommonUserNfcCard> = emptyList()
) : MvRxState {

    /**
     * Add-user mode holds only when the screen wasn't opened from the card inventory and the
     * worker id is null or empty.
     */
    constructor(args: NfcAddArgs) : this(
        args = args,
        isAddUser = !args.isFromCardInventory && args.userInfo?.workerId.isNullOrEmpty()
    )
}
