/*
 * Loads a device's caller topology and call groups into state, and sends edits of the caller's
 * receivers back through the repository. Construction starts the first load. Each load stores edit
 * permission, edges, vertices and the vertices linked directly below the caller, then joins either
 * the receiver call groups or, on the v1 path, Protect cameras and chimes plus all devices. The
 * edit methods build a DeviceCaller from current state, send it, track the call in saveRequest and
 * reload on success. removeCaller, updateReceivers and changeDirectoryMethod pick the receivers or
 * the caller endpoint by isSupportDirectoryAndDirect.
 */
package com.ui.access.ui.device.details.caller.manager

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.chimesToVertices
import com.ui.access.ui.device.details.caller.deviceToVertices
import com.ui.access.ui.device.details.caller.phoneNumberToVertices
import com.ui.access.ui.device.details.caller.sipToVertices
import com.ui.access.ui.device.details.caller.thirdPartyViewerToVertices
import com.ui.access.ui.device.details.caller.toReceivers
import com.ui.access.ui.device.details.caller.toRooms
import com.ui.access.ui.device.details.caller.userToVertices
import com.ui.access.ui.device.details.caller.manager.v1.CallMethodType
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CallerScheduleEditResult
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerTopology
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.Receivers
import com.privovio.data.models.device.Vertices
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

class CallerManagerViewModel(
        state: CallerManagerState,
        private val accessRepository: AccessRepository,
        private val userProfileManager: UserProfileManager,
        private val uniFiScopesValidator: UniFiScopesValidator,
        private val context: Context
) :
        MvRxViewModel<CallerManagerState>(state) {

    /**
     * State logging is set up before the first load, so the load's state changes are logged too.
     */
    init {
        logStateChanges()
        initDefaultData()
    }

    private fun initDefaultData() {
        // The state read here is a snapshot from before the setState below, so the device checked
        // for a template and the deviceId used for the requests come from it.
        withState { state ->
            setState {
                // Editing needs all four conditions. A null device passes the template check
                // because only a true hasTemplate blocks it.
                val isSupportEditInFw9 = uniFiScopesValidator.canEditAccessDevice()
                        && !uniFiScopesValidator.isAccessAppReadOnly
                        && !userProfileManager.isKuaNotUIDUser()
                        && state.device?.hasTemplate() != true     // FW9 Edit Lock
                val support =  uniFiScopesValidator.supportCallflow
                val access =  uniFiScopesValidator.isAccessSupportKuaCallFlow
                copy(supportCallFlow = support,
                    canEdit = isSupportEditInFw9,
                    isAgentSupportKuaCallFlow = uniFiScopesValidator.isAgentSupportKuaCallFlow,
                    isAccessSupportKuaCallFlow = access
                )
            }

            // The topology is stored as soon as it arrives, before the combined stream emits.
            // edges and vertices get the raw lists, and verticesHolder gets only the caller's
            // direct downlinks from getVertices. A missing caller vertex leaves callerNodeId
            // empty.
            accessRepository.getCallerTopologyByDevice(state.deviceId)
                    .doOnIO()
                    .doOnNext { result ->
                        val callerNodeId = result.data?.vertices?.find { it.isCaller }?.nodeId ?: ""
                        setState {
                            copy(
                                    edges = result.data?.edges ?: emptyList(),
                                    vertices = result.data?.vertices ?: emptyList(),
                                    orgVertices = result.data?.vertices ?: emptyList(),
                                    callerNodeId = callerNodeId,
                                    verticesHolder = verticesHolder.onDataLoad(getVertices(result.data, callerNodeId))
                            )
                        }
                    }
                    .let {
                        // combineLatest emits only after every source has emitted once, then again
                        // on each later emission. Until then, execute below reports the combined
                        // stream as loading.
                        if (uniFiScopesValidator.supportCallflow) {
                            Observable.combineLatest(
                                    it, accessRepository.getCallerGroupByReceivers(state.deviceId).doOnIO()
                            ) { _, callGroups ->
                                setState {
                                    copy(callGroups = callGroups)
                                }
                            }
                        } else {
                            //v1
                            val callerGroup = accessRepository.fetchProtectDevices(RxCacheStrategy.CacheAndRemoteDistinctStrategy, true).doOnIO()
                            val kuaDevices = accessRepository.getAllDevice().doOnIO()
                            Observable.combineLatest(
                                    it, callerGroup, kuaDevices
                            ) { _, protectData, deviceResult ->
                                val cameras = protectData.data?.cameras ?: emptyList()
                                val chimes = protectData.data?.chimes ?: emptyList()
                                setState {
                                    // protects lists all cameras first and then all chimes, in the
                                    // order they were received.
                                    copy(devices = deviceResult, protects = cameras + chimes)
                                }
                            }
                        }
                    }
                    .execute {
                        // The Async of the whole combined stream, not only the topology request,
                        // drives verticesHolder's request state.
                        copy(verticesHolder = verticesHolder.onRequestExecute(it))
                    }
        }
    }

    /**
     * Collects the targets of every edge that leaves nodeId, in edge order. For edges A→B, A→C and
     * B→D with nodeId A, the result is [B, C]. If two edges point to the same vertex, or a nodeId
     * repeats among the vertices, that vertex is added more than once.
     */
    private fun getVertices(topology: CallerTopology?, nodeId: String): List<Vertices> {
        return arrayListOf<Vertices>().also { list ->
            topology?.edges?.filter {
                it.uplinkId == nodeId
            }?.forEach { outId ->
                topology?.vertices?.forEach { vertice ->
                    if (outId.downKLinkId == vertice.nodeId) {
                        list.add(vertice)
                    }
                }
            }
        }
    }

    /**
     * Repeats the full load, including the permission flags.
     */
    fun refresh() {
        initDefaultData()
    }

    //用来判断是 新的fw范例 还是 fw9范例
    private fun isSupportDirectoryAndDirect(): Boolean {
        return uniFiScopesValidator.isSupportTouchPassSearch()
    }

    /**
     * Filters on nodeId, so every entry sharing the removed vertex's nodeId is dropped. With the
     * receiver API, the remaining list is sent as a single receiver group.
     */
    fun removeCaller(vertices: Vertices) {
        withState { state ->
            updateReceiversRequest(
                    if (isSupportDirectoryAndDirect()) {
                        DeviceCaller(receiverGroups = listOf(state.verticesHolder.listHolder.list.filter { it.nodeId != vertices.nodeId }.toReceivers()))
                    } else {
                        getCallerPara(state, state.verticesHolder.listHolder.list.filter { it.nodeId != vertices.nodeId })
                    }
            )
        }
    }

    fun updateReceivers(bundle: CallerSelectBundle) {
        withState { state ->
            val deviceCaller = if (isSupportDirectoryAndDirect()) {
                val newCallGroup = arrayListOf<Receivers>().also {
                    // Precondition: currentIndex must lie within callGroups. For groups [G0, G1,
                    // G2] and currentIndex 1, G0 and G2 are copied first, then the bundle is
                    // inserted at index 1 with G1's timeout, giving [G0, B, G2].
                    if (state.callGroups.isNotEmpty()) {
                        val group = state.callGroups[state.currentIndex]
                        state.callGroups.forEachIndexed { index, callGroup ->
                            if (index != state.currentIndex) {
                                it.add(callGroup.toReceivers())
                            }
                        }
                        if (bundle.isEmpty().not()) {
                            it.add(state.currentIndex, bundle.toReceivers(group.timeout))
                        }
                    } else {
                        // With no groups yet, the insert works only when currentIndex is 0.
                        it.add(state.currentIndex, bundle.toReceivers())
                    }
                }
                if (newCallGroup.isNullOrEmpty().not()) {
                    // The last group in the list is always sent with timeout 0, whatever it held
                    // before.
                    newCallGroup[newCallGroup.lastIndex] = newCallGroup[newCallGroup.lastIndex].copy(timeout = 0)
                }
                //如果数据为空 为移除动作
                if (bundle.isEmpty().not()) {
                    DeviceCaller(receiverGroups = newCallGroup)
                } else {
                    // An empty bundle removes the selected group. Its slot is dropped from the
                    // list, and its tier is sent 1-based, so currentIndex 1 deletes tier 2.
                    DeviceCaller(
                            receiverGroups = newCallGroup,
                            deleteGroupTiers = listOf(state.currentIndex + 1)
                    )
                }
            } else {
                // Keeps existing vertices whose extra id is among the bundle's otherIds, plus all
                // directory vertices. Phone numbers and SIPs are then left out because the bundle
                // supplies them again below.
                val vertices = state.vertices.filter {
                    it.extra?.id in bundle.otherIds || it.isDirectory
                }
                getCallerPara(
                        state,
                        //已经选中的成员
                        vertices.filter { it.isPhoneNumber.not() && it.isSip.not() } +
                                state.vertices.filter { state.callerNodeId == it.nodeId } +
                                //最新选中的成员
                                bundle.devices.deviceToVertices() +
                                bundle.chimes.chimesToVertices() +
                                bundle.thirdPartyViewers.thirdPartyViewerToVertices() +
                                bundle.users.userToVertices() +
                                bundle.phoneNumbers.phoneNumberToVertices() +
                                bundle.sips.sipToVertices()
                )
            }
            updateReceiversRequest(deviceCaller)
        }
    }

    private fun getCallerPara(state: CallerManagerState, vertices: List<Vertices>): DeviceCaller {
        return when {
            // This checks the state field isSupportDirectoryDirect, not the
            // isSupportDirectoryAndDirect method, and sends the receivers without touching
            // disableDirectory.
            state.isSupportDirectoryDirect -> DeviceCaller(receivers = vertices.toReceivers())
            //新版本 并且开启直接呼叫
            state.callMethod == CallMethodType.DIRECT_CALL  -> DeviceCaller(
                    disableDirectory = true,
                    receivers = vertices.toReceivers()
            )
            //使用directory
            else -> DeviceCaller(
                    disableDirectory = false,
                    rooms = state.orgVertices.toRooms()
            )
        }
    }

    /**
     * Only disableDirectory is sent. callMethod changes in state only after the server call
     * succeeds, never on failure.
     */
    fun changeDirectoryMethod(methodType: CallMethodType) {
        withState { state ->
            accessRepository.run {
                if (isSupportDirectoryAndDirect())
                    this.updateCallerReceivers(
                            state.deviceId,
                            DeviceCaller(
                                    disableDirectory = methodType == CallMethodType.DIRECT_CALL
                            )
                    )
                else this.updateCaller(
                        state.deviceId,
                        DeviceCaller(
                                disableDirectory = methodType == CallMethodType.DIRECT_CALL
                        )
                )
            }.doOnIO()
                    .doOnNext {
                        //更新 room user
                        initDefaultData()
                        setState {
                            copy(
                                    callMethod = methodType
                            )
                        }
                    }
                    .execute {
                        copy(saveRequest = it)
                    }
        }
    }

    /**
     * Changes local state only and sends nothing.
     */
    fun changeOrgDirectoryMethod(methodType: CallMethodType) {
        setState {
            copy(orgCallMethod = methodType)
        }
    }

    /**
     * Sets which call group updateReceivers will replace or delete.
     */
    fun updateIndex(index: Int) {
        setState {
            copy(currentIndex = index)
        }
    }

    /**
     * Uses the currentIndex parameter, not the one in state. Only that group gets type.value, the
     * others pass null, and the last group is then forced to timeout 0, even if it is the one just
     * chosen.
     */
    fun updateNextTime(currentIndex: Int, type: CallNextType) {
        withState { state ->
            val newCallGroup = arrayListOf<Receivers>().also {
                state.callGroups.forEachIndexed { index, callGroup ->
                    it.add(callGroup.toReceivers(if (currentIndex == index) type.value else null))
                }
            }
            if (newCallGroup.isNullOrEmpty().not()) {
                newCallGroup[newCallGroup.lastIndex] = newCallGroup[newCallGroup.lastIndex].copy(timeout = 0)
            }
            val devieCaller = DeviceCaller(receiverGroups = newCallGroup)
            accessRepository.updateCallerReceivers(state.deviceId, devieCaller).doOnIO()
                    .doOnNext {
                        initDefaultData()
                    }
                    .execute {
                        copy(saveRequest = it)
                    }
        }
    }

    /**
     * Appends the bundle as a new final group. The group that was last gets the SECS_10 value, and
     * the new group is built with no timeout argument.
     */
    fun updateGroup(bundle: CallerSelectBundle) {
        withState { state ->
            val newCallGroup = arrayListOf<Receivers>().also {
                state.callGroups.forEachIndexed { index, callGroup ->
                    it.add(callGroup.toReceivers(if (state.callGroups.size - 1 == index) CallNextType.SECS_10.value else null))
                }
            }
            val devieCaller = DeviceCaller(receiverGroups = newCallGroup + bundle.toReceivers())
            accessRepository.updateCallerReceivers(state.deviceId, devieCaller).doOnIO()
                    .doOnNext {
                        initDefaultData()
                    }
                    .execute {
                        copy(saveRequest = it)
                    }
        }
    }

    /**
     * Always reloads after a successful save, so state reflects the server rather than the local
     * edit.
     */
    private fun updateReceiversRequest(param: DeviceCaller) {
        withState { state ->
            (if (isSupportDirectoryAndDirect())
                accessRepository.updateCallerReceivers(
                        state.deviceId,
                        param
                ) else accessRepository.updateCaller(
                    state.deviceId,
                    param
            )).doOnIO()
                    .doOnNext {
                        initDefaultData()
                    }
                    .execute {
                        copy(saveRequest = it)
                    }
        }
    }

    /**
     * The edit result is ignored, and a full reload picks up the new schedule.
     */
    fun updateReceiverSchedule(result: CallerScheduleEditResult?) {
        initDefaultData()
    }

    /**
     * The factory casts the component from AccessInjector to AccessComponent, so that cast must
     * hold for the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<CallerManagerViewModel, CallerManagerState>(
            CallerManagerViewModel::class.java,
            { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
