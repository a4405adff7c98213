/*
 * Holds the immutable screen state for choosing NFC cards: the loaded cards, search text, selected
 * ids, paging flags and the async status of the query, update and confirm requests, with the
 * secondary constructor seeding it from navigation args.
 */
package com.privovio.identification.ui.nfcmanager.choose

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcCard

/**
 * Defaults describe an empty, idle screen where no request has started.
 */
data class NfcCardSelectViewState(
    val args: NfcAddArgs? = null,
    val cards: List<NfcCard> = emptyList(),
    val searchKey: String = "",
    val chooseIds: Set<String> = setOf(),
    val canLoadMore: Boolean = false,
    val shouldLoadMoreAuto: Boolean = false,
    val queryRequest: Async<Any> = Uninitialized,
    val updateRequest: Async<List<ICommonUserNfcCard>> = Uninitialized,
    val confirmRequest: Async<List<NfcCard>> = Uninitialized,
    val showLoading: Boolean = false,
    val update: Boolean = false,
    val isAddUser: Boolean = false,
    val newChooseIds: Set<String> = emptySet()
) : MvRxState {
    /**
     * Both selection sets start from args.ids; ids ["a","a","b"] become {"a","b"}.
     */
    constructor(args: NfcAddArgs) : this(
        args = args,
        chooseIds = args.ids.toSet(),
        // Adding a user: not opened from the card inventory and the user has no worker id yet
        isAddUser = !args.isFromCardInventory && args.userInfo?.workerId.isNullOrEmpty(),
        newChooseIds = args.ids.toSet()
    )
}
