/*
 * Holds the MvRx screen state for registering an NFC card: user names, selected ids, device lists,
 * card-read history and the Async results of the device, location and add-device requests. The
 * secondary constructor seeds names and selected ids from navigation arguments, using empty names
 * when user info is null.
 */
package com.privovio.identification.ui.nfcmanager.register

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.DeviceReadCardHistory

/**
 * Private fields cannot be read outside this class. addDeviceRequest pairs the added device with
 * an optional string.
 */
data class NfcCardRegisterState(
    private val firstName: String = "",
    private val lastName: String = "",
    val deviceId: String = "",
    private val chooseIds: Set<String> = emptySet(),
    private val devices: List<AccessDevice> = listOf(),
    val toShowDevices: List<AccessDevice> = listOf(),
    private val historyList: List<DeviceReadCardHistory> = listOf(),
    val args: NfcAddArgs = NfcAddArgs(),
    val deviceRequest: Async<Any> = Uninitialized,
    val locationRequest: Async<Any> = Uninitialized,
    val addDeviceRequest: Async<Pair<AccessDevice, String?>> = Uninitialized,
    val showLoading: Boolean = false,
    private val update: Boolean = false
) : MvRxState {

    /** Initial state built from the navigation arguments. */
    constructor(args: NfcAddArgs) : this(
        firstName = args.userInfo?.firstName ?: "",
        lastName = args.userInfo?.lastName ?: "",
        chooseIds = args.ids.toSet(),
        args = args
    )
}
