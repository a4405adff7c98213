/*
 * Immutable MvRx screen state for pairing readers, cameras and chimes with a door, holding the
 * selections, the candidate device lists and the progress of three requests; the secondary
 * constructor builds the first state from the screen arguments.
 */
package com.ui.access.ui.pair

import android.util.ArrayMap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.baseservice.access.PairedDeviceArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo

/**
 * The three Async request fields start as Uninitialized, and showLoading and update both start
 * true.
 */
data class PairedDeviceViewState(
    val doorId: String,
    val entDevice: Device?,
    val selectedReaderIds: List<String> = emptyList(),
    val selectedCameraIds: List<String> = emptyList(),
    val selectedChimeIds: List<String> = emptyList(),
    val confirmedReaderIds: List<String> = emptyList(),
    val portReaderMap: ArrayMap<String, Device> = ArrayMap(),
    val protectCameras: List<ProtectDeviceInfo> = emptyList(),
    val protectChimes: List<ProtectDeviceInfo> = emptyList(),
    val entReadersRequest: Async<Any> = Uninitialized,
    val protectDeviceRequest: Async<Any> = Uninitialized,
    val confirmRequest: Async<Any> = Uninitialized,
    val showLoading: Boolean = true,
    val update: Boolean = true,
) : MvRxState {

    /**
     * Seeds the selections and the confirmed readers from the arguments. Camera and chime
     * selections come from MAC lists, while every other field keeps its default.
     */
    constructor(args: PairedDeviceArgs) : this(
        doorId = args.doorId,
        entDevice = args.entDevice,
        selectedReaderIds = args.selectedPairedData.readerIds,
        selectedCameraIds = args.selectedPairedData.cameraMacs,
        selectedChimeIds = args.selectedPairedData.chimeMacs,
        confirmedReaderIds = args.entConfirmedReaderIds,
    )

}
