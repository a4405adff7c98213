/*
 * Drives the main screen's MvRx state. At construction it starts loading accounts and consoles,
 * watches the connected console's system info, registers on the EventBus, and binds several
 * AppController streams into MainViewState. A console gets selected from handleIntent, from
 * EventBus console-change events or by a direct call to onControllerSelected, which stores it in
 * state and passes it to AppController. After that, the system-info and controller-list streams
 * keep its access flags current. Access privileges decide which bottom tabs appear, and a combined
 * stream of running apps, tab and popup flags feeds the AppSwitcher state exposed as `state`.
 * One-shot navigation goes out as JumpEvent or OpenApp requests through launchUiEffect, and
 * onCleared releases held subscriptions and unregisters from the EventBus.
 */
package com.ui.app.ui.main

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.ui.access.app.R
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter
import com.ui.core.ui.component.appswitcher.AppSwitcher
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.device.setup.SetupDevice
import com.privovio.basebusiness.events.AppUpdateEvent
import com.privovio.basebusiness.events.ConsoleSettingUpdateEvent
import com.privovio.basebusiness.events.LanguageChangeEvent
import com.privovio.basebusiness.events.MainTabSearchStateEvent
import com.privovio.basebusiness.exception.ConsoleChangeEvent
import com.privovio.basebusiness.exception.ConsoleNotFoundException
import com.privovio.basebusiness.extensions.toV2Flowable
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.DashboardLoadTimeUtils
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.model.ControllerSystemInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import com.privovio.data.models.notification.message.payload.DeviceAdoptPayload
import com.privovio.data.models.notification.message.payload.DeviceOfflinePayload
import com.privovio.data.models.notification.message.payload.MessagePayload
import com.privovio.data.models.notification.message.payload.TamperResistantCallPayload
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asFlowable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Maps a console app type to its switcher entry, and only ACCESS passes true as the second
 * argument. Types outside the five supported ones throw, so callers must first filter against
 * appSwitcherSupportedApps.
 */
private fun ControllerType.toAppData(): AppSwitcher.State.AppData = when (this) {
    ControllerType.PROTECT -> AppSwitcher.State.AppData(AppSwitcher.App.PROTECT, false)
    ControllerType.CONNECT -> AppSwitcher.State.AppData(AppSwitcher.App.CONNECT, false)
    ControllerType.NETWORK -> AppSwitcher.State.AppData(AppSwitcher.App.UNIFI, false)
    ControllerType.ACCESS -> AppSwitcher.State.AppData(AppSwitcher.App.ACCESS, true)
    ControllerType.TALK -> AppSwitcher.State.AppData(AppSwitcher.App.TALK, false)
    ControllerType.APOLLO, ControllerType.USERS, ControllerType.LED, ControllerType.SETTINGS,
    ControllerType.UNKNOWN -> throw IllegalStateException(
        "Unsupported app switcher controller type $this",
    )
}

class MainViewModel(
    state: MainViewState,
    private val context: Context,
    private val appPreference: AppPreference,
    private val cloudControllerRepository: CloudControllerRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val authHelper: AuthHelper,
    private val deviceScanner: DeviceScanner,
    private val appController: AppController,
    private val serviceHolder: ServerHolder,
    private val userProfileManager: UserProfileManager,
    private val uniFiCore: UniFiCore,
    private val deviceAdopter: DeviceAdopter,
    private val appToast: AppToast
) : MvRxViewModel<MainViewState>(state), AppSwitcher.VM {

    private val logger: Logger = LoggerManager.get().getLogger("ui", "MainViewModel")

    /**
     * Console apps the switcher may show. The switcher entries themselves follow the order of the
     * console's own controller list, not this list.
     */
    private val appSwitcherSupportedApps = listOf(
        ControllerType.NETWORK,
        ControllerType.PROTECT,
        ControllerType.ACCESS,
        ControllerType.CONNECT,
        ControllerType.TALK
    )

    /**
     * Lets MvRx build this view model through the Dagger view-model factories of the component
     * that UlpInjector returns.
     */
    companion object : DaggerMvRxViewModelFactory<MainViewModel, MainViewState>(MainViewModel::class.java, {
        (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories()
    })

    /**
     * One-shot navigation requests published through jumpEventRequest. resetJumpEvent posts
     * Initial to clear an event that has been handled.
     */
    sealed interface JumpEvent {
        data class AppInstall(val file: File?) : JumpEvent
        data class RemoteCall(val payload: CallMessagePayload) : JumpEvent
        data object TamperResistantCall : JumpEvent
        data class DeviceOfflineCall(private val payload: DeviceOfflinePayload) : JumpEvent
        data class DeviceAdoptCall(val payload: DeviceAdoptPayload) : JumpEvent
        data object Initial : JumpEvent
        data class UpdateDevice(val setupDevice: SetupDevice) : JumpEvent
    }

    private var connectDisposable: Disposable? = null
    /**
     * Pending cloud lookup started by selectedConsoleByMac. It is cancelled before each new lookup
     * and in onCleared.
     */
    private var connectSelectConsoleDisposable: Disposable? = null
    /**
     * Subscription of the latest loadControllers request, which stopLoadControllers disposes when
     * the view model is cleared.
     */
    private var deviceScanDisposable: Disposable? = null

    /**
     * Written by the combined app-switcher stream in init and exposed read-only as `state` for
     * AppSwitcher.VM.
     */
    private val appSwitcherState: MutableStateFlow<AppSwitcher.State>
    override val state: StateFlow<AppSwitcher.State>

    /**
     * Starts all long-lived work. The EventBus registration here is paired with unregister in
     * onCleared, and each Rx chain below is either passed to disposeOnClear or bound to the view
     * model by execute.
     */
    init {
        logStateChanges()
        loadAccounts()
        loadControllers()
        observableSystemInfo()
        EventBus.getDefault().register(this)

        // Rebuilds the switcher whenever the console id, the console-list flag, the selected tab
        // or the popup flag changes. combineLatest emits nothing until all four sources have
        // emitted at least once.
        disposeOnClear(
            Flowable.combineLatest(
                stateFlow.mapNotNull { it.controllerInfo?.id }
                    .asFlowable()
                    .distinctUntilChanged()
                    .flatMapSingle { consoleId ->
                        cloudControllerRepository.getDeviceAvailableControllers(consoleId)
                            .map { deviceAvailableControllers ->
                                val controllers = deviceAvailableControllers.availableControllers?.controllers.orEmpty()
                                // First keeps the supported app types that the console lists as
                                // available, then keeps the console's controllers that are
                                // running, configured and of such a type. Example: available
                                // [NETWORK, PROTECT, TALK] with TALK not running gives [NETWORK,
                                // PROTECT]. A failed lookup gives an empty list.
                                appSwitcherSupportedApps.filter { controllers.contains(it) }
                                    .let { supportedControllers ->
                                        deviceAvailableControllers.controllers.orEmpty()
                                            .filter { it.isRunning == true }
                                            .filter { it.isConfigured == true }
                                            .filter { supportedControllers.contains(it.controllerType) }
                                            .map { it.controllerType }
                                    }
                            }.onErrorReturnItem(emptyList())
                    },
                stateFlow.map { it.consoleListOpen }.asFlowable(),
                stateFlow.map { it.selectTab }.asFlowable(),
                stateFlow.map { it.appSwitchOpen }.asFlowable()
            ) { controllers, consoleListOpen, selectTab, appSwitchOpen ->
                if (!FlavorsUtils.isMobileFlavors()) {
                    // Non-mobile flavors always get the default State, whatever the console or
                    // tab.
                    return@combineLatest AppSwitcher.State()
                }

                // While tab index 4 is selected, each combined emission refreshes the cached touch
                // pass flag as a side effect.
                if (selectTab == 4) {
                    setState {
                        copy(hasCachedTouchPass = serviceHolder.identificationService.hasCachedTouchPass())
                    }
                }

                // Entries appear only on tab 1, with the console list closed and at least two
                // running apps, and the UniFi OS entry is always appended last. Example: [NETWORK,
                // PROTECT] gives three entries, while [NETWORK] alone gives the default State.
                if (selectTab == 1 && !consoleListOpen) {
                    if (controllers.size < 2) {
                        AppSwitcher.State()
                    } else AppSwitcher.State(
                        true,
                        controllers.map { it.toAppData() } + AppSwitcher.State.AppData(
                            AppSwitcher.App.UNIFI_OS,
                            false
                        ),
                        appSwitchOpen
                    )
                } else AppSwitcher.State()
            }.subscribe({ appSwitcherState.value = it }, {})
        )

        // Stores each distinct access config in state. A config that is not access-configured
        // first unsets the current console. The execute reducer leaves state as it is, so the
        // Async result itself is not stored.
        appController.liveAccessConfig()
            .distinctUntilChanged()
            .doOnNext {
                // clear unSupport config
                if (!it.isAccessConfigured()) {
                    appController.unsetConsole()
                }
                setState { copy(accessConfig = it) }
            }
            .toObservable()
            .execute { copy() }

        disposeOnClear(
            appController.connectionStates().subscribe( {
                setState {
                    copy(connectionState = it.connectionState, isConsoleNetworkDirect = it.isDirect)
                }
            }, {})

        )

        disposeOnClear(
            appController.accessConfig()
                .map {
                    val originPrivilege = state.accessPrivilege
                    // Copies the existing privilege and overrides five flags from the scope
                    // validator and the user profile. The distinctUntilChanged that follows drops
                    // results equal to the previous one.
                    val current = originPrivilege.copy(
                        canViewControllerAccess = uniFiScopesValidator.canViewControllerAccess(),
                        canViewAccessDevice = uniFiScopesValidator.canViewAccessDevice(),
                        canViewUser = uniFiScopesValidator.canViewUser(),
                        isOnlyDoorGuard = userProfileManager.isOnlyDoorGuard(),
                        isViewOnly = uniFiScopesValidator.isAccessAppReadOnly()
                    )

                    val kuaMock = uniFiScopesValidator.isUaKeepAliveVersion()
                    val adoptedByUcs = uniFiScopesValidator.adoptedByUcs
                    logger.d("accessPrivilege 1 $current  kua mode=$kuaMock adoptedByUcs mode=$adoptedByUcs")
                    current
                }
                .distinctUntilChanged()
                .doOnNext {
                    val kuaMock = uniFiScopesValidator.isUaKeepAliveVersion()
                    val adoptedByUcs = uniFiScopesValidator.adoptedByUcs
                    logger.d("accessPrivilege 2 $it kua mode=$kuaMock adoptedByUcs mode=$adoptedByUcs")
                    // Dashboard is always present. On mobile flavors, for users who are not only
                    // door guards, Devices and Users depend on view permissions and Settings is
                    // always added. Example: an only-door-guard user gets just DASHBOARD.
                    val tabs = ArrayList<NavigationBottomTab>()
                    tabs.add(NavigationBottomTab.DASHBOARD)
                    if (!it.isOnlyDoorGuard && FlavorsUtils.isMobileFlavors()) {
                        if (it.canViewAccessDevice)
                            tabs.add(NavigationBottomTab.DEVICES)
                        if (it.canViewUser)
                            tabs.add(NavigationBottomTab.USERS)
                        tabs.add(NavigationBottomTab.SETTINGS)
                    }
                    setState {
                        copy(
                            tabs = tabs,
                            tabsLoaded = true,
                            accessPrivilege = it,
                        )
                    }
                }
                .subscribe({}, {
                    Timber.e(it, "error while getting access config")
                })
        )

        disposeOnClear(
            deviceAdopter.events()
                .observeOn(AndroidSchedulers.mainThread()).toV2Flowable()
                .subscribe({
                    // Handles adopter events on the main thread. Success and failure show toasts
                    // naming the device, and Update becomes an UpdateDevice jump event.
                    when (it) {
                        is DeviceAdopter.Event.DeviceAdopted -> {
                            appToast.showSuccess(
                                context.getString(
                                    R.string.uum_device_adopt_success,
                                    it.setupDevice.name
                                ), true
                            )
                        }

                        is DeviceAdopter.Event.Error -> {
                            val msg = context.getString(
                                R.string.uum_device_adopt_failed_v2, it.setupDevice.name
                            )
                            appToast.showError(msg)
                        }

                        is DeviceAdopter.Event.Update -> {
                            jumpEventChange(
                                JumpEvent.UpdateDevice(
                                    setupDevice = it.setupDevice
                                )
                            )
                        }
                    }
                }, {}))

        disposeOnClear(
            appController.liveAccessConfig()
                .distinctUntilChanged()
                .subscribe({
                    // Once access info is complete and door-bell push applies, loads the access
                    // settings on IO to decide whether to show the free touch pass tip. Each
                    // qualifying config adds another disposable to disposeOnClear.
                    if (it.finishAccessInfo()) {
                        if (uniFiScopesValidator.shouldSetDoorBellPush()) {
                            disposeOnClear(RxUtilsK.doOnIO(serviceHolder.systemLogService.accessSettings
                                .doOnNext { settings ->
                                    val showApplePass = settings?.find { it.key == "tip_setup_apple_pass" }
                                    // A missing tip_setup_apple_pass entry counts as a free card,
                                    // and so does the value "no". The tip shows only when all five
                                    // conditions hold.
                                    val isFreeCard = showApplePass == null || showApplePass.value == "no"
                                    val isShowFreeTouchPass = uniFiScopesValidator.isSupportApplePassSetting()
                                        && isFreeCard
                                        && !uniFiScopesValidator.isAccessAppReadOnly()
                                        && uniFiScopesValidator.showFreeCardTips
                                        && !userProfileManager.isOnlyDoorGuard()
                                    logger.i("isShowFreeTouchPass ---> $isShowFreeTouchPass")
                                    setState {
                                        copy(isShowFreeTouchPass = isShowFreeTouchPass)
                                    }
                                }).subscribe())
                        }
                    }
                }, {}))

        // The default switcher state stays visible to collectors until the combined stream first
        // emits.
        appSwitcherState = MutableStateFlow(AppSwitcher.State())
        this.state = appSwitcherState
    }

    /**
     * A null bundle does nothing. Without a device MAC, the given console is selected with a
     * forced check, and a missing EXTRA_CONTROLLER records a not-found failure. With a MAC, the
     * console is looked up by it and a known payload type becomes a jump event. Other payloads
     * only select the console.
     */
    fun handleIntent(bundle: Bundle?) {
        if (bundle == null) return
        val controllerInfo = bundle.getParcelable<ControllerInfo>("EXTRA_CONTROLLER")
        val deviceMac = bundle.getString("EXTRA_DEVICE_MAC")
        if (deviceMac.isNullOrEmpty()) {
            logger.i("handleIntent normal")
            onControllerSelected(controllerInfo, true)
        } else {
            logger.i("handleIntent notification")
            selectedConsoleByMac(deviceMac)
            when (val payload = bundle.getParcelable<Parcelable>("EXTRA_DATA") as MessagePayload?) {
                is DeviceOfflinePayload -> jumpEventChange(JumpEvent.DeviceOfflineCall(payload))
                is DeviceAdoptPayload -> jumpEventChange(JumpEvent.DeviceAdoptCall(payload))
                is TamperResistantCallPayload -> jumpEventChange(JumpEvent.TamperResistantCall)
                is CallMessagePayload -> jumpEventChange(JumpEvent.RemoteCall(payload))
                else -> {}
            }
        }
    }

    /**
     * Pairs each system-info update of the connected console with a permission value that is
     * fetched once from the first client and then reused. Each new connection first marks that
     * permission as unfinished, which forces the next pair to be written into controllerInfo.
     */
    private fun observableSystemInfo() {
        disposeOnClear(Flowable.combineLatest(
            appController.ensureConnections()
                .switchMap {
                    setState {
                        copy(controllerInfo = controllerInfo?.copy(hasUpdateAndInstallPermissionRequestFinished = false))
                    }
                    it.observeControllerSystemInfo().toV2Flowable()
                },
            appController.observeClient().firstOrError()
                .flatMap {
                    it.getConsoleUserPermissions().toV2Single().map {
                        it.hasUpdateAndInstallPermission
                    }
                }.toFlowable()
        ) { systemInfo: ControllerSystemInfo, hasUpdateAndInstallPermission: Boolean ->
            systemInfo to hasUpdateAndInstallPermission
        }
            .doOnNext { (systemInfo, hasUpdateAndInstallPermission) ->
                withState {
                    // With no selected console the pair is dropped and only a warning is logged.
                    val controllerInfo = it.controllerInfo ?: run {
                        logger.w("accessState: controller is null")
                        return@withState
                    }
                    val accessInfo = systemInfo.accessApplication
                    val isConsoleTheSame = controllerInfo.id == systemInfo.deviceId
                    // Missing access application info always counts as a change, and the flags
                    // then reset to false. Otherwise any differing installed, running or
                    // configured flag counts. Example: stored running=true with info running=false
                    // is a change.
                    var accessStateChanged = if (accessInfo != null) {
                        controllerInfo.accessInstalled != accessInfo.installed
                            || controllerInfo.accessRunning != accessInfo.running
                            || controllerInfo.accessSetup != accessInfo.configured
                    } else {
                        true
                    }
                    // Writes when the access flags changed or when the permission result has not
                    // been recorded since the last connection.
                    if (accessStateChanged || !controllerInfo.hasUpdateAndInstallPermissionRequestFinished) {
                        val installed = accessInfo?.installed
                        val running = accessInfo?.running
                        val setup = accessInfo?.configured
                        logger.d("accessState: installed: $installed, running: $running, configured: $setup")
                        setState {
                            copy(controllerInfo = controllerInfo.copy(
                                accessInstalled = accessInfo?.installed ?: false,
                                accessRunning = accessInfo?.running ?: false,
                                accessSetup = accessInfo?.configured ?: false,
                                hasUpdateAndInstallPermission = hasUpdateAndInstallPermission,
                                hasUpdateAndInstallPermissionRequestFinished = true
                            ), controllerInfos = controllerInfos.map {
                                if (it.id == controllerInfo.id) {
                                    controllerInfo
                                } else {
                                    it
                                }
                            }, accessPrivilege = if (!accessStateChanged && this.controllerInfo?.isAccessInNormalUsing != false) {
                                accessPrivilege
                            } else {
                                accessPrivilege.copy(
                                    updateTime = System.currentTimeMillis()
                                )
                            })
                        }
                        // A change in the access flags also reloads the console list without the
                        // cache.
                        if (accessStateChanged) {
                            // getAllControllerInfo
                            loadControllers(true)

                        }
                    }
                }

            }
            .subscribe({
            }, {

            }
            )
        )

    }

    /**
     * Load available controllers.
     */
    fun loadControllers(disableCache: Boolean = false) = withState {
        // Returns early while a previous request is still Loading, so overlapping calls do not
        // start a second load.
        if (it.controllersRequest is Loading) return@withState

        val localLogin = authHelper.isLoggedInLocally()
        // Local login scans for managed consoles. Otherwise the cloud repository list is used,
        // optionally bypassing its cache.
        val c = if (localLogin) scanLocalControllers()
        else cloudControllerRepository.getControllers(disableCache = disableCache)

        val disposable = c.doOnNext { controllers ->
            // if controllers cannot contain current controller, means console is not found.
            if (!localLogin) {
                val consoleId = it.controllerInfo?.id
                if (consoleId != null && controllers.map { it.id }.contains(consoleId).not()) {
                    throw ConsoleNotFoundException()
                }
            }

            setState {
                copy(
                    controllerInfos = controllers,
                )
            }
        }.doOnError { e ->
            withState {
                // On a cloud error, if no consoles are known yet, the list falls back to a single
                // entry holding the selected console.
                if (it.controllerInfos.isEmpty() && !localLogin) {
                    it.controllerInfo?.let {
                        setState {
                            copy(controllerInfos = listOf(it))
                        }
                    }
                }
            }
        }

        // The request's Async status goes into controllersRequest, and the disposable is kept for
        // onCleared.
        deviceScanDisposable = disposable.execute {
            copy(controllersRequest = it)
        }
    }

    private fun stopLoadControllers() {
        deviceScanDisposable?.dispose()
    }

    /**
     * Converts each scan result to ControllerInfo and suppresses lists equal to the previous one.
     */
    private fun scanLocalControllers(): Observable<List<ControllerInfo>> = deviceScanner
        .observeManagedControllers()
        .toV2Observable()
        .map { devices ->
            val controllers = devices.map {
                ControllerInfo.of(it)
            }
            controllers
        }
        .distinctUntilChanged()

    /**
     * to install app
     */
    fun jumpAppInstall() = withState {
        // Posts the stored apk file, which may be null, as an install jump.
        jumpEventChange(JumpEvent.AppInstall(it.apkUpdateFile))
    }

    /**
     * reset  jump event
     */
    fun resetJumpEvent() = withState { jumpEventChange(JumpEvent.Initial) }

    /**
     * set new jump event.
     */
    private fun jumpEventChange(jumpEvent: JumpEvent) = launchUiEffect(jumpEvent) {
        // Stores the value that launchUiEffect supplies for the event in jumpEventRequest.
        copy(
            jumpEventRequest = it
        )
    }

    /**
     * Cancels any pending lookup first. Local login ignores the MAC and reselects the saved
     * console. Cloud login takes the first listed console whose mac or deviceId matches, and with
     * no match it passes null, which records a not-found failure.
     */
    private fun selectedConsoleByMac(consoleMac: String?) {
        cancelSelectConsole()
        if (authHelper.isLoggedInLocally()) {
            onControllerSelected(appPreference.selectedDeviceConsole)
        } else {
            connectSelectConsoleDisposable = cloudControllerRepository.getControllers(disableCache = false)
                .firstOrError()
                .subscribe({ controllerList ->
                    onControllerSelected(controllerList.firstOrNull {
                        it.mac == consoleMac || it.deviceId == consoleMac
                    })
                }) { error -> error.printStackTrace() }
        }
    }

    /**
     * Receive an event for console selected changed.
     *
     * Save the selected console and connect to the console.
     */
    fun onControllerSelected(controllerInfo: ControllerInfo?, forceConnect: Boolean = false) = withState {
        // A null console records a ConsoleNotFoundException failure in controllersRequest instead
        // of connecting.
        if (controllerInfo == null) {
            Timber.w("onControllerSelected: null")

            setState {
                copy(
                    controllersRequest = Fail(ConsoleNotFoundException())
                )
            }
            return@withState
        }
        // Unless forceConnect is set, skips the call when the same console is already selected
        // with equal setup, installed and running flags. Example: reselecting the current console
        // after its access app starts running reconnects.
        if (!forceConnect && (controllerInfo.id == it.controllerInfo?.id &&
                it.controllerInfo != null &&
                (controllerInfo.accessSetup == it.controllerInfo!!.accessSetup) &&
                (controllerInfo.accessInstalled == it.controllerInfo!!.accessInstalled) &&
                (controllerInfo.accessRunning == it.controllerInfo!!.accessRunning))
        ) return@withState

        connect(controllerInfo)
    }

    private fun connect(controllerInfo: ControllerInfo, forceConnect: Boolean = false) {
        // With forceConnect the copy kept in state marks access as set up and running, but
        // AppController receives the unmodified info.
        val info = if (forceConnect) controllerInfo.copy(accessSetup = true, accessRunning = true)
        else controllerInfo
        // Replaces both the current and the stable console and resets the privilege to a fresh one
        // stamped with the current time. The dashboard load timer then restarts before
        // AppController switches consoles.
        setState {
            copy(
                controllerInfo = info,
                stableControllerInfo = info,
                accessPrivilege = AccessPrivilege(updateTime = System.currentTimeMillis())
            )
        }
        DashboardLoadTimeUtils.reset()
        appController.setConsoleInfo(controllerInfo, forceConnect = forceConnect)
    }

    private fun cancelConnect() {
        if (connectDisposable != null && !connectDisposable!!.isDisposed) {
            connectDisposable!!.dispose()
        }
    }

    private fun cancelSelectConsole() {
        if (connectSelectConsoleDisposable != null && !connectSelectConsoleDisposable!!.isDisposed) {
            connectSelectConsoleDisposable!!.dispose()
        }
    }

    private fun loadAccounts() = withState {
        // Skips while accounts are already loading, and the Async result lands in accountsRequest.
        if (it.accountsRequest is Loading) return@withState

        authHelper.getUserData()
            .execute { copy(accountsRequest = it) }
    }

    override fun onCleared() {
        // Disposes the subscriptions held in fields and unregisters from the EventBus before the
        // base class clears the rest.
        cancelConnect()
        cancelSelectConsole()
        stopLoadControllers()
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    override fun showAppSwitcherPopup() = setState {
        copy(appSwitchOpen = true)
    }

    override fun hideAppSwitcherPopup() = setState {
        copy(appSwitchOpen = false)
    }

    /**
     * Closes the popup, then opens the chosen app for the current console, and nothing opens
     * without a console id. Network, Protect and Connect also get the stored SSO id, or an empty
     * one. ACCESS only closes the popup, and WIFIMAN and ADMINS do nothing.
     */
    override fun onAppClicked(app: AppSwitcher.App) = withState { state ->
        hideAppSwitcherPopup()

        val controllerId = state.controllerInfo?.id ?: return@withState
        val ssoId = uniFiCore.ucoreStorage.ssoId.orEmpty()

        when (app) {
            AppSwitcher.App.UNIFI -> launchUiEffect(OpenApp.OpenNetworkApp(controllerId, ssoId)) {
                copy(openAppRequest = it)
            }

            AppSwitcher.App.PROTECT -> launchUiEffect(OpenApp.OpenProtectApp(controllerId, ssoId)) {
                copy(openAppRequest = it)
            }

            AppSwitcher.App.ACCESS -> hideAppSwitcherPopup()
            AppSwitcher.App.CONNECT -> launchUiEffect(OpenApp.OpenConnectApp(controllerId, ssoId)) {
                copy(openAppRequest = it)
            }

            AppSwitcher.App.TALK -> launchUiEffect(OpenApp.OpenTalkApp(controllerId)) {
                copy(openAppRequest = it)
            }

            AppSwitcher.App.WIFIMAN -> {}
            AppSwitcher.App.ADMINS -> {}
            AppSwitcher.App.UNIFI_OS -> launchUiEffect(OpenApp.OpenUnifiOS(controllerId)) {
                copy(openAppRequest = it)
            }
        }
    }

    /**
     * Stores the tab and sub-tab, with -1 when none is given. It also flips update so the new
     * state differs even when the same tab is chosen again.
     */
    fun refreshPosition(position: Int, tab: Int = -1) {
        setState {
            copy(
                selectTab = position,
                selectSmallTab = tab,
                update = !update,
            )
        }
    }

    fun refreshConsoleState(isOpen: Boolean) {
        // Feeds the console-list flag read by the switcher stream, and while the list is open the
        // switcher stays at its default.
        setState { copy(consoleListOpen = isOpen) }
    }

    fun refreshPushNotificationEnable(pushNotificationEnable: Boolean) {
        setState { copy(pushNotificationEnable = pushNotificationEnable) }
    }

    @Subscribe
    fun onMainTabSearchStateEvent(event: MainTabSearchStateEvent) {
        // Updates only the tabs the event names, and an event naming both updates both. Missing
        // filter or search-icon flags default to true.
        if (event.isDevicesTab != null) {
            setState {
                copy(
                    isDevicesTabHasFilter = event.isDevicesTabHasFilter ?: true,
                    isDevicesTabShowSearchIcon = event.isDevicesTabShowSearchIcon ?: true
                )
            }
        }
        if (event.isUsersTab != null) {
            setState {
                copy(
                    isUsersTabShowSearchIcon = event.isUsersTabShowSearchIcon ?: true
                )
            }
        }
    }

    @Subscribe
    fun onConsoleChangeEvent(event: ConsoleChangeEvent) {
        val consoleId = event.mac
        // Reselects the console identified by the event's mac, and a null mac is ignored.
        if (null != consoleId) selectedConsoleByMac(consoleId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsoleSettingUpdateEvent(event: ConsoleSettingUpdateEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        // Wraps the language code in a one-item stream on IO so that its Async status reaches
        // changeLanguageRequest.
        RxUtilsK.doOnIO(Observable.just(event.code))
            .execute { copy(changeLanguageRequest = it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppUpdateEvent(event: AppUpdateEvent) {
        throw NullPointerException()
    }


}
