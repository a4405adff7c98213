/*
 * Immutable MvRx screen state for one caller directory room, built from CallerDirectoryArgs
 * through the secondary constructor. The three request results are Async values that start as
 * Uninitialized, and showLoading starts as true.
 */
package com.ui.access.ui.device.details.caller.room

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.CallerDirectoryArgs
import com.privovio.data.models.device.CallerGroup
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.Edge
import com.privovio.data.models.device.Extra
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.Vertices

/**
 * The edited name and dial code sit beside org copies, and both start from the same room values,
 * so an edit shows up as a difference between the pair. devices, protects, callGroups and
 * oldVertices are not filled from the args and stay empty until a copy sets them.
 */
data class DirectoryRoomState(
    val nodeId: String,
    val title: String,
    val device: Device? = null,
    val currentRoom: Extra? = null,
    val isCreated: Boolean,
    val isOrgDirectory: Boolean,
    val vertices: List<Vertices> = listOf(),
    val callGroups: List<CallerGroup> = listOf(),
    val oldVertices: List<Vertices> = listOf(),
    val orgVertices: List<Vertices> = listOf(),
    val edges: List<Edge> = listOf(),
    val deviceId: String = "",
    val doorId: String = "",
    val directoryName: String = "",//公寓名称
    val directoryDialCode: String = "",//公寓代码
    val orgDirectoryName: String = "",//公寓名称
    val orgDirectoryDialCode: String = "",//公寓代码
    val currentIndex: Int = 0,
    val supportCallFlow: Boolean = false,
    val nameValidateSuccess: Boolean = false,
    val codeValidateSuccess: Boolean = false,
    val isSupportDirectoryDirect: Boolean = false,
    val devices: List<Device> = listOf(),
    val protects: List<ProtectDeviceInfo> = listOf(),
    val saveRequest: Async<Boolean> = Uninitialized,
    val removeRequest: Async<Any> = Uninitialized,
    val initRequest: Async<Any> = Uninitialized,
    val showLoading: Boolean = true,
    val isEditMode: Boolean = false
) : MvRxState {

    /**
     * vertices drops both callers and directories, while orgVertices drops only callers. For
     * example, args holding one caller, one directory and one other vertex give vertices one item
     * and orgVertices two. A null device or room yields empty ids, names and codes.
     */
    constructor(args: CallerDirectoryArgs) : this(
        nodeId = args.id,
        title = args.title,
        device = args.device,
        currentRoom = args.currentRoom,
        isCreated = args.isCreate,
        isOrgDirectory = args.isOrgDirectory,
        vertices = args.vertices.filter { !it.isCaller && !it.isDirectory },
        orgVertices = args.vertices.filter { !it.isCaller },
        edges = args.edges,
        deviceId = args.device?.uniqueId ?: "",
        doorId = args.device?.locationId ?: "",
        directoryName = args.currentRoom?.name ?: "",
        directoryDialCode = args.currentRoom?.room ?: "",
        orgDirectoryName = args.currentRoom?.name ?: "",
        orgDirectoryDialCode = args.currentRoom?.room ?: ""
    )
}
