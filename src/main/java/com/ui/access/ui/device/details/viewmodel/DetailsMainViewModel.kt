/*
 * Runs a device details screen as an MvRx view model. Its state holds the navigation args, the
 * selected device, the ordered paired-device list and the toolbar and tab flags. Every navigation
 * request leaves as a one-shot UI effect through jumpEventChange. observePairedDevices subscribes
 * to three streams from the details use case: the current device, the connected device and the
 * paired devices. Each stream funnels into refreshPairedDevice, which merges, de-duplicates and
 * orders the list, and disObservePairedDevices disposes those subscriptions. Click handlers
 * rewrite the args and emit a new jump, and checkExportFile works out off the main thread whether
 * a log export goes straight through or through a dialog.
 */
package com.ui.access.ui.device.details.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.DeviceDetailsCase
import com.ui.unifi.core.base.UniFiCore
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceSFTaskInfo
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.text.ParseException
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

class DetailsMainViewModel(
    state: DetailsMainViewState,
    private val context: Context,
    private val appPreference: AppPreference,
    private val uniFiCore: UniFiCore,
    private val deviceDetailsCase: DeviceDetailsCase,
    private val accessRepository: AccessRepository
) :
    MvRxViewModel<DetailsMainViewState>(state) {

    /**
     * Runs right after construction, so a jump event for the device in the initial args is emitted
     * at once; with null args nothing is emitted.
     */
    init {
        logStateChanges()
        jump2DevicePage()
    }

    /**
     * Holds the subscriptions made by observePairedDevices, and null means nothing is being
     * observed. It is declared after the init block, so its null initializer runs after init,
     * which does not touch it.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Setting the field to null matters: a disposed CompositeDisposable immediately disposes
     * anything added later, so the next observePairedDevices call must build a fresh container.
     */
    fun disObservePairedDevices() {
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
        compositeDisposable = null
    }

    @SuppressLint("CheckResult")
    fun observePairedDevices() {
        if (compositeDisposable == null) compositeDisposable = CompositeDisposable()

        deviceDetailsCase.reset()

        val curSelectedDeviceDisposable =
            deviceDetailsCase.currentDevice.onBackpressureLatest().subscribe(
                {
                    // An empty optional is dropped without touching state.
                    val value = it.orNull ?: return@subscribe
                    // Emissions for any id other than the one in args are ignored, so a device
                    // left over from an earlier selection cannot become the selected one.
                    withState { state ->
                        if (state.args?.id != value.id()) return@withState

                        // A pending device, or one managed by another console, first gets an empty
                        // paired list. The following refreshPairedDevice then adds the device
                        // itself back, so the list ends up holding just that device.
                        if (value is Device && (value.isPending() || value.isManageByOtherConsole)) {
                            val list = emptyList<AccessDevice>()
                            setState { copy(pairedDevices = list) }
                        }

                        setState { copy(curSelectedDevice = value) }
                        refreshPairedDevice(value)
                    }
                },
                {
                    // Ignore
                }
            )
        compositeDisposable?.add(curSelectedDeviceDisposable)

        val connectedDeviceDisposable =
            deviceDetailsCase.connectedDevice.subscribe(
                {
                    val value = it.orNull ?: return@subscribe
                    withState { state ->
                        if (value is Device && DeviceHelper.isMultiDoorHubCategoryType(value)) {
                            if (state.args?.deviceExtensionsExtras == null) {
                                val fetchLocationId = state.curSelectedDevice?.fetchLocationId()
                                val extensionsExtras = value.extensions?.firstOrNull {
                                    it?.targetValue == fetchLocationId
                                }
                                setState {
                                    copy(
                                        args = args?.copy(deviceExtensionsExtras = extensionsExtras)
                                    )
                                }
                            }
                        }
                        refreshPairedDevice(value)
                    }
                },
                {
                    // Ignore
                }
            )
        compositeDisposable?.add(connectedDeviceDisposable)

        val pairedDevicesDisposable = deviceDetailsCase.pairedDevices.subscribe(
            {
                withState { state ->
                    val curSelectedDevice = state.curSelectedDevice
                    // While a multi-door hub is selected and no extension extras are chosen,
                    // paired-device emissions are dropped whole. The connected-device subscriber
                    // fills the extras first.
                    if (curSelectedDevice is Device && DeviceHelper.isMultiDoorHubCategoryType(
                            curSelectedDevice
                        )
                    ) {
                        if (state.args?.deviceExtensionsExtras == null) {
                            return@withState
                        }
                    }
                    // Chime devices from the protect side never reach the list, and an empty
                    // optional drops the emission.
                    val devices = it.orNull?.filter {
                        // Filter Chime
                        !(it is ProtectDeviceInfo && it.isChime)
                    } ?: return@withState
                    var newPairedDevices = devices
                    if (curSelectedDevice is Device && (curSelectedDevice.isPending() || curSelectedDevice.isManageByOtherConsole)) {
                        newPairedDevices = emptyList()
                    }
                    // The first hub of the old list is captured before the list is replaced and is
                    // merged back afterwards, so a hub already shown survives the replacement.
                    // With no hub, refreshPairedDevice returns without changes.
                    val preMultiDoorHub =
                        state.pairedDevices.firstOrNull { it is Device && DeviceHelper.isHubCategoryType(it) }

                    setState {
                        copy(
                            pairedDevices = newPairedDevices
                        )
                    }
                    refreshPairedDevice(preMultiDoorHub)
                }
            },
            {
                // Ignore
            }
        )
        compositeDisposable?.add(pairedDevicesDisposable)
    }

    /**
     * Merges one device into the paired list and rebuilds its order. A null device leaves state
     * unchanged.
     */
    private fun refreshPairedDevice(device: AccessDevice?) {
        withState { state ->
            device ?: return@withState
            // Entries that support the multi-door overview are removed before merging, so they
            // never persist in the list.
            val currentPairedDevices =
                state.pairedDevices.filterNot {
                    it.supportMultiDoorOverView()
                }

            val currentPairedDevicesId = currentPairedDevices.map { it.id() }
            // A known id is replaced in place and keeps its position; an unknown id is appended.
            val newPairedDevices =
                if (currentPairedDevicesId.contains(device.id())) {
                    currentPairedDevices.replace(device) { it.id() == device.id() }
                } else {
                    currentPairedDevices.plus(device)
                }

            // Distinct
            val idList = HashSet<String>()
            // HashSet.add returns false for an id already seen, so only the first entry per id is
            // kept.
            val distinctPairedDevices = newPairedDevices.filter { idList.add(it.id()) }
            // Sort
            val sortedPairedDevices = distinctPairedDevices
                .sortedWith { dev1, dev2 -> dev1.compareTo(dev2) }
            // Only Device entries take part in the hub ordering below.
            val sortPairedDevices = sortedPairedDevices.filterIsInstance<Device>()

            // Hubs first, then the other devices
            val resultDevices = ArrayList<AccessDevice>()
            // Each hub is inserted at index 0, so hubs lead in reverse of their sorted order.
            // Example: sorted [H1, R, H2] becomes [H2, H1, R].
            sortPairedDevices.forEach { device ->
                if (DeviceHelper.isHubCategoryType(device)) {
                    resultDevices.add(0, device)
                } else {
                    resultDevices.add(device)
                }
            }
            // Protect devices go after the access devices
            val protectDevices = sortedPairedDevices.filterIsInstance<ProtectDeviceInfo>()
            // ProtectDeviceInfo entries keep their sorted order at the end. Entries of any other
            // AccessDevice type are dropped.
            resultDevices.addAll(protectDevices)

            // Set back to state
            setState { copy(pairedDevices = resultDevices) }
        }
    }

    /**
     * Picks the Camera or InternalAccessDevice jump from the isProtectDevice flag in args.
     */
    private fun jump2DevicePage() {
        withState { state ->
            val args = state.args ?: return@withState
            if (args.isProtectDevice) {
                jumpEventChange(JumpEvent.Camera(args))
            } else {
                jumpEventChange(JumpEvent.InternalAccessDevice(args))
            }
        }
    }

    fun jumpInternalDeviceClicked(accessDevice: AccessDevice) {
        withState { state ->
            val args = state.args ?: return@withState

            // A reader that uses a camera is handled as a protect device.
            val isReaderUseHiVideoCamera = DeviceHelper.isCameraReader(accessDevice)
            val isProtectDevice = accessDevice is ProtectDeviceInfo || isReaderUseHiVideoCamera

            // The protect info is looked up first in the use case's latest paired-devices value
            // and then in the state list. It is taken either directly as a ProtectDeviceInfo or as
            // the cameraResource of a Device.
            val protectDeviceInfo =
                (if (isProtectDevice) {
                    deviceDetailsCase.pairedDevices.value?.orNull?.firstOrNull {
                        it.id() == accessDevice.id()
                    } ?: state.pairedDevices.firstOrNull { it.id() == accessDevice.id() }
                } else null)
                    ?.let {
                        (it as? ProtectDeviceInfo) ?: (it as? Device)?.cameraResource
                    }
            setState {
                copy(
                    args = args.copy(
                        id = accessDevice.id(),
                        deviceExtensionsExtras = if (accessDevice.supportMultiDoorOverView()) {
                            null
                        } else {
                            args.deviceExtensionsExtras
                        },
                        isProtectDevice = isProtectDevice,
                        protectDevice = protectDeviceInfo,
                        asReaderDevice = if (isProtectDevice && isReaderUseHiVideoCamera && accessDevice is Device) {
                            accessDevice
                        } else {
                            null
                        }
                    )
                )
            }

            // This call reads args again, after the setState above has replaced them.
            jump2DevicePage()
        }
    }

    /**
     * Builds fresh DeviceDetailsArgs from the device id, the tab flag and the given extras,
     * without reusing the current args. A null device emits nothing.
     */
    fun jumpExternalDeviceClicked(
        device: AccessDevice?,
        deviceExtensionsExtras: DeviceExtensionsExtras? = null,
        isJumpSettingsTab: Boolean = false
    ) {
        withState { state ->
            device ?: return@withState
            jumpEventChange(
                JumpEvent.ExternalAccessDevice(
                    DeviceDetailsArgs(
                        device.id(),
                        isJumpSettingsTab,
                        deviceExtensionsExtras
                    )
                )
            )
        }
    }

    fun updateTitleMode(normalMode: Boolean, saveEnable: Boolean) {
        setState { copy(titleNormalMode = normalMode, titleSaveEnable = saveEnable) }
    }

    fun updateToolbarProgress(show: Boolean) {
        setState { copy(showToolbarProgress = show) }
    }

    fun goProtectApp(isConsoleInstallProtect: Boolean) {
        // Without a selected console id, nothing is emitted.
        val consoleId = appPreference.getSelectedDeviceConsoleId() ?: return
        if (isConsoleInstallProtect) {
            // A missing SSO id is sent as an empty string.
            val ssoId = uniFiCore.ucoreStorage.ssoId ?: ""
            jumpEventChange(JumpEvent.ProtectApp(consoleId, ssoId))
        } else {
            // Without the protect app, the console management web page for this console id opens
            // instead, titled with the localized string.
            val consoleUrl = String.format(
                "https://console.example/device/%1\$s?appview=true",
                consoleId
            )
            val consoleWeb = context.getString(R.string.uum_console_management)
            jumpEventChange(JumpEvent.Web(consoleUrl, consoleWeb))
        }
    }

    fun goWebView(url: String, name: String) {
        jumpEventChange(JumpEvent.Web(url, name))
    }

    /**
     * Emits the event through launchUiEffect, with a reducer that stores it in jumpEventRequest.
     */
    private fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(
                jumpEventRequest = it,
            )
        }
    }

    /**
     * Save current tab position.
     */
    fun saveCurrentTabPosition(tabPosition: TabPosition) {
        setState { copy(tabPosition = tabPosition) }
    }

    /**
     * Does nothing unless the selected device is a Device.
     */
    fun checkExportFile(deviceSFTaskInfo: DeviceSFTaskInfo?) {
        withState { state ->
            val device = state.curSelectedDevice ?: return@withState
            if (device is Device) {
                val checkSingle = Single.create<Int> {
                    var targetDevice: Device = device
                    // A device that is not a hub is swapped for its connected hub from the
                    // database when one is found; otherwise the device itself is checked.
                    if (!DeviceHelper.isHubCategoryType(device)) {
                        val uhaDevice =
                            accessRepository.fetchDeviceInfoFromDb(device.connectedUahId)
                        if (uhaDevice != null) {
                            targetDevice = uhaDevice
                        }
                    }

                    // A device that is not of retrofit type yields code 0.
                    if (!DeviceHelper.isRetrofitType(targetDevice)) {
                        it.onSuccess(0)
                        return@create
                    }

                    val retrofitDevices =
                        accessRepository.queryByConnectedUahId(targetDevice.uniqueId)
                            .filter { dev -> DeviceHelper.isRetrofitReaderType(dev) }
                    // The number of retrofit readers attached to the hub picks the code: 0, 1, 2
                    // and 3 readers give 0, 2, 3 and 5, and four or more give 6.
                    when (retrofitDevices.size) {
                        0 -> it.onSuccess(0)
                        1 -> it.onSuccess(2)
                        2 -> it.onSuccess(3)
                        3 -> it.onSuccess(5)
                        else -> it.onSuccess(6)
                    }
                }
                BusinessUtilsK.doOnIO(checkSingle).subscribe(
                    { value ->
                        val timeDiff =
                            getSFCreateDifMins(deviceSFTaskInfo)
                        // The export starts directly only when the code is 0 and no task newer
                        // than 30 minutes exists. Every other case opens a dialog with the code
                        // and the minute difference.
                        if ((value == 0) && (timeDiff == null)) {
                            jumpEventChange(JumpEvent.ExportDeviceLog)
                        } else {
                            jumpEventChange(
                                JumpEvent.ExportDeviceLogDialog(
                                    value,
                                    timeDiff
                                )
                            )
                        }
                    },
                    {
                        Timber.e(it.stackTraceToString())
                    }
                )
            }
        }
    }

    /**
     * Returns the minutes since the task was created when that is at most 30, and null otherwise.
     * It also returns null below API 26, where java.time is unavailable, and when there is no task
     * or no download URL.
     */
    private fun getSFCreateDifMins(deviceSFTaskInfo: DeviceSFTaskInfo?): Int? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null
        }

        if (deviceSFTaskInfo == null || deviceSFTaskInfo.fetchDownloadUrl() == null) {
            return null
        }
        var diffMinutes: Int? = null
        var createdDate: Date? = null
        val createdDateString = deviceSFTaskInfo.createdAt

        // The timestamp is first parsed with an explicit offset such as +02:00, then as a plain
        // instant such as one ending in Z. Parse failures are swallowed.
        try {
            // ISO-8601 timestamp with offset
            val odt: Instant = OffsetDateTime.parse(createdDateString).toInstant()
            if (odt != null) {
                createdDate = odt.toEpochMilli().let {
                    Date(it)
                }
            }
        } catch (e: Exception) {
        }

        if (createdDate == null) {
            try {
                val odt: Instant = Instant.parse(createdDateString)
                if (odt != null) {
                    createdDate = odt.toEpochMilli().let {
                        Date(it)
                    }
                }
            } catch (e: Exception) {
            }
        }

        try {
            // An unparsable date counts as epoch 0
            val diff = abs(System.currentTimeMillis() - (createdDate?.time ?: 0L))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
            Timber.d("diffMinutes: $minutes")

            // Only a task created within the last 30 minutes counts
            if (minutes <= 30) {
                diffMinutes = minutes
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return diffMinutes
    }

    /**
     * Creates this view model through the view-model factories of the AccessComponent that the
     * injector resolves from the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<DetailsMainViewModel, DetailsMainViewState>(
        DetailsMainViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
