/*
 * Drives a screen that edits one directory room of an access device: its name, its dial code and
 * the users, devices, chimes, third-party viewers, phone numbers and SIP entries that receive its
 * calls. On start it loads one of two things. If the controller supports call flow, it loads
 * ordered call groups; otherwise it loads the flat receiver vertices linked below the room's node.
 * Each user action rebuilds a receiver payload and sends it through AccessRepository. For an
 * existing room (isCreated false), most edits are saved at once and call-group saves reload the
 * data; while a room is being created, edits only change state until onConfirmClicked sends
 * everything. saveRequest carries true after creating or removing a room and false otherwise.
 */
package com.ui.access.ui.device.details.caller.room

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.toCallGroup
import com.ui.access.ui.device.details.caller.toReceivers
import com.ui.access.ui.device.details.caller.toReceiversList
import com.ui.access.ui.device.details.caller.toRooms
import com.ui.access.ui.device.details.caller.userToVertices
import com.ui.access.ui.device.details.caller.deviceToVertices
import com.ui.access.ui.device.details.caller.chimesToVertices
import com.ui.access.ui.device.details.caller.thirdPartyViewerToVertices
import com.ui.access.ui.device.details.caller.phoneNumberToVertices
import com.ui.access.ui.device.details.caller.sipToVertices
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CallerScheduleEditResult
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerGroup
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.DeviceCallerV2
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.Receivers
import com.privovio.data.models.device.Room
import com.privovio.data.models.device.Vertices
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

/**
 * State is immutable and replaced through setState, and reads go through withState. Each lambda
 * below therefore works on one snapshot, and a value written by setState inside it is not seen by
 * later reads of that same snapshot.
 */
class DirectoryRoomViewModel(
    state: DirectoryRoomState,
    private val accessRepository: AccessRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context
) :
    MvRxViewModel<DirectoryRoomState>(state) {

    /**
     * Loading starts on construction. The initial state must already hold deviceId, nodeId,
     * currentRoom and isCreated, and, for the non-call-flow path, edges and vertices.
     */
    init {
        logStateChanges()
        initDefaultData()
    }

    /**
     * Chooses, when creating a room, between the DeviceCallerV2 endpoint and the older
     * updateCaller flow.
     */
    private fun isSupportV2(): Boolean {
        return uniFiScopesValidator.isSupportAddCallerApiV2()
    }

    /**
     * When true, payloads send receivers as receiverGroups and leave the flat receivers field
     * null; the check reuses the TouchPass search scope.
     */
    private fun isSupportReceiversGroup(): Boolean {
        return uniFiScopesValidator.isSupportTouchPassSearch()
    }

    /**
     * Records the call-flow and direct-directory flags, then runs exactly one of two loads and
     * stores its progress in initRequest. It is re-run after every call-group save and after a
     * schedule edit, so repeated calls refetch and overwrite callGroups or vertices.
     */
    private fun initDefaultData() {
        withState { state ->
            val supportCallFlow = uniFiScopesValidator.supportCallflow
            // Both observables are only assembled here; nothing in this method subscribes to them
            // except the zip in the non-call-flow branch.
            val devices = accessRepository.fetchProtectDevices(
               RxCacheStrategy.CacheAndRemoteDistinctStrategy, true
            ).doOnIO()
            val allDevice = accessRepository.getAllDevice().doOnIO()
            // Direct directory mode needs both the device capability and the TouchPass search
            // scope; a null device gives false.
            setState {
                copy(
                    supportCallFlow = supportCallFlow,
                    isSupportDirectoryDirect = state.device?.isSupportDirectoryDirect() == true
                        && uniFiScopesValidator.isSupportTouchPassSearch()
                )
            }
            // Typed as Observable<*> so the two branches, which emit different item types, can
            // share one execute call.
            val request: Observable<*> = if (supportCallFlow) {
                (if (state.isCreated) {
                    // While creating, no request is made: an empty list is emitted, which clears
                    // callGroups and hides the loader.
                    Observable.just(emptyList<CallerGroup>())
                } else {
                    // A room with no currentRoom is queried with an empty room id.
                    accessRepository
                        .getCallerGroupRoomByReceivers(state.deviceId, state.currentRoom?.roomId ?: "")
                        .doOnIO()
                }).doOnNext {
                    setState { copy(callGroups = it ?: emptyList(), showLoading = false) }
                }
            } else {
                // Zip waits for one item from each source, then fills the picker data and the
                // receiver list in a single setState.
                Observable.zip(
                    devices,
                    allDevice
                ) { protects, devices ->
                    val cameras: List<ProtectDeviceInfo> =
                        (protects.data?.cameras ?: emptyList()) + (protects.data?.chimes ?: emptyList())
                    // Receivers are the vertices reached by edges whose uplink is this room's
                    // node. Example: edges room→A and other→B keep only A's vertex; a downlink id
                    // matching several vertices adds all of them.
                    val receivers = state.edges
                        .filter { it.uplinkId == state.nodeId }
                        .flatMap { edge ->
                            state.vertices.filter { it.nodeId == edge.downKLinkId }
                        }

                    // `oldVertices` is the baseline that `isEditMode` is compared against, so both
                    // are set to the same list.
                    setState {
                        copy(
                            vertices = receivers,
                            oldVertices = receivers,
                            devices = devices,
                            protects = cameras,
                            showLoading = false
                        )
                    }
                }
            }

            // execute stores the Loading, Success or Fail state of whichever request was chosen.
            request.execute { copy(initRequest = it) }
        }
    }

    /**
     * Drops every vertex with the given nodeId and marks the screen edited. An existing room is
     * saved right away with the new list, which is passed explicitly because the snapshot still
     * holds the old vertices.
     */
    fun removeCaller(vertices: Vertices) {
        withState {
            val newReceivers = it.vertices.filter { it.nodeId != vertices.nodeId }
            setState {
                copy(vertices = newReceivers, isEditMode = true)
            }

            if (!it.isCreated) {
                onConfirmClicked(newReceivers)
            }
        }
    }

    /**
     * Applies a picker result. With call flow it replaces the group at currentIndex; otherwise it
     * rebuilds the flat vertex list.
     */
    fun updateReceivers(bundle: CallerSelectBundle) {
        withState {
            if (it.supportCallFlow) {
                if (!it.isCreated) {
                    // Existing room: the whole ordered group list is rebuilt and sent, then
                    // everything is reloaded.
                    val groups = mutableListOf<Receivers>()
                    if (it.callGroups.isNotEmpty()) {
                        // The edited group's timeout is carried over to its replacement.
                        val group = it.callGroups[it.currentIndex]
                        // Other groups keep their order and the replacement is put back at
                        // currentIndex. Example: [g0, g1, g2] with currentIndex 1 becomes [g0,
                        // g2], then [g0, new, g2].
                        it.callGroups.forEachIndexed { index, receiversV2 ->
                            if (index != it.currentIndex) {
                                groups.add(receiversV2.toReceivers())
                            }
                        }
                        // An empty selection removes the group instead of replacing it.
                        if (!bundle.isEmpty()) {
                            groups.add(it.currentIndex, bundle.toReceivers(group.timeout))
                        }
                    } else {
                        // With no stored groups the selection becomes the first group, so
                        // currentIndex must be 0 here.
                        groups.add(it.currentIndex, bundle.toReceivers())
                    }
                    // The last group is always sent without a timeout.
                    if (groups.isNotEmpty()) {
                        groups[groups.lastIndex] = groups.last().copy(timeout = null)
                    }

                    // An empty selection also names the tier to delete. Tiers are counted from 1,
                    // so currentIndex 0 deletes tier 1.
                    val receivers = if (!bundle.isEmpty()) {
                        DeviceCaller(receiverGroups = groups)
                    } else {
                        DeviceCaller(receiverGroups = groups, deleteGroupTiers = listOf(it.currentIndex + 1))
                    }

                    accessRepository.updateRoomReceivers(it.currentRoom?.roomId, it.deviceId, receivers)
                        .doOnIO()
                        .doOnNext {
                            // A successful save reloads callGroups from the server.
                            initDefaultData()
                        }
                        .map { false }
                        .execute { copy(saveRequest = it) }
                } else {
                    // While creating, groups change only in state; onConfirmClicked later sends
                    // them through toReceiversList.
                    val groups = mutableListOf<CallerGroup>()
                    it.callGroups.forEachIndexed { index, callerGroup ->
                        if (index != it.currentIndex) {
                            groups.add(callerGroup)
                        }
                    }
                    if (!bundle.isEmpty()) {
                        groups.add(it.currentIndex, bundle.toCallGroup())
                    }
                    setState {
                        copy(callGroups = groups)
                    }
                }
            } else {
                // Without call flow, each picked category is converted to vertices separately.
                val users = bundle.users.userToVertices()
                val devices = bundle.devices.deviceToVertices()
                val chimes = bundle.chimes.chimesToVertices()
                val tps = bundle.thirdPartyViewers.thirdPartyViewerToVertices()
                val phoneNumbers = bundle.phoneNumbers.phoneNumberToVertices()
                val sips = bundle.sips.sipToVertices()

                // Existing vertices survive only if the bundle lists their extra id in otherIds.
                // Phone numbers and SIP entries are dropped here and taken only from the bundle's
                // own lists.
                val otherVertices = it.vertices
                    .filter { bundle.otherIds.contains(it.extra?.id) }
                    .filter { !it.isPhoneNumber && !it.isSip }
                // The room's own vertex, matched by nodeId, is always kept.
                val directoryVertices = it.vertices.filter { vertex -> it.nodeId == vertex.nodeId }

                // Resulting order: retained vertices, the room vertex, then new users, devices,
                // chimes, third-party viewers, phone numbers and SIP entries.
                val vertices = (otherVertices + directoryVertices) + users + devices + chimes + tps + phoneNumbers + sips

                setState {
                    // Edit mode compares sorted id lists with the loaded baseline, so order is
                    // ignored but duplicates count. For example, [a, b] against [b, a] is
                    // unchanged, while [a] against [a, a] is changed.
                    copy(
                        vertices = vertices,
                        isEditMode = it.oldVertices.map { it.id }.sortedBy { it } != vertices.map { it.id }.sortedBy { it }
                    )
                }

                // Existing rooms are saved as soon as the receivers change
                if (!it.isCreated) {
                    // The list is passed explicitly because the snapshot's vertices are still the
                    // old ones.
                    onConfirmClicked(vertices)
                }
            }
        }
    }

    /**
     * Sends the receivers. A list passed in takes priority over state, because removeCaller and
     * updateReceivers call this right after setState, before the snapshot reflects the change. The
     * saveRequest value is isCreated.
     */
    fun onConfirmClicked(vertices: List<Vertices>? = null) {
        withState {
            // Ignores repeated taps while a save is in flight.
            if (it.saveRequest is Loading) return@withState
            // A new room needs a valid name, and also a valid dial code unless direct directory
            // mode is on.
            if (it.isCreated && ((!it.isSupportDirectoryDirect && !it.codeValidateSuccess) || !it.nameValidateSuccess)) return@withState

            val loopVertices = vertices ?: it.vertices

            // Receivers are split by vertex type, and each type reads a different extra field. A
            // missing field becomes an empty string rather than being dropped.
            val userIds = loopVertices
                .filter { vertices -> vertices.isAdmin }
                .map { vertices -> vertices.extra?.id ?: "" }
            val chimeIds = loopVertices
                .filter { vertices -> vertices.isChime }
                .map { vertices -> vertices.extra?.deviceId ?: "" }
            val tpIds = loopVertices
                .filter { vertices -> vertices.isThirdPartyViewer }
                .map { vertices -> vertices.extra?.deviceId ?: "" }
            val deviceIds = loopVertices
                .filter { vertices -> vertices.isViewer }
                .map { vertices -> vertices.extra?.deviceId ?: "" }
            val phoneNumbers = loopVertices
                .filter { vertices -> vertices.isPhoneNumber }
                .map { vertices -> vertices.extra?.uniqueId ?: "" }
            val sips = loopVertices
                .filter { vertices -> vertices.isSip }
                .map { vertices -> vertices.extra?.uniqueId ?: "" }

            val receivers = Receivers(
                admins = userIds,
                chimes = chimeIds,
                viewers = deviceIds,
                phoneNumbers = phoneNumbers,
                sips = sips,
                thirdPartyViewers = tpIds
            )

            (if (it.isCreated) {
                // The full room list is sent: every room built from orgVertices plus the new one,
                // which has no id.
                val rooms = (it.orgVertices.toRooms() + Room(
                    name = it.directoryName,
                    room = it.directoryDialCode
                ))
                // Legacy creation saves the device caller with the new room first, then attaches
                // receivers.
                if (!isSupportV2()) {
                    DeviceCaller(disableDirectory = false, receivers = receivers, rooms = rooms)
                        .run {
                            // Only the admin, chime and viewer lists decide whether the receiver
                            // step runs.
                            if (userIds.isEmpty() && chimeIds.isEmpty() && deviceIds.isEmpty()) {
                                accessRepository.updateCaller(it.deviceId, this)
                            } else {
                                // The result of updateCaller is ignored; the new room's id is
                                // found by refetching the topology and comparing directory
                                // vertices.
                                accessRepository.updateCaller(it.deviceId, this).flatMap { _ ->
                                    accessRepository.getCallerTopologyByDevice(it.deviceId)
                                        .doOnIO()
                                        .flatMap { result ->
                                            val directoryVertices = it.orgVertices.filter { it.isDirectory }
                                            val newDirectoryVertices =
                                                result.data?.vertices?.filter { it.isDirectory } ?: emptyList()

                                            // The created room is the directory that did not exist before
                                            val roomId =
                                                newDirectoryVertices
                                                    .find { newDirectoryVertice ->
                                                        directoryVertices.none { directoryVertice ->
                                                            directoryVertice.extra?.roomId == newDirectoryVertice.extra?.roomId
                                                        }
                                                    }
                                                    ?.extra
                                                    ?.roomId

                                            // If no new directory is found, roomId is null and
                                            // updateRoomReceivers falls back to currentRoom's id.
                                            updateRoomReceivers(it, receivers, roomId)
                                        }
                                }
                            }
                        }
                } else {
                    (if (it.isOrgDirectory) {
                        // An organisation directory needs no preparation step, so an empty string
                        // item lets flatMap continue.
                        Observable.just("")
                    } else {
                        // Otherwise the device caller is first reset to an enabled directory with
                        // empty receivers and no rooms.
                        accessRepository.updateCaller(
                            it.deviceId,
                            DeviceCaller(
                                disableDirectory = false,
                                receivers = Receivers(),
                                rooms = emptyList()
                            )
                        )
                    }).flatMap { _ ->
                        DeviceCallerV2(
                            name = it.directoryName,
                            room = it.directoryDialCode,
                            receivers = if (!isSupportReceiversGroup()) receivers else null,
                            numberCheck = it.directoryDialCode.isNotEmpty(),
                            receiverGroups = if (!isSupportReceiversGroup()) {
                                null
                            } else {
                                if (it.supportCallFlow) {
                                    it.callGroups.toReceiversList()
                                } else {
                                    listOf(receivers)
                                }
                            }
                        ).run {
                            // The V2 payload carries name, dial code and receivers in one call;
                            // numberCheck is on only when a dial code was entered.
                            accessRepository.updateCallerRoomsReceivers(it.deviceId, this)
                        }
                    }
                }
            } else {
                // An existing room goes through the shared helper, which uses the current room id.
                updateRoomReceivers(it, receivers)
            })
                .doOnIO()
                .map { _ -> it.isCreated }
                .execute {
                    copy(saveRequest = it)
                }
        }
    }

    /**
     * Deletes this room by resending the room list without it, meaning every orgVertices entry
     * whose nodeId differs from this room's. Direct mode uses updateCallerReceivers and leaves
     * disableDirectory unset; otherwise updateCaller sends it as false. The save result is true.
     */
    fun removeDirectory() {
        withState {
            val isSupport = it.isSupportDirectoryDirect
            val newRoom = it.orgVertices
                .filter { vertex -> vertex.nodeId != it.nodeId }
                .toRooms()

            val deviceCaller = if (isSupport) {
                DeviceCaller(rooms = newRoom)
            } else {
                DeviceCaller(disableDirectory = false, rooms = newRoom)
            }
            (if (it.isSupportDirectoryDirect) {
                accessRepository.updateCallerReceivers(it.deviceId, deviceCaller)
            } else {
                accessRepository.updateCaller(it.deviceId, deviceCaller)
            })
                .doOnIO()
                .map { true }
                .execute {
                    copy(saveRequest = it)
                }
        }
    }

    /**
     * Builds and sends the payload for an existing or just-created room. In direct mode the room
     * is described by its name and dial code with disableDirectory true. Otherwise the whole room
     * list is rebuilt with this room's entry replaced. Receivers go either flat or as
     * receiverGroups, never both.
     */
    private fun updateRoomReceivers(
        state: DirectoryRoomState,
        receivers: Receivers,
        roomId: String? = null
    ): Observable<JsonResult<Any>> =
        (if (state.isSupportDirectoryDirect) {
            DeviceCaller(
                disableDirectory = true,
                receivers = if (!isSupportReceiversGroup()) receivers else null,
                name = state.directoryName,
                room = state.directoryDialCode,
                numberCheck = state.directoryDialCode.isNotEmpty(),
                receiverGroups = if (!isSupportReceiversGroup()) {
                    null
                } else {
                    // With call flow the groups held in state are sent; otherwise the flat
                    // receivers become a single group.
                    if (state.supportCallFlow) {
                        state.callGroups.toReceiversList()
                    } else {
                        listOf(receivers)
                    }
                }
            )
        } else {
            // Example: rooms A, B and this room C become A, B, then C with its id and edited name
            // and code, so C moves to the end.
            DeviceCaller(
                disableDirectory = false,
                receivers = if (!isSupportReceiversGroup()) receivers else null,
                rooms = (state.orgVertices
                    .filter { it.nodeId != state.nodeId }
                    .toRooms() + Room(
                    id = state.currentRoom?.roomId,
                    name = state.directoryName,
                    room = state.directoryDialCode
                )),
                receiverGroups = if (!isSupportReceiversGroup()) {
                    null
                } else {
                    if (state.supportCallFlow) {
                        state.callGroups.toReceiversList()
                    } else {
                        listOf(receivers)
                    }
                }
            )
        }).run {
            // Direct mode sends the payload straight to the room endpoint; a given roomId takes
            // priority over the current room's.
            if (state.isSupportDirectoryDirect) {
                accessRepository.updateRoomReceivers(roomId ?: state.currentRoom?.roomId, state.deviceId, this)
            } else {
                (if (state.directoryDialCode != state.orgDirectoryDialCode ||
                    state.directoryName != state.orgDirectoryName
                ) {
                    // The device caller is rewritten only when the name or dial code differs from
                    // the loaded values; otherwise an empty string item lets flatMap go on. Either
                    // way the same payload is then sent to the room endpoint.
                    accessRepository.updateCaller(state.deviceId, this)
                } else {
                    Observable.just("")
                }).flatMap {
                    accessRepository.updateRoomReceivers(roomId ?: state.currentRoom?.roomId, state.deviceId, this)
                }
            }
        }

    /**
     * Rejects a name already used by another room. Names come from orgVertices, leaving out the
     * room's own loaded name so keeping it stays valid, and vertices without extra count as
     * "none". Example with rooms Lobby and Office while editing Office: Lobby fails, Office passes
     * and an empty name fails.
     */
    fun changeDirectoryName(name: String) {
        setState {
            val extra = currentRoom?.copy(name = name)
            val insertRoom = orgVertices
                .map { it.extra?.name ?: "none" }
                .filter { it != orgDirectoryName }

            copy(
                title = name,
                currentRoom = extra,
                directoryName = name,
                nameValidateSuccess = !(insertRoom.any { it == name }) && name.isNotEmpty(),
                isEditMode = true
            )
        }
    }

    /**
     * Runs the same duplicate check on the dial code, but an empty code is not rejected on that
     * ground alone.
     */
    fun changeDirectoryCode(code: String) {
        setState {
            val extra = currentRoom?.copy(room = code)
            val insertRoom = orgVertices
                .map { it.extra?.room ?: "none" }
                .filter { it != orgDirectoryDialCode }

            copy(
                currentRoom = extra,
                directoryDialCode = code,
                codeValidateSuccess = !(insertRoom.any { it == code }),
                isEditMode = true
            )
        }
    }

    /**
     * These two overwrite the flags set by changeDirectoryName and changeDirectoryCode;
     * onConfirmClicked reads both before a new room is saved.
     */
    fun changeNameValidateSuccess(success: Boolean) = setState { copy(nameValidateSuccess = success) }

    fun changeCodeValidateSuccess(success: Boolean) = setState { copy(codeValidateSuccess = success) }

    /**
     * Selects which group updateReceivers replaces; the index is not range-checked here.
     */
    fun updateIndex(index: Int) {
        setState {
            copy(currentIndex = index)
        }
    }

    /**
     * Appends the picked receivers as a new last group. For an existing room, every current group
     * is resent: the previous last one now carries SECS_10, the others are converted with a null
     * timeout, and the data reloads afterwards. While creating, groups lacking a timeout get
     * SECS_10 in state.
     */
    fun updateGroup(bundle: CallerSelectBundle) {
        withState {
            if (!it.isCreated) {
                val groups = mutableListOf<Receivers>()
                it.callGroups.forEachIndexed { index, callerGroup ->
                    groups.add(
                        callerGroup.toReceivers(
                            if (it.callGroups.size - 1 == index /* hard code */) {
                                CallNextType.SECS_10
                            } else {
                                null
                            }?.value
                        )
                    )
                }

                accessRepository.updateRoomReceivers(it.currentRoom?.roomId, it.deviceId, DeviceCaller(receiverGroups = groups + bundle.toReceivers()))
                    .doOnIO()
                    .doOnNext {
                        initDefaultData()
                    }
                    .map { false }
                    .execute { copy(saveRequest = it) }
            } else {
                setState {
                    (it.callGroups.map { group -> group.copy(timeout = group.timeout ?: CallNextType.SECS_10.value) } + bundle.toCallGroup()).let {
                        copy(callGroups = it)
                    }
                }
            }
        }
    }

    /**
     * Sets the wait before the next group is called. For an existing room, only the chosen group
     * gets the new value, the others are converted with null, and the last group is then cleared,
     * so choosing the last group sends no timeout at all. While creating, only state changes.
     */
    fun updateNextTime(currentIndex: Int, type: CallNextType) {
        withState {
            if (!it.isCreated) {
                val groups = mutableListOf<Receivers>()
                it.callGroups.forEachIndexed { index, callerGroup ->
                    val timeout = if (currentIndex == index) {
                        type
                    } else {
                        null
                    }
                    groups.add(callerGroup.toReceivers(timeout?.value))
                }

                if (groups.isNotEmpty()) {
                    groups[groups.lastIndex] = groups.last().copy(timeout = null)
                }

                accessRepository.updateRoomReceivers(it.currentRoom?.roomId, it.deviceId, DeviceCaller(receiverGroups = groups))
                    .doOnIO()
                    .doOnNext {
                        initDefaultData()
                    }
                    .map { false }
                    .execute { copy(saveRequest = it) }
            } else {
                val newGroups = mutableListOf<CallerGroup>()
                it.callGroups.forEachIndexed { index, group ->
                    var newGroup = group
                    if (currentIndex == index) {
                        newGroup = newGroup.copy(timeout = type.value)
                    }
                    newGroups.add(newGroup)
                }

                setState {
                    copy(callGroups = newGroups)
                }
            }
        }
    }

    /**
     * Reloads the room data after a schedule edit.
     */
    fun updateSchedule(result: CallerScheduleEditResult?) {
        initDefaultData()
    }

    /**
     * Creates the view model through the view model factories of the AccessComponent obtained from
     * AccessInjector.
     */
    companion object : DaggerMvRxViewModelFactory<DirectoryRoomViewModel, DirectoryRoomState>(
        DirectoryRoomViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
