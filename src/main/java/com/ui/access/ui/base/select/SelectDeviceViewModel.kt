/*
 * Turns the per-tab device selections the user edited for a door into pairing requests, and tracks
 * progress in the state's confirmRequest. onConfirmClicked sorts the tabs into two paths. A single
 * intercom or viewer tab goes to postPairIntercomOrViewerDevice, which collects a coroutine Flow.
 * Camera, chime and hub-category reader tabs go to postPairProtectDevice, which zips two RxJava
 * Observables and passes them to execute. Both paths compare originSelectedDeviceIds with
 * currentSelectedDeviceIds and post a PairedDeviceUpdateEvent on EventBus once a request emits,
 * and both return early while confirmRequest is Loading.
 */
package com.ui.access.ui.base.select

import android.content.Context

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.PairIntViewerDeviceInfo
import com.privovio.data.models.device.PairIntViewerDevicesParam
import com.privovio.data.models.device.PairIntercomDevicesParam
import com.privovio.data.models.device.PairProtectDeviceInfo
import com.privovio.data.models.device.PairProtectDevicesParam
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import org.greenrobot.eventbus.EventBus

class SelectDeviceViewModel(
    state: SelectDeviceViewState,
    private val context: Context,
    private var accessRepository: AccessRepository,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator
) : MvRxViewModel<SelectDeviceViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<SelectDeviceViewModel, SelectDeviceViewState>(
        SelectDeviceViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )

    init {
        logStateChanges()
    }

    /**
     * Returns a single emission right away when no reader tab changed or the server has no
     * location service. Otherwise it moves ids dropped from any tab to
     * state.savePairedDevice.locationId and newly picked ids to doorId. For example, origin [a, b]
     * and current [b, c] give unSelectIds [a] and selectIds [c].
     */
    private fun getPairedReaderOb(
        doorId: String,
        state: SelectDeviceViewState,
        readerSelectDeviceTabViewStates: List<SelectDeviceTabViewState>
    ): Observable<Any> {
        val locationService = serverHolder.locationService
        return if (readerSelectDeviceTabViewStates.any { it.hasChange } && null != locationService) {
            val unSelectIds = arrayListOf<String>()
            val selectIds = arrayListOf<String>()
            readerSelectDeviceTabViewStates.forEach {
                it.originSelectedDeviceIds.forEach { id ->
                    if (!it.currentSelectedDeviceIds.contains(id)) {
                        unSelectIds.add(id)
                    }
                }
                it.currentSelectedDeviceIds.forEach { id ->
                    if (!it.originSelectedDeviceIds.contains(id)) {
                        selectIds.add(id)
                    }
                }
            }
            // An empty list skips the network call and emits once instead, so zip still receives
            // one item from each side.
            val unBindOb = if (unSelectIds.isEmpty()) {
                Observable.just(Unit)
            } else {
                locationService.updateLocationDevices(state.savePairedDevice.locationId, unSelectIds)
            }
            val bindOb = if (selectIds.isEmpty()) {
                Observable.just(Unit)
            } else {
                locationService.updateLocationDevices(doorId, selectIds)
            }
            // zip emits only after both calls emit, and an error from either one fails the
            // combined observable.
            Observable.zip(unBindOb, bindOb) { _, _ -> "" }
        } else Observable.just(Unit)
    }

    /**
     * An empty tab list is marked successful without any request. The intercom and viewer checks
     * look only at the first tab.
     */
    fun onConfirmClicked(selectDeviceTabViewStates: List<SelectDeviceTabViewState>, force: Boolean) {
        withState { state ->
            if (selectDeviceTabViewStates.isEmpty()) {
                setState { copy(confirmRequest = Success("")) }
                return@withState
            }
            val firstTabViewState = selectDeviceTabViewStates.first()
            val isSingleDevice = selectDeviceTabViewStates.size == 1
            val isIntViewerType = DeviceHelper.isIntViewerType(firstTabViewState.deviceType)
            val isIntercomType = DeviceHelper.isIntercomType(firstTabViewState.deviceType)

            val protectDeviceViewStates = arrayListOf<SelectDeviceTabViewState>()
            val readerDeviceViewStates = arrayListOf<SelectDeviceTabViewState>()
            selectDeviceTabViewStates.forEach {
                // A tab that is neither camera nor chime, nor an empty-type hub-category tab, goes
                // into neither list, so nothing is sent for it.
                if (DeviceHelper.isCamera(it.deviceType) || DeviceHelper.isChime(it.deviceType)) {
                    protectDeviceViewStates.add(it)
                } else if (it.deviceType.isEmpty() && DeviceHelper.isHubCategoryType(it.savePairedDevice)) {
                    readerDeviceViewStates.add(it)
                }
            }
            // Several tabs, even when the first is an intercom, take the protect path only if some
            // tab is a camera, chime or reader. Otherwise the confirm is marked successful with no
            // request.
            if (isSingleDevice && (isIntViewerType || isIntercomType)) {
                postPairIntercomOrViewerDevice(state, firstTabViewState, isIntViewerType)
            } else if (protectDeviceViewStates.size > 0 || readerDeviceViewStates.size > 0) {
                postPairProtectDevice(state, protectDeviceViewStates, readerDeviceViewStates, force)
            } else {
                setState { copy(confirmRequest = Success("")) }
            }
        }
    }

    private fun postPairProtectDevice(
        state: SelectDeviceViewState,
        protectSelectDeviceTabViewStates: List<SelectDeviceTabViewState>,
        readerSelectDeviceTabViewStates: List<SelectDeviceTabViewState>,
        force: Boolean
    ) {
        // Stops a second confirm while one is running. execute then moves confirmRequest through
        // Loading to Success or Fail.
        if (state.confirmRequest is Loading) return
        val doorId = state.savePostId

        val confirmRequestOb = Observable.zip(
            getPairedProtectOb(doorId, protectSelectDeviceTabViewStates, force),
            getPairedReaderOb(doorId, state, readerSelectDeviceTabViewStates)
        ) { _, _ -> "" }.doOnNext {
            // The event reports separately whether the reader tabs and the protect tabs changed.
            EventBus.getDefault().post(
                PairedDeviceUpdateEvent(
                    isPairedReaderHasChange(readerSelectDeviceTabViewStates),
                    protectSelectDeviceTabViewStates.any { it.hasChange }
                )
            )
        }.scheduler()
        execute(confirmRequestOb) { copy(confirmRequest = it) }
    }

    private fun isPairedReaderHasChange(readerSelectDeviceTabViewStates: List<SelectDeviceTabViewState>): Boolean {
        return readerSelectDeviceTabViewStates.any { it.hasChange }
    }

    /**
     * Builds one protect pairing request covering every camera and chime tab, or emits once right
     * away when none of them changed.
     */
    private fun getPairedProtectOb(
        doorId: String,
        protectSelectDeviceTabViewStates: List<SelectDeviceTabViewState>,
        force: Boolean
    ): Observable<Any> {
        return if (protectSelectDeviceTabViewStates.any { it.hasChange }) {
            val pairInfos = arrayListOf<PairProtectDeviceInfo>()
            // Unless force is set, the selected cameras may be paired to no location or only to
            // this tab's savePostId. For example, locations [X] where X is savePostId pass, while
            // [X, Y] or [Y] fail.
            if (!force) {
                val cameraProtectDeviceViewStates =
                    protectSelectDeviceTabViewStates.find { it.deviceType == "camera" }
                cameraProtectDeviceViewStates?.apply {
                    val allCam = devices.map { it.protectDeviceInfo }

                    val pairedCams = allCam.filter { currentSelectedDeviceIds.contains(it?.mac) }
                    val diffPaired = pairedCams.flatMap {
                        it?.location.orEmpty()
                    }.map { it.uniqueId }.distinct()
                    // Selected cameras must not be paired to any location other than this one
                    if (diffPaired.isNotEmpty() &&
                        !(diffPaired.size <= 1 && diffPaired.contains(cameraProtectDeviceViewStates.savePostId))
                    ) {
                        // apply is inline, so this returns from getPairedProtectOb itself. The zip
                        // in postPairProtectDevice then fails, and confirmRequest becomes Fail.
                        return Observable.error(CamPairedOtherException())
                    }
                }
            }
            protectSelectDeviceTabViewStates.forEach {

                fun fetchInfo(id: String, isCam: Boolean) {
                    pairInfos.add(
                        PairProtectDeviceInfo.fetchPairInfo(
                            id,
                            doorId,
                            isCam
                        )
                    )
                }

                // Each selected id is paired to doorId, and it is flagged as a camera only when
                // the tab type is "camera".
                val scope = it.currentSelectedDeviceIds
                scope.forEach { id ->
                    fetchInfo(id, it.deviceType == "camera")
                }

                // Every device in the tab whose mac is not selected is sent for unpairing,
                // including devices that were never paired before.
                val needRemove =
                    it.devices.mapNotNull { device -> device.protectDeviceInfo?.mac }.filter { id ->
                        !scope.contains(id)
                    }
                // Deselected devices are sent with an empty door id
                needRemove.forEach { id ->
                    pairInfos.add(PairProtectDeviceInfo.fetchPairInfo(id, "", it.deviceType == "camera", ""))
                }
            }
            // All tabs' entries go in a single request, and its result is mapped to "" so it fits
            // the zip.
            accessRepository.postPairProtectDevicesOb(
                doorId,
                PairProtectDevicesParam(pairInfos)
            ).map { "" }
        } else Observable.just(Unit)
    }

    /**
     * This path sets Loading by hand because it uses a Flow rather than execute.
     */
    private fun postPairIntercomOrViewerDevice(
        state: SelectDeviceViewState,
        deviceTabViewState: SelectDeviceTabViewState,
        isIntViewerType: Boolean
    ) {
        if (state.confirmRequest is Loading) return
        setState { copy(confirmRequest = Loading()) }
        val unSelectIds = arrayListOf<String>()
        val selectIds = arrayListOf<String>()
        deviceTabViewState.originSelectedDeviceIds.forEach {
            if (!deviceTabViewState.currentSelectedDeviceIds.contains(it)) {
                unSelectIds.add(it)
            }
        }
        deviceTabViewState.currentSelectedDeviceIds.forEach {
            if (!deviceTabViewState.originSelectedDeviceIds.contains(it)) {
                selectIds.add(it)
            }
        }
        val doorId = state.savePostId

        // For viewers, only newly selected ids whose device carries a viewer_call_number config
        // are sent to be paired. A selected id without that config is left out of infoList, while
        // removed ids are always sent.
        val postFlow: Flow<JsonResult<String>> = if (isIntViewerType) {
            val configMap = mutableMapOf<String, String>()
            deviceTabViewState.devices.forEach {
                val configs: List<DeviceConfig?>? = it.device?.configs
                // The map is keyed by device uniqueId, so a tab entry with no device is stored
                // under an empty key.
                val mac = it.device?.uniqueId ?: ""
                val viewerCallNumber = configs?.find { config ->
                    config?.key == "viewer_call_number"
                }?.value
                if (viewerCallNumber != null) {
                    configMap[mac] = viewerCallNumber
                }
            }

            val infoList = selectIds.mapNotNull {
                configMap[it]?.let { code ->
                    PairIntViewerDeviceInfo(it, code)
                }
            }
            val param = PairIntViewerDevicesParam(unSelectIds, infoList)
            accessRepository.postPairIntViewerDevices(doorId, param)
        } else {
            val param = PairIntercomDevicesParam(unSelectIds, selectIds)
            accessRepository.postPairIntercomsDevices(doorId, param)
        }

        // map posts the event for each emission. catch sets Fail and ends the flow, so collect
        // never sets Success after an error.
        val confirmRequestOb = postFlow.map {
            EventBus.getDefault().post(PairedDeviceUpdateEvent(true))
        }.catch { e ->
            setState { copy(confirmRequest = Fail(e)) }
        }

        // Collected on the IO dispatcher, and each emitted result sets confirmRequest to Success.
        viewModelScope.launch(Dispatchers.IO) {
            confirmRequestOb.collect {
                setState { copy(confirmRequest = Success("")) }
            }
        }
    }
}
