/*
 * Holds the immutable state of the screen for choosing NFC cards: the person's names, the selected
 * ids, the device and history lists, the search key, the loaded cards and the Async status of each
 * request. Changes are made by copying the data class, and a secondary constructor seeds it from
 * NfcAddArgs.
 */
package com.privovio.identification.ui.choose

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.nfc.NfcCard

/**
 * Every field has a default, so a call with no arguments gives an empty state with every request
 * Uninitialized and showLoading false.
 */
data class ChooseNfcCardViewState constructor(
        val nfcAddArgs: NfcAddArgs? = null,
        val firstName: String = "",
        val lastName: String = "",
        val deviceId: String = "",
        val chooseIds: Set<String> = emptySet(),
        val devices: List<Device> = emptyList(),
        val toShowDevices: List<Device> = emptyList(),
        val historyList: List<DeviceReadCardHistory> = emptyList(),
        val searchKey: String = "",
        val args: NfcAddArgs = NfcAddArgs(),
        val cards: List<NfcCard> = emptyList(),
        val cardsRequest: Async<JsonResult<List<NfcCard>>> = Uninitialized,
        val searchRequest: Async<Any> = Uninitialized,
        val deviceRequest: Async<Any> = Uninitialized,
        val locationRequest: Async<Any> = Uninitialized,
        val addDeviceRequest: Async<Pair<Device, String>> = Uninitialized,
        val confirmRequest: Async<List<NfcCard>> = Uninitialized,
        val showLoading: Boolean = false,
        val update: Boolean = false): MvRxState {

    /**
     * A null userInfo leaves both names empty, and ids such as [a, a, b] collapse to the set {a,
     * b}.
     */
    constructor(args: NfcAddArgs): this(
            nfcAddArgs = args,
            firstName = args.userInfo?.firstName ?: "",
            lastName = args.userInfo?.lastName ?: "",
            chooseIds = args.ids.toSet()
    )
}
