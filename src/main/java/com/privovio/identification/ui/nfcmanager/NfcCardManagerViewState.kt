/*
 * Holds the immutable MvRx screen state for managing NFC cards: the user's names, selected ids,
 * device and card lists, search text, and one Async field per request. The secondary constructor
 * builds the starting state from NfcAddArgs.
 */
package com.privovio.identification.ui.nfcmanager

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.nfc.NfcCard

/**
 * Every field is a val with a default, so a state with no arguments is empty, and each Async
 * request field stays Uninitialized until that request starts. Changes come through the data class
 * copy().
 */
data class NfcCardManagerViewState(
    val args: NfcAddArgs? = null,
    val firstName: String = "",
    val lastName: String = "",
    val deviceId: String = "",
    val chooseIds: Set<String> = setOf(),
    val devices: List<Device> = emptyList(),
    val toShowDevices: List<Device> = emptyList(),
    val historyList: List<DeviceReadCardHistory> = emptyList(),
    val isAddUser: Boolean = false,
    val fakeCardInventoryIn: Boolean = false,
    val searchKey: String = "",

    val hasUnboundCards: Boolean = false,
    val allowThirdPartyNfcCards: Boolean = false,

    val accessSettingModel: AccessSettingModel? = null,

    val cards: List<NfcCard> = emptyList(),
    val cardsRequest: Async<JsonResult<List<NfcCard>>> = Uninitialized,
    val unboundCardsRequest: Async<JsonResult<List<NfcCard>>> = Uninitialized,
    val deviceRequest: Async<Any> = Uninitialized,
    val locationRequest: Async<Any> = Uninitialized,
    val addDeviceRequest: Async<Pair<Device, String>> = Uninitialized,
    val registerNfcCardRequest: Async<NfcCard?> = Uninitialized,
    val scanRegisterClickedRequest: Async<Any> = Uninitialized,
    val updateSettingRequest: Async<Any> = Uninitialized,
    val updateDevicesRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized,
    val canLoadMore: Boolean = false,
    val showLoading: Boolean = false,
    val update: Boolean = false
) : MvRxState {
    /**
     * chooseIds turns args.ids into a set, dropping duplicates. Names fall back to "" when
     * userInfo is null. isAddUser is true only when the screen is not opened from the card
     * inventory and workerId is null or empty. With isFromCardInventory true it is always false.
     */
    constructor(args: NfcAddArgs) : this(
        args = args,
        firstName = args.userInfo?.firstName ?: "",
        lastName = args.userInfo?.lastName ?: "",
        chooseIds = args.ids.toSet(),
        isAddUser = !args.isFromCardInventory && args.userInfo?.workerId.isNullOrEmpty()
    )
}
