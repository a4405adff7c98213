/*
 * Loads a device's caller topology, its protect devices and all devices together, then keeps in
 * MvRx state the vertices that currently receive calls from the caller node. removeCaller,
 * updateUsers and changeDirectoryMethod edit that state locally and set isEditMode.
 * onConfirmClicked builds a DeviceCaller from the edited state and sends it through updateCaller,
 * storing the request status in saveRequest. refreshEditMode repeats the initial load, which
 * replaces the edited receiver list and clears isEditMode.
 */
package com.ui.access.ui.device.details.caller

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.Receivers
import com.privovio.data.models.device.Vertices
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.functions.Function3

class CallerManagerViewModel(
    state: CallerManagerState,
    private val accessRepository: AccessRepository,
    private val context: Context
) : MvRxViewModel<CallerManagerState>(state) {

    init {
        // State logging starts before the first load so the loading transitions are logged too.
        logStateChanges()
        initDefaultData()
    }

    private fun initDefaultData() = withState { state ->

        val observer1 = accessRepository.getCallerTopologyByDevice(state.deviceId).doOnIO()

        val observer2 =
            accessRepository.fetchProtectDevices(RxCacheStrategy.CacheAndRemoteDistinctStrategy).doOnIO()

        val observer3 = accessRepository.getAllDevice().doOnIO()


        // zip combines the three sources only once each has emitted; the execute block below
        // records every request state, including failures, in verticesHolder.
        Observable.zip(observer1, observer2, observer3, Function3 { topos, devices, doors ->

            val cameras = devices.data?.cameras.orEmpty()
            val chimes = devices.data?.chimes.orEmpty()
            // Protect devices are the cameras followed by the chimes; missing data gives an empty
            // list.
            val vertices = (cameras + chimes)
            val data = topos.data
            val selectedChips = mutableListOf<Vertices>()

            // The caller is the first vertex marked isCaller; if none is marked, the id is empty.
            val callVertices = data?.vertices?.firstOrNull { it.isCaller }?.nodeId.orEmpty()

            // Vertices linked downstream from the caller node are the current receivers
            data?.edges?.filter { it.uplinkId == callVertices }?.forEach {
                // For each edge leaving the caller, every vertex whose nodeId equals the edge's
                // downstream id is added. For example, edges A→B and A→C give [B, C], and a
                // repeated edge adds its vertex twice.
                data.vertices?.forEach { needed ->
                    if (it.downKLinkId == needed.nodeId) {
                        selectedChips.add(needed)
                    }
                }
            }

            setState {
                copy(
                    edges = data?.edges.orEmpty(),
                    callerNodeId = callVertices,
                    verticesHolder = this.verticesHolder.onDataLoad(selectedChips),
                    orgVertices = data?.vertices.orEmpty(),
                    vertices = data?.vertices.orEmpty(),
                    protects = vertices,
                    devices = doors,
                    isEditMode = false
                )
            }

        }).execute {
            copy(verticesHolder = this.verticesHolder.onRequestExecute(it))
        }

    }


    fun onConfirmClicked() = withState { state ->

        val nodeIds = state.verticesHolder.listHolder.list

        // A vertex is routed by its flags, so one with two flags lands in two lists; admins use
        // extra.id while chimes and viewers use extra.deviceId.
        val admins = nodeIds.filter { it.isAdmin }.map { it.extra?.id.orEmpty() }
        val chimes = nodeIds.filter { it.isChime }.map { it.extra?.deviceId.orEmpty() }
        val viewers = nodeIds.filter { it.isViewer }.map { it.extra?.deviceId.orEmpty() }

        // Only DIRECT_CALL sends the edited receivers; any other method sends rooms built from
        // orgVertices, the topology as loaded.
        val caller = if (state.callMethod == CallMethodType.DIRECT_CALL) DeviceCaller(
            hasReceivers = true,
            receivers = Receivers(admins, chimes, viewers)
        ) else DeviceCaller(
            hasReceivers = false,
            rooms = state.orgVertices.toRooms()
        )

        accessRepository.updateCaller(state.deviceId, caller)
            .doOnIO()
            .execute {
                copy(saveRequest = it)
            }
    }

    fun refreshEditMode() {
        initDefaultData()
    }

    fun removeCaller(vertices: Vertices) = withState { state ->
        val list = state.verticesHolder.listHolder.list.filter { it.nodeId != vertices.nodeId }

        setState {
            copy(
                verticesHolder = this.verticesHolder.onDataLoad(list),
                isEditMode = true
            )
        }
    }

    fun updateUsers(bundle: CallerSelectBundle) = withState { state ->

        val users = bundle.users.userToVertices()
        val devices = bundle.devices.deviceToVertices()
        val chimes = bundle.chimes.chimesToVertices()

        // Keeps loaded vertices whose extra id was selected, plus every directory vertex.
        val others = state.orgVertices.filter {
            bundle.otherIds.contains(it.extra?.id) || it.isDirectory
        }

        // The caller vertex is carried over so the rebuilt list still contains it.
        val callerNodeId = state.vertices.filter {
            it.nodeId == state.callerNodeId
        }

        // The new list is concatenated without removing duplicates.
        val needUpdated = others + callerNodeId + devices + chimes + users

        setState {
            copy(
                verticesHolder = this.verticesHolder.onDataLoad(needUpdated),
                isEditMode = true
            )
        }

    }

    fun changeDirectoryMethod(methodType: CallMethodType) {
        // Only the method changes here; the receiver list stays as it is until confirm.
        setState {
            copy(
                callMethod = methodType,
                isEditMode = true
            )
        }
    }

    companion object :
        DaggerMvRxViewModelFactory<CallerManagerViewModel, CallerManagerState>(
            CallerManagerViewModel::class.java,
            {
                (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
            }
        )

}
