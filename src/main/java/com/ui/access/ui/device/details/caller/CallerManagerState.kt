/*
 * Immutable screen state for managing a device's callers, holding the device, graph edges and
 * vertices, candidate device lists, the chosen call method and the status of save and remove
 * requests. Being an MvRx state, it is replaced through copies rather than changed in place, and
 * the secondary constructor builds the first instance from the screen arguments.
 */
package com.ui.access.ui.device.details.caller

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.CallerManageArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.Edge
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.Vertices

/**
 * isDirectory and isSupportChangeMethod have no defaults, so direct construction must pass them;
 * showLoading starts true and both requests start Uninitialized.
 */
data class CallerManagerState(
    val device: Device? = null,
    val edges: List<Edge> = listOf(),
    val isDirectory: Boolean,
    val isSupportChangeMethod: Boolean,
    val callerNodeId: String = "",
    val deviceId: String = "",
    val doorId: String = "",
    val callMethod: CallMethodType = CallMethodType.DIRECTORY,
    val devices: List<Device> = listOf(),
    val protects: List<ProtectDeviceInfo> = listOf(),
    val vertices: List<Vertices> = listOf(),
    val orgVertices: List<Vertices> = listOf(),
    val saveRequest: Async<Any> = Uninitialized,
    val removeRequest: Async<Any> = Uninitialized,
    val updateIndex: Int = 0,
    val showLoading: Boolean = true,
    val isEditMode: Boolean = false,
    val verticesHolder: PageSearchHolder<Vertices> = PageSearchHolder()
) : MvRxState {

    /**
     * A null args.device yields empty deviceId and doorId and isSupportChangeMethod false;
     * callMethod mirrors isDirectory, giving DIRECTORY when true and DIRECT_CALL otherwise.
     */
    constructor(args: CallerManageArgs) : this(
        device = args.device,
        isDirectory = args.isDirectory(),
        isSupportChangeMethod = args.device?.isSupportCallerChangeMode() ?: false,
        callMethod = if (args.isDirectory() ) CallMethodType.DIRECTORY else CallMethodType.DIRECT_CALL,
        deviceId = args.device?.uniqueId ?: "",
        doorId = args.device?.locationId ?: ""
    )
}
