/*
 * Holds the immutable MvRx screen state for managing a device's callers: the device and its edges,
 * the chosen call method beside an org copy, vertex and call-group lists, three async request
 * statuses, and capability flags. The args constructor seeds the starting values, and later states
 * are new copies of this class.
 */
package com.ui.access.ui.device.details.caller.manager

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.access.ui.device.details.caller.manager.v1.CallMethodType
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.CallerManageArgs
import com.privovio.data.models.device.CallerGroup
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.Edge
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.Vertices

/**
 * Every field except title, isDirectory and isSupportChangeMethod has a default, so a new state
 * only needs those three. The request statuses start Uninitialized, showLoading starts true,
 * canEdit starts false, and supportCallFlow starts true.
 */
data class CallerManagerState(
    val title: String,
    val device: Device? = null,
    val edges: List<Edge> = emptyList(),
    val isDirectory: Boolean,
    val isSupportChangeMethod: Boolean,

    val callerNodeId: String = "",
    val deviceId: String = "",
    val doorId: String = "",
    val callMethod: CallMethodType = CallMethodType.DIRECTORY,
    val orgCallMethod: CallMethodType = CallMethodType.DIRECTORY,

    val devices: List<Device> = emptyList(),
    val protects: List<ProtectDeviceInfo> = emptyList(),

    val vertices: List<Vertices> = emptyList(),
    val orgVertices: List<Vertices> = emptyList(),

    val callGroups: List<CallerGroup> = emptyList(),

    val saveRequest: Async<Any> = Uninitialized,
    val phoneNumberRequest: Async<Any> = Uninitialized,
    val removeRequest: Async<Any> = Uninitialized,

    val updateIndex: Int = 0,
    val currentIndex: Int = 0,
    val isDirectoryMethodSupportCallFlow: Boolean = false,
    val isSupportDirectoryDirect: Boolean = false,
    val supportCallFlow: Boolean = true,
    val showLoading: Boolean = true,
    val canEdit: Boolean = false,
    val isAgentSupportKuaCallFlow: Boolean = false,
    val isAccessSupportKuaCallFlow: Boolean = false,

    val verticesHolder: PageSearchHolder<Vertices> = PageSearchHolder()
) : MvRxState {
    /**
     * Both callMethod and orgCallMethod get the same value: true isDirectory gives DIRECTORY,
     * false gives DIRECT_CALL. With a null device, isSupportChangeMethod becomes false and
     * deviceId and doorId become empty strings.
     */
    constructor(args: CallerManageArgs) : this(
        title = args.title,
        device = args.device,
        isDirectory = args.isDirectory,
        isSupportChangeMethod = args.device?.isSupportCallerChangeMode() ?: false,
        callMethod = if (args.isDirectory) CallMethodType.DIRECTORY else CallMethodType.DIRECT_CALL,
        orgCallMethod = if (args.isDirectory) CallMethodType.DIRECTORY else CallMethodType.DIRECT_CALL,
        deviceId = args.device?.uniqueId ?: "",
        doorId = args.device?.locationId ?: "",
        isDirectoryMethodSupportCallFlow = args.isDirectoryMethodSupportCallFlow,
        isSupportDirectoryDirect = args.isSupportDirectoryDirect
    )
}
