/*
 * Tracks the devices waiting for adoption on the current console and runs their adoption. The init
 * block watches two streams. Losing the connection cancels and clears everything, and a change of
 * console mac in a configured access config goes through controllerConnected into
 * loadPendingDevices. That load sorts pending device groups from the first building into UA,
 * elevator and enterprise lists and stores their total size. adoptDevice finds the group holding
 * the chosen device, runs its setup sequence and turns the outcome into a tip message.
 * pendingDisposable is shared by every path that cancels a load, and EventBus registration in init
 * is matched by unregistration in onCleared.
 */
package com.ui.app.ui.main

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.ui.access.app.R
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.events.DeviceAdoptedEvent
import com.privovio.basebusiness.exception.DeviceAdoptFailException
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DeviceSetupHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Built through the companion Dagger factory; state is the initial MvRx state, and each later
 * change goes through setState copies.
 */
class MainDeviceViewModel(
    state: MainDeviceViewState,
    private val appPreference: AppPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val deviceAdopter: DeviceAdopter,
    private val appController: AppController,
    private val userProfileManager: UserProfileManager,
) :
    MvRxViewModel<MainDeviceViewState>(state),
    LifecycleObserver {

    /**
     * Mac of the console the lists were last loaded for; compared on every access config emission
     * so a repeat for the same console does not reload.
     */
    private var consoleMac: String? = null
    private val logger = LoggerManager.get().getLogger("ui", "MainDeviceViewModel")
    /**
     * The in-flight pending-devices load, kept so it can be cancelled before a new load, on
     * disconnect, after an adoption event and in onCleared.
     */
    private var pendingDisposable: Disposable? = null

    init {
        logStateChanges()
        // Needed for onDeviceAdoptedEvent to receive events; onCleared unregisters, otherwise the
        // bus would keep this instance alive.
        EventBus.getDefault().register(this)
        appController.connectionStates()
            .subscribe({ state ->
                if (state.connectionState != UCoreConnectController.ConnectionState.Connected) {
                    // Disposing stops a stale load from writing lists after they are cleared.
                    // Because a disposed stream never reaches success or failure, the request is
                    // reset to Uninitialized below; otherwise it would stay Loading and the guard
                    // in loadPendingDevices would reject every later load.
                    pendingDisposable?.dispose()
                    clearData()
                    setState {
                        copy(pendingDevicesRequest = Uninitialized)
                    }
                }
            }, {})
            .disposeOnClear()
        // distinctUntilChanged drops consecutive equal configs; a load starts only once the access
        // info is finished, configured and non-null.
        appController.liveAccessConfig()
            .distinctUntilChanged()
            .subscribe({
                if (it.finishAccessInfo() && it.isAccessConfigured()) {
                    val accessInfo = it.controllerAccessInfo
                    if (accessInfo != null) {
                        logger.i("controllerAccessInfo ${accessInfo.host?.hostname}")
                        // Reload only when the console changes
                        if (accessInfo.host?.mac != consoleMac) {
                            // Example: with consoleMac null, a first host mac "A" loads; another
                            // "A" does nothing; "B" loads again. A config whose host or mac is
                            // null equals the initial null and starts no load.
                            consoleMac = accessInfo.host?.mac
                            controllerConnected()
                        }
                    }
                }
            }, { })
            .disposeOnClear()
    }

    /**
     * Always cancels any load and resets the request. The two early returns skip clearData, so the
     * lists keep whatever they held before.
     */
    private fun controllerConnected() {
        pendingDisposable?.dispose()
        setState { copy(pendingDevicesRequest = Uninitialized) }
        val isOnly = userProfileManager.isOnlyDoorGuard()
        val canAdopt = uniFiScopesValidator.canAdoptAccessDevice()
        logger.i("controllerConnected isOnlyDoorGuard $isOnly  canAdoptAccessDevice$canAdopt")
        if (isOnly) {
            return
        }
        if (!canAdopt) {
            return
        }
        clearData()
        loadPendingDevices()
    }

    /**
     * Does nothing when there is no location service or a load is already Loading. Only the first
     * building in the result is read.
     */
    private fun loadPendingDevices() = withState { viewState ->
        val locationService = serverHolder.getLocationService() ?: return@withState
        if (viewState.pendingDevicesRequest is Loading) {
            return@withState
        }
        val supportEnt = uniFiScopesValidator.isAccessSupportEnt()

        pendingDisposable = locationService
            .getCompanyAllBuildingList(
                true,
                true,
                true,
                false,
            )
            .doOnSubscribe { setState { copy(pendingDevicesRequest = Loading()) } }
            .doOnNext { result ->
                val uaPendingDeviceList = mutableListOf<List<Device>>()
                val elevatorPendingDeviceList = mutableListOf<List<Device>>()
                val entPendingDeviceList = mutableListOf<List<Device>>()

                // Unique ids of building-level groups led by a hub gate or UAH ENT device.
                // Building deviceGroups are walked before floors, so this set is complete when
                // door groups check connectedUahId against it.
                val multiDoorControllerIds = mutableSetOf<String?>()
                result.data?.firstOrNull()?.let { building ->
                    building.deviceGroups?.forEach { devices ->
                        val group = devices.firstOrNull()
                        if (group != null) {
                            if (isMultiDoorHubCategoryType(group)) {
                                multiDoorControllerIds.add(group.uniqueId)
                            }
                        }
                        devices.filter { device ->
                            device.isPending()
                        }.let { pendingDevices ->
                            if (pendingDevices.isEmpty()) {
                                return@let
                            }
                            // The group type comes from the first device of the whole group,
                            // pending or not, while only its pending devices are listed.
                            val isUel = group != null && DeviceHelper.isUelType(group.deviceType)
                            val isEnt = group != null && isMultiDoorHubCategoryType(group)
                            // Order matters: elevator wins over enterprise, and enterprise applies
                            // only when supportEnt is true. For example, a hub-gate-led group with
                            // supportEnt false goes to the UA list.
                            when {
                                isUel -> {
                                    elevatorPendingDeviceList.add(pendingDevices)
                                }

                                isEnt && supportEnt -> {
                                    entPendingDeviceList.add(pendingDevices)
                                }

                                else -> {
                                    uaPendingDeviceList.add(pendingDevices)
                                }
                            }
                        }
                    }

                    building.floors?.forEach { floor ->
                        floor.doors?.forEach { door ->
                            door.deviceGroups?.forEach { devices ->
                                devices.filter { device ->
                                    device.isPending()
                                }.toMutableList().let { pendingDevices ->
                                    if (pendingDevices.isNotEmpty()) {
                                        // A leading device attached to a multi-door hub goes to the enterprise list
                                        val ids = mutableListOf<Device>()
                                        // Only the first pending device of a door group is
                                        // checked, and supportEnt is not consulted. Example: door
                                        // pending [X, Y] with X connected to a collected hub gives
                                        // enterprise [X] and UA [Y]; if X is not connected to one,
                                        // UA gets [X, Y].
                                        pendingDevices.iterator().let { children ->
                                            if (children.hasNext()) {
                                                val connectDevice = children.next()
                                                if (multiDoorControllerIds.contains(connectDevice.connectedUahId)) {
                                                    children.remove()
                                                    ids.add(connectDevice)
                                                }
                                            }
                                        }
                                        if (ids.isNotEmpty()) {
                                            entPendingDeviceList.add(ids)
                                        }
                                        if (pendingDevices.isNotEmpty()) {
                                            uaPendingDeviceList.add(pendingDevices)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Building-level pending groups are classified by their first pending device,
                    // using the same order as above.
                    building.pendingDeviceGroups?.forEach { devices ->
                        devices.filter { device ->
                            device.isPending()
                        }.let { pendingDevices ->
                            if (pendingDevices.isNotEmpty()) {
                                val first = pendingDevices.firstOrNull()
                                val isUel = first != null && DeviceHelper.isUelType(first.deviceType)
                                val isEnt = first != null && isMultiDoorHubCategoryType(first)
                                when {
                                    isUel -> {
                                        elevatorPendingDeviceList.add(pendingDevices)
                                    }

                                    isEnt && supportEnt -> {
                                        entPendingDeviceList.add(pendingDevices)
                                    }

                                    else -> {
                                        uaPendingDeviceList.add(pendingDevices)
                                    }
                                }
                            }
                        }
                    }
                }

                // Total device count across all three lists; for example, UA [[a, b]], enterprise
                // [[c]] and elevator [] give 3.
                var foundDeviceSize = 0
                foundDeviceSize += uaPendingDeviceList.fold(0) { acc, devices ->  acc + devices.size}
                foundDeviceSize += entPendingDeviceList.fold(0) { acc, devices ->  acc + devices.size}
                foundDeviceSize += elevatorPendingDeviceList.fold(0) { acc, devices ->  acc + devices.size}

                logger.w("loadPendingDevices zip data, t1=${result.data?.size} foundDeviceSize=${foundDeviceSize}")
                // Each emission replaces all three lists and the count outright; nothing is merged
                // with earlier results.
                setState {
                    copy(
                        pendingUaDevices = uaPendingDeviceList,
                        pendingElevatorDevices = elevatorPendingDeviceList,
                        pendingEntDevices = entPendingDeviceList,
                        foundDeviceSize = foundDeviceSize,
                    )
                }
            }
            .scheduler()
            .subscribe({ setState { copy(pendingDevicesRequest = Success("")) } }, {
                // Errors are printed and the request is marked failed. The lists keep their
                // previous values.
                it.printStackTrace()
                setState { copy(pendingDevicesRequest = Fail(it)) }
            })
    }

    /**
     * True for hub gate or UAH ENT device types; a null device passes a null type to both helpers.
     */
    private fun isMultiDoorHubCategoryType(device: Device?): Boolean {
        return DeviceHelper.isHubGate(device?.deviceType) || DeviceHelper.isUahEntType(device?.deviceType)
    }

    /**
     * Ignored while an adoption is Loading. firstOrNull with a predicate matches the device
     * anywhere in a group, not only at its head, and the whole matching group is passed to the
     * setup sequence.
     */
    fun adoptDevice(device: Device) = withState { state ->
        if (state.adoptDevicesRequest is Loading) return@withState

        // Group containing the device: elevator first, then enterprise, then UA
        val childDevices = (state.pendingElevatorDevices.find {
            it.firstOrNull { it.uniqueId == device.uniqueId } != null
        } ?: state.pendingEntDevices.find {
            it.firstOrNull { it.uniqueId == device.uniqueId } != null
        } ?: state.pendingUaDevices.find {
            it.firstOrNull { it.uniqueId == device.uniqueId } != null
        })
            .orEmpty()

        // A device not found in any list starts no adoption and leaves the state unchanged.
        if (childDevices.isEmpty()) {
            return@withState
        }

        val sequence = DeviceSetupHelper.getSetupDeviceOb(device, childDevices)
        // Set when the device sits in an elevator group, so the UI can show adoption of an
        // elevator device differently.
        val isUel = state.pendingElevatorDevices.any { group -> group.any { it.uniqueId == device.uniqueId } }

        sequence
            .doOnSubscribe {
                // Recorded on subscription so the device being adopted is in state before the
                // sequence emits anything.
                setState { copy(toAdoptDevice = device, toAdoptDevicesIsUel = isUel) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .execute {
                // Loading and Uninitialized give a null message, so a new attempt clears the
                // previous tip.
                val message = when (it) {
                    is Success -> context.getString(R.string.uum_device_adopt_success, device.name())
                    is Fail -> when (val fail = it.error) {
                        is DeviceAdoptFailException -> {
                            val adoptFailCount = fail.count
                            // A count of 1 uses the single-device text; any other count, zero
                            // included, is formatted into the multi-device text.
                            if (adoptFailCount == 1) {
                                context.getString(R.string.uum_adopted_fail_single)
                            } else {
                                context.getString(R.string.uum_adopted_fail_multi, adoptFailCount)
                            }
                        }
                        is RetrofitResponseException -> {
                            // For this one response code with a non-blank message, the server's
                            // text is shown as is; every other response failure uses the generic
                            // text with the device name.
                            if (fail.code == 680008 && fail.msg.isNotBlank()) {
                                fail.msg
                            } else {
                                context.getString(
                                    R.string.uum_device_adopt_failed_v2,
                                    device.name()
                                )
                            }
                        }
                        else -> context.getString(R.string.uum_device_adopt_failed_v2, device.name())
                    }
                    else -> null
                }
                copy(adoptDevicesRequest = it, adoptTip = message)
            }
    }

    /**
     * Flag for the UI; only clearData resets it to false.
     */
    fun setIsDeviceDiscoverShowed() {
        setState { copy(isDeviceDiscoverShowed = true) }
    }

    /**
     * Resets the UA, elevator and enterprise lists, the count and the adoption state. pendingDevicesRequest is
     * left as it is.
     */
    fun clearData() {
        // Also resets toAdoptDevice, but adoptTip and toAdoptDevicesIsUel keep their values.
        setState {
            copy(
                pendingUaDevices = emptyList(),
                pendingElevatorDevices = emptyList(),
                pendingEntDevices = emptyList(),
                toAdoptDevice = null,
                adoptDevicesRequest = Uninitialized,
                isDeviceDiscoverShowed = false,
                foundDeviceSize = 0,
            )
        }
    }

    /**
     * After an adoption elsewhere the lists are emptied. Nothing here starts a new load, because
     * loadPendingDevices runs only from controllerConnected.
     */
    @Subscribe
    fun onDeviceAdoptedEvent(event: DeviceAdoptedEvent) {
        pendingDisposable?.dispose()
        setState { copy(pendingDevicesRequest = Uninitialized) }
        clearData()
    }

    override fun onCleared() {
        super.onCleared()
        // pendingDisposable is not tied to disposeOnClear, so it is disposed here explicitly.
        pendingDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets MvRx create this view model through the view model factories of the component that
     * UlpInjector returns for the view model context.
     */
    companion object : DaggerMvRxViewModelFactory<MainDeviceViewModel, MainDeviceViewState>(
        MainDeviceViewModel::class.java,
        { viewModelContext ->
            UlpInjector.getComponent(viewModelContext).viewModelFactories()
        }
    )
}
