/*
 * Drives an ent device's details screen: initData stores the device in state, then loads its
 * ports, wiring state, protect devices, door extensions and, when present, its connected UAH
 * device. Each loader reads a state snapshot through withState, returns early when there is no
 * device, and publishes results through execute or setState; most also return early while their
 * own request is Loading. A door wiring test runs on top of that state: toTestWiringDoorExtensions
 * holds the shown doors not yet confirmed, testWiringDoor unlocks one, testWiringDoorCorrect or
 * testWiringDoorWrong records the outcome, and resetTestWiring puts every confirmed door back in
 * the pending list. EventBus events registered in init trigger reloads until onCleared
 * unregisters.
 */
package com.ui.access.ui.device.details.ent

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.events.UpdateDoorReaderEvent
import com.privovio.basebusiness.events.UpdateEntExtensionTargetConfigEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.access.PairedDeviceArgs
import com.privovio.baseservice.access.PairedDeviceData
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EntDetailsViewModel(
    state: EntDetailsViewState,
    val context: Context,
    val accessRepository: AccessRepository
) :
    MvRxViewModel<EntDetailsViewState>(state) {

    init {
        logStateChanges()

        // Registration lets the @Subscribe methods below receive events; it is balanced by the
        // unregister in onCleared, and EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    /**
     * Skips while a port request is in flight, with no device, or when the device is offline.
     * Success and failure are always stored, but without refresh a Loading result keeps the
     * previous value, so background loads leave the screen unchanged.
     */
    private fun featDevicePorts(refresh: Boolean = false) =
        withState { state ->
            if (state.windowMultiPortRequest is Loading)
                return@withState
            val device = state.device ?: return@withState
            if (!device.isOnline) return@withState

            accessRepository.featDevicePorts(device.uniqueId)
                .scheduler()
                .execute {
                    // only show the loading state when refreshing explicitly
                    copy(windowMultiPortRequest = if (it is Loading && !refresh) windowMultiPortRequest else it)
                }
        }

    // Observes the connected UAH device stored in the local database
    private fun loadConnectedUahDevice(
        device: Device,
        detailsViewState: DetailsViewState
    ) {
        // The collection lives in viewModelScope, so it ends when the view model is cleared; map
        // is used only for its side effect, and collect() keeps the flow running so every database
        // emission updates connectedUahDevice.
        viewModelScope.launch {
            accessRepository.getDeviceInfoFromDb(device.connectedUahId)
                .map { uahDevice ->
                    setState { copy(connectedUahDevice = uahDevice) }
                }
                .collect()
        }

    }

    /**
     * Builds the door list in three steps: obtain the raw extensions, expand them through
     * collectDoorExtensions, then keep only doors with readers or wiring. While
     * doorExtensionsRequest is Loading further calls return at once.
     */
    @Synchronized
    fun loadEntExtensions(
        refreshToTestWiringDoor: Boolean = false,
        refresh: Boolean = false
    ) = withState { state ->
        if (state.doorExtensionsRequest is Loading) {
            return@withState
        }
        val device = state.device ?: return@withState
        val id = device.uniqueId
        // If the device already carries extensions they are emitted once; otherwise they are
        // fetched and written back onto the device so later calls take the first branch.
        val observable = device.extensions?.let {
            Observable.just(it)
        } ?: accessRepository.featDeviceExtensions(id).doOnNext {
            // The device is copied from the snapshot taken when this call started, not from the
            // state current at reduce time.
            setState { copy(device = state.device?.copy(extensions = it)) }
        }

        // Counts upstream emissions for this call only; a new counter starts on every call.
        var loadTimes = 0
        val rxCacheStrategy = if (refresh) {
            RxCacheStrategy.OnlyRemote
        } else {
            RxCacheStrategy.CacheAndRemoteDistinctStrategy
        }
        observable
            .doOnNext { setState { copy(rxExtensions = it) } }
            .flatMap {
                // Example: with refresh false, the first emission uses
                // CacheAndRemoteDistinctStrategy (loadTimes 1); a second emission from
                // featDeviceExtensions makes loadTimes 2 and switches to OnlyRemote.
                loadTimes++
                // later emissions always come from the remote side
                accessRepository.collectDoorExtensions(
                    it,
                    if (loadTimes > 1) RxCacheStrategy.OnlyRemote else rxCacheStrategy
                )
            }
            .doOnNext { doorExtensionsSorted ->
                val doorExtensions = fetchEntDeviceShowExtensions(device, doorExtensionsSorted)
                // Doors whose targetValue is in confirmedDoorExtensionIds drop out, so a confirmed
                // door is not offered for testing again.
                val readyTestWiringDetailDoorExtensions =
                    doorExtensions.filter { door ->
                        !state.confirmedDoorExtensionIds.contains(door.targetValue)
                    }
                // With refreshToTestWiringDoor the first pending door becomes current; otherwise
                // the current door survives only while still pending, e.g. a current door 2 that
                // was confirmed yields null.
                val curTestWiringDoorExtensions =
                    if (refreshToTestWiringDoor) {
                        readyTestWiringDetailDoorExtensions.firstOrNull()
                    } else {
                        readyTestWiringDetailDoorExtensions.find { e ->
                            e.targetValue == state.curTestWiringDoorExtensions?.targetValue
                        }
                    }

                setState {
                    copy(
                        doorExtensions = doorExtensions,
                        curTestWiringDoorExtensions = curTestWiringDoorExtensions,
                        toTestWiringDoorExtensions = readyTestWiringDetailDoorExtensions
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .execute {
                // Holding Loading here is what makes the early return at the top block overlapping
                // loads.
                copy(doorExtensionsRequest = it)
            }
    }

    /**
     * Choosing any reader jumps the test to the first pending door; both reloads bypass the cache.
     */
    fun selectPairedDeviceChanged(pairedDeviceData: PairedDeviceData) = withState { state ->
        if (state.device == null) return@withState
        loadEntExtensions(
            refreshToTestWiringDoor = pairedDeviceData.readerIds.isNotEmpty(),
            refresh = true
        )
        loadProtectDevices(true)
    }

    private fun loadProtectDevices(refresh: Boolean = false) =
        withState { state ->
            val device = state.device ?: return@withState
            val rxCacheStrategy = if (refresh) {
                RxCacheStrategy.OnlyRemote
            } else {
                RxCacheStrategy.CacheAndRemoteDistinctStrategy
            }

            // The request is not keyed by the device; the device only gates whether it runs, and
            // there is no in-flight guard.
            accessRepository.fetchProtectDevices(rxCacheStrategy)
                .errorCheck()
                .scheduler()
                .execute {
                    copy(protectsRequest = it)
                }
        }

    /**
     * Offline devices get the Offline state without a request; otherwise the remote wiring state
     * decides the result.
     */
    private fun loadWiringState() = withState { state ->
        if (state.wiringStateRequest is Loading) {
            return@withState
        }
        val device = state.device ?: return@withState
        val id = device.uniqueId ?: return@withState
        val isOnline = device.isOnline
        val doorEntType = DeviceHelper.isHubGate(device.deviceType)
        val uahEntType = DeviceHelper.isUahEntType(device.deviceType)
        if (!isOnline) {
            setState {
                copy(
                    wiringState = EntWiringState.Offline
                )
            }
            return@withState
        }
        accessRepository
            .getDeviceWiringState(id)
            .doOnNext {
                // Extensions are reloaded only if they were loaded before, judged from the
                // snapshot at call time; loadEntExtensions still ignores the call if its own
                // request is in flight.
                if (state.doorExtensions.isNotEmpty()) {
                    loadEntExtensions()
                }
                setState {
                    copy(
                        wiringState = when {
                            // Any port wired resets to Init. No port wired counts as success only
                            // for UAH ent device types and as failure for the rest.
                            it.data.orEmpty().any { w -> w.state } -> EntWiringState.Init
                            uahEntType -> EntWiringState.Success
                            else -> EntWiringState.Fail
                        }
                    )
                }
            }
            .errorCheck()
            .scheduler()
            .execute {
                copy(wiringStateRequest = it)
            }
    }


    /**
     * Builds the arguments for re-pairing readers on an io thread and delivers them as the Success
     * value of rePairReadersRequest; the Loading check prevents a second build while one is
     * pending.
     */
    fun onRePairReaderClicked() = withState { state ->
        if (state.rePairReadersRequest is Loading
        ) {
            return@withState
        }

        Single.create<PairedDeviceArgs> {
            // Readers of the current door are passed as the preselected pairing.
            val successTargetValues =
                state.curTestWiringDoorExtensions?.portReaders?.map { it.uniqueId }
                    ?: emptyList()
            // Readers of every confirmed door are collected to be ignored, e.g. confirmed doors 1
            // and 2 with readers a and b give [a, b].
            val ignoreUniqueIds = mutableListOf<String>()
            state.doorExtensions.filter {
                state.confirmedDoorExtensionIds.contains(it.targetValue)
            }.map { it.portReaders ?: emptyList() }.forEach {
                ignoreUniqueIds.addAll(it.map { d -> d.uniqueId })
            }
            val device = state.device
            // With no current door the door id falls back to an empty string.
            val targetValue = state.curTestWiringDoorExtensions?.targetValue ?: ""
            val pairedDeviceData = PairedDeviceData(
                readerIds = successTargetValues
            )
            it.onSuccess(
                PairedDeviceArgs(
                    doorId = targetValue,
                    selectedPairedData = pairedDeviceData,
                    entDevice = device,
                    entConfirmedReaderIds = ignoreUniqueIds
                )
            )
        }.subscribeOn(Schedulers.io())
            .execute {
                copy(rePairReadersRequest = it)
            }
    }

    /**
     * Only doors still pending can be tested; an unknown targetValue, a missing device or a
     * running test makes the call a no-op.
     */
    fun testWiringDoor(deviceExtensionsExtras: DeviceExtensionsExtras) = withState { state ->
        val device = state.device ?: return@withState
        if (state.testWiringRequest is Loading)
            return@withState

        val selectExtension =
            state.toTestWiringDoorExtensions.find { it.targetValue == deviceExtensionsExtras.targetValue }
                ?: return@withState

        val readers = selectExtension.portReaders?.map { it.uniqueId } ?: emptyList()

        // A door without readers still needs one emission so the zip below can complete the unlock
        // result.
        val readerTaskStep = if (readers.isEmpty()) {
            Observable.just(Unit)
        } else {
            // Each locate failure becomes an empty stream, and buffer gathers the results into one
            // list, emitting a partial list on completion when some failed; e.g. 3 readers with 1
            // failure emit [r1, r2]. If all fail nothing is buffered and defaultIfEmpty supplies
            // an empty list.
            Observable.fromIterable(readers)
                .flatMap {
                    return@flatMap accessRepository.locateDevice(it).onErrorResumeNext(
                        Observable.empty()
                    )
                }
                .buffer(readers.size)
                .defaultIfEmpty(emptyList())
        }

        // The zip pairs the first unlock emission with the reader list and keeps only the unlock
        // result, so locating readers is a side effect of the test.
        val unlockTaskStep = accessRepository.putDeviceUnlock(device, selectExtension)

        unlockTaskStep
            .doOnSubscribe {
                setState {
                    copy(
                        curTestWiringDoorExtensions = selectExtension,
                        wiringState = EntWiringState.Testing,
                    )
                }
            }
            .zipWith(readerTaskStep, BiFunction { unlockResult, _ -> unlockResult })
            .doFinally {
                // Clearing the pass/fail result on finish keeps the previous door's verdict from
                // applying to this test.
                setState {
                    copy(togglePassResult = null)
                }
            }
            .scheduler()
            .execute {
                copy(testWiringRequest = it)
            }
    }

    /**
     * Confirms a door: it leaves the pending list and its id joins confirmedDoorExtensionIds.
     * Example: pending [1, 3], confirming 3 leaves [1] with no status text; confirming 1
     * afterwards leaves [] and sets the success text.
     */
    fun testWiringDoorCorrect(deviceExtensionsExtras: DeviceExtensionsExtras) = withState { state ->
        Single.just(Unit)
            .doOnSubscribe {
                val curDoorIndex = deviceExtensionsExtras.targetValue
                val toTestDoors =
                    state.toTestWiringDoorExtensions.filter { it.targetValue != curDoorIndex }
                var entConfirmedStatusText: String? = null
                if (toTestDoors.isEmpty()) {
                    entConfirmedStatusText = context.getString(R.string.text_door_test_success)
                }
                setState {
                    copy(
                        wiringState = EntWiringState.Success,
                        toTestWiringDoorExtensions = toTestDoors,
                        confirmedDoorExtensionIds = confirmedDoorExtensionIds.toMutableList()
                            .apply {
                                if (contains(curDoorIndex).not())
                                    add(curDoorIndex)
                            },
                        entConfirmedStatusText = entConfirmedStatusText,
                    )
                }
            }
            .execute {
                // togglePassResult moves through Loading to Success, which the screen can use as
                // the outcome signal.
                copy(togglePassResult = it)
            }
    }

    /**
     * The door stays pending; a failure message is chosen at random from a string array, which
     * must not be empty because random() throws on an empty list.
     */
    fun testWiringDoorWrong(deviceExtensionsExtras: DeviceExtensionsExtras) = withState {
        Single.just(Unit)
            .doOnSubscribe { }
            .doOnSuccess {
                val texts =
                    context.resources.getStringArray(R.array.wiring_fail_status).toMutableList()
                val text = texts.random()
                setState {
                    copy(
                        wiringState = EntWiringState.Fail,
                        entWiringFailStatusText = text
                    )
                }
            }
            .execute {
                copy(togglePassResult = it)
            }
    }

    fun testWiringAnother() = withState {
        // Clears the previous wiring request so the screen shows the choose-another-door state
        // instead of the last result.
        setState {
            copy(
                wiringState = EntWiringState.TestAnother,
                wiringStateRequest = Uninitialized,
            )
        }
    }

    /**
     * Rebuilds the pending list from confirmed doors plus still-pending ones, sorted by
     * targetValue, and forgets every confirmation. Example: doors 1, 2, 3 with 2 confirmed and
     * pending [1, 3] become [1, 2, 3].
     */
    fun resetTestWiring() = withState { oldState ->
        if (oldState.device == null) return@withState
        val readyTestWiringDoorExtensions = oldState
            .doorExtensions
            .filter { oldState.confirmedDoorExtensionIds.contains(it.targetValue) }
            .plus(oldState.toTestWiringDoorExtensions)
            .sortedWith { first, second -> compareValues(first.targetValue, second.targetValue) }
        setState {
            copy(
                wiringState = EntWiringState.Init,
                wiringStateRequest = Uninitialized,
                togglePassResult = null,
                toTestWiringDoorExtensions = readyTestWiringDoorExtensions,
                confirmedDoorExtensionIds = emptyList(),
                entConfirmedStatusText = null,
                entWiringFailStatusText = null,
            )
        }
    }


    /**
     * Any door reader update reloads extensions with the cached strategy.
     */
    @Subscribe
    fun onRefreshNotificationEvent(event: UpdateDoorReaderEvent) {
        loadEntExtensions()
    }

    /**
     * Only doorExtensions is rewritten with the new targetConfig for the matching door; the
     * pending and current door entries keep their existing objects.
     */
    @Subscribe
    fun onUpdateEntExtensionTargetConfigEvent(event: UpdateEntExtensionTargetConfigEvent) =
        withState { state ->
            val doorExtensions = ArrayList<DeviceExtensionsExtras>()
            state.doorExtensions.forEach {
                if (it.targetValue == event.deviceExtensionsExtras.targetValue) {
                    doorExtensions.add(it.copy(targetConfig = event.deviceExtensionsExtras.targetConfig))
                } else {
                    doorExtensions.add(it)
                }
            }
            setState {
                copy(doorExtensions = doorExtensions)
            }
        }

    /**
     * Port numbers are one-based list positions, so the order of doorExtensionsSorted decides
     * which port each door is checked against; e.g. index 0 is port 1, and a door without readers
     * is shown only if checkDoorHasWiring passes for port 1.
     */
    private fun fetchEntDeviceShowExtensions(
        device: Device,
        doorExtensionsSorted: List<DeviceExtensionsExtras>
    ): List<DeviceExtensionsExtras> {
        val result = arrayListOf<DeviceExtensionsExtras>()
        doorExtensionsSorted.forEachIndexed { index, ent ->
            val port = index + 1
            val portDefaultAudio = (ent.portReaders ?: emptyList()).isNotEmpty()
            // a door is shown when it has readers or its port is wired
            if (portDefaultAudio) {
                result.add(ent)
            } else if (AccessUtils.checkDoorHasWiring(device.configs, port)) {
                result.add(ent)
            }
        }
        return result
    }

    @Subscribe
    fun onPairedDeviceEvent(event: PairedDeviceUpdateEvent) {
        // The two flags are independent, so one event can trigger both remote reloads.
        if (event.accessDeviceChanged) {
            loadEntExtensions(refresh = true)
        }
        if (event.protectDeviceChanged) {
            loadProtectDevices(true)
        }
    }

    /**
     * Ports reload with refresh true so a loading state shows; extensions are not reloaded
     * directly, though loadWiringState may reload them.
     */
    fun refresh() {
        loadWiringState()
        featDevicePorts(true)
        loadProtectDevices(true)
    }

    fun initData(detailsViewState: DetailsViewState) {
        // Without a device in the details state nothing is stored or loaded.
        val device = detailsViewState.device ?: return
        setState {
            copy(
                device = device,
            )
        }

        // MvRx runs queued setState reducers before withState blocks, so these loaders see the
        // device stored above.
        featDevicePorts()

        loadWiringState()

        loadProtectDevices()

        loadEntExtensions()

        // The UAH device is only observed when the device names one.
        if (device.connectedUahId.isNotEmpty()) {
            loadConnectedUahDevice(device, detailsViewState)
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Without unregistering, the bus would keep a reference to the cleared view model and keep
        // calling its handlers.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The companion factory lets MvRx create this view model through the Dagger-provided
     * ViewModelFactories.
     */
    companion object :
        DaggerMvRxViewModelFactory<EntDetailsViewModel, EntDetailsViewState>(
            EntDetailsViewModel::class.java,
            ViewModelFactories
        )

}
