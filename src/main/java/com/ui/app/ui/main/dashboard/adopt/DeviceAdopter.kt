/*
 * Tracks pending access devices that can be adopted and runs their adoption. A shared, throttled
 * stream of pending devices is combined with an in-memory map of adoption states keyed by MAC. A
 * device with no entry in that map falls back to a state derived from its adopted flag. The result
 * is the list of devices offered for setup. Calling adopt resolves the device's pending group,
 * marks it Adopting, runs the setup request, then records Connected or ConnectionError and
 * publishes an Event. Entries for devices that leave the pending list are pruned on each new list,
 * and every map write happens inside a synchronized method.
 */
package com.ui.app.ui.main.dashboard.adopt

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.device.setup.SetupAccessDevice
import com.privovio.basebusiness.device.setup.SetupDevice
import com.privovio.basebusiness.device.setup.SetupDevice.State.Adopting
import com.privovio.basebusiness.device.setup.SetupDevice.State.Connected
import com.privovio.basebusiness.device.setup.SetupDevice.State.ConnectionError
import com.privovio.basebusiness.device.setup.SetupDevice.State.ReadyForSetup
import com.privovio.basebusiness.exception.DeviceNeedUpdateException
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.utils.DeviceSetupHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.MacAddress
import com.privovio.data.models.device.AdoptDevices
import com.privovio.data.models.device.Device
import com.privovio.library.rxjava.RxUtilsK
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DeviceAdopter(
    private val appController: AppController,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator
) {
    /**
     * A PublishRelay keeps nothing, so subscribers get only events emitted after they subscribe.
     */
    private val _events = PublishRelay.create<Event>()

    /**
     * With LATEST, a slow subscriber sees only the newest undelivered event, so earlier events can
     * be dropped.
     */
    fun events(): Flowable<Event> = _events.toFlowable(BackpressureStrategy.LATEST)

    /**
     * switchMap drops the previous pending-device subscription on each new connection, and emits
     * nothing while access-device adoption is not permitted. The result is throttled to one
     * emission per second and replayed to late subscribers. Upstream stays alive for one second
     * after the last subscriber leaves.
     */
    private val adoptDevices = RxUtilsK.toV3Flowable(
        appController.ensureConnections()
            .switchMap { controller ->
                if (!uniFiScopesValidator.canAdoptAccessDevice()) {
                    Flowable.empty<AdoptDevices>()
                } else {
                    serverHolder.locationService!!.observePendingDevices()
                }

            }
    )
        .throttleLatest(1, TimeUnit.SECONDS, Schedulers.computation())
        .replay(1)
        .refCount(1, TimeUnit.SECONDS)

    /**
     * Assign a whole new map rather than mutating one, because only the setter pushes to
     * deviceStatesSubject, and that push is what makes states() re-emit.
     */
    private var deviceStates: Map<MacAddress, DeviceState> = emptyMap()
        set(value) {
            field = value
            deviceStatesSubject.accept(field)
        }
    /**
     * The initializer of deviceStates sets the backing field without running the setter, so this
     * relay is not needed before it is declared.
     */
    private val deviceStatesSubject = BehaviorRelay.createDefault(deviceStates)

    /**
     * Each pending device takes its recorded state or a default one. distinctUntilChanged relies
     * on data-class equality of State and its device list.
     */
    fun states(): Flowable<State> = Flowable.combineLatest(
        adoptDevices,
        deviceStatesSubject.toFlowable(BackpressureStrategy.LATEST),
        { devices, states ->
            devices.devices.mapNotNull { device ->
                val state = states[MacAddress.fromString(device.mac)] ?: getDeviceState(device)
                SetupAccessDevice.from(device, state.state)
            }.let { State(it) }
        }
    ).distinctUntilChanged()
        .doOnNext { removeMissingDevicesStates(it) }
        .doOnNext { Timber.d("states ${it.devicesToAdopt.map { it.state }}") }
        .subscribeOn(Schedulers.io())

    /**
     * Used when no state is recorded. The timestamp is taken on every call, so it differs between
     * emissions.
     */
    private fun getDeviceState(device: Device) = DeviceState(
        state = if (device.isAdopted) Connected else ReadyForSetup,
        stateChangeTime = System.currentTimeMillis()
    )

    /**
     * Removes entries whose MAC is absent from the latest list. For example, with entries {A, B}
     * and a list containing only A, the map becomes {A}.
     */
    private fun removeMissingDevicesStates(state: State) {
        deviceStates.keys.filter { mac ->
            state.devicesToAdopt.none { it.macAddress == mac }
        }.let { removeDeviceStates(it.toSet()) }
    }

    @Synchronized
    private fun removeDeviceStates(macs: Set<MacAddress>) {
        // Works on a copy and assigns it back only when something was actually removed, so an
        // empty or unmatched set causes no extra emission.
        deviceStates.toMutableMap().run {
            var modified = false
            macs.forEach { mac ->
                remove(mac)?.let { modified = true }
            }
            if (modified) {
                deviceStates = this
            }
        }
    }

    fun adoptAll(setupDevices: List<SetupDevice>) {
        setupDevices.forEach(::adopt)
    }

    /**
     * Always returns true. Devices already adopting and devices that are not access devices are
     * otherwise ignored. The outcome arrives asynchronously, only through events and states.
     */
    fun adopt(setupDevice: SetupDevice): Boolean {
        if (setupDevice.isAdopting) return true

        if (setupDevice is SetupAccessDevice) {
            val accessDevice = setupDevice.device

            // Takes a single snapshot of the current pending devices.
            serverHolder.locationService!!
                .observePendingDevices()
                .firstOrError()
                .toV3Single()
                .map { devices ->
                    // The pending group containing this device is adopted together with it
                    (devices.pendingElevatorDevices.firstOrNull { list ->
                        list.any { it.uniqueId == setupDevice.id }
                    }
                        ?: devices.pendingEntDevices.firstOrNull { list ->
                            list.any { it.uniqueId == setupDevice.id }
                        }
                        ?: devices.pendingUaDevices.firstOrNull { list ->
                            list.any { it.uniqueId == setupDevice.id }
                        }
                        ?: emptyList())
                        .also {
                            // The group contains the matching device itself. If no group matches,
                            // the list is empty, no links are set and an empty list goes to the
                            // setup helper. Links are set before the state update so its recursion
                            // marks every group member Adopting.
                            setupDevice.linkDevices = it.map { link ->
                                SetupAccessDevice(link, ReadyForSetup)
                            }
                            updateDeviceState(setupDevice, Adopting, DEVICE_ADOPT_TIMEOUT)
                        }
                }
                .map { SetupDevices(it) }
                .flatMap { adoptedDevices ->
                    DeviceSetupHelper.getSetupDeviceOb(accessDevice, adoptedDevices.toAdoptDevices).toV3Single()
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Connected is also written to every linked device through the recursion.
                    updateDeviceState(setupDevice, Connected, DEVICE_ADOPT_TIMEOUT)
                    _events.accept(Event.DeviceAdopted(setupDevice))
                }, {
                    // This path writes no state, so the device and its links stay Adopting.
                    if (it is DeviceNeedUpdateException) {
                        _events.accept(Event.Update(setupDevice))
                    } else {
                        updateDeviceState(setupDevice, ConnectionError, DEVICE_ADOPT_TIMEOUT)
                        _events.accept(Event.Error(setupDevice))
                    }
                })
        }

        return true
    }

    /**
     * Link devices are updated first, then this device. The lock is reentrant, so the recursion
     * does not block.
     */
    @Synchronized
    private fun updateDeviceState(
        device: SetupDevice,
        toState: SetupDevice.State,
        maxProgressTime: Long = 0L,
        stateChangeTime: Long? = null
    ) {
        Timber.d("updateDeviceState ${device.name} $toState")
        device.linkDevices.forEach { linkDevice ->
            updateDeviceState(linkDevice, toState, maxProgressTime, stateChangeTime)
        }

        // A new entry gets the current time. An entry already in toState keeps its timestamp and
        // maxProgressTime, but the map is still reassigned and re-emitted.
        var state = deviceStates[device.macAddress]
        if (state == null) {
            state = DeviceState(
                state = toState,
                stateChangeTime = System.currentTimeMillis(),
                maxProgressTime = maxProgressTime
            )
        } else if (state.state != toState) {
            state = state.copy(
                state = toState,
                stateChangeTime = stateChangeTime ?: System.currentTimeMillis(),
                maxProgressTime = maxProgressTime
            )
        }
        deviceStates = deviceStates.toMutableMap()
            .apply {
                put(device.macAddress, state)
            }
    }

    data class DeviceState(
        val state: SetupDevice.State,
        val stateChangeTime: Long,
        val maxProgressTime: Long = 0
    )

    data class State(
        val devicesToAdopt: List<SetupDevice>
    )

    sealed class Event {
        data class Update(val setupDevice: SetupDevice) : Event()
        data class Error(val setupDevice: SetupDevice) : Event()
        data class DeviceAdopted(val setupDevice: SetupDevice) : Event()
    }

    /**
     * Wraps the pending group that is handed to the setup helper.
     */
    data class SetupDevices(
        val toAdoptDevices: List<Device> = ArrayList()
    )

    companion object {
        /**
         * Only stored as maxProgressTime on the states written during adoption; this class never
         * times out on it itself.
         */
        private const val DEVICE_ADOPT_TIMEOUT = 40000L
    }
}
