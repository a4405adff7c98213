/*
 * Drives the details screen of a hub with two reader locations (port1 and port2) and an emergency
 * tab, holding all UI data in an MvRx state. On creation it builds the tab list, loads the readers
 * on each port and loads the console access settings, which give the global card format. Reader
 * discovery is a 30-tick, one-per-second poll for each location. It keeps its own disposable,
 * re-fetches readers on each tick and is stopped early once that port's reader set changes. Config
 * edits collect as pending lists per port and for device settings until a save sends them together
 * and clears them, or a cancel drops them.
 */
package com.ui.access.ui.device.details.retrofit

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.retrofit.compose.Callbacks
import com.ui.access.ui.device.details.retrofit.compose.DeviceSettingsConfigCallbacks
import com.ui.access.ui.device.details.retrofit.compose.LocationConfigCallbacks
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.filter.FilterItemData
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.DeviceDiscoverEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsParamConfig
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.LocalCustomConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Handles the screen's callbacks (tabs, discovery, config edits, power cycle) and shares state
 * handling with the terminal base class, which also gets the repositories and scope validator.
 */
class RetrofitHubTerminalViewModel(
    state: RetrofitHubTerminalViewState,
    accessRepository: AccessRepository,
    uniFiRepository: UniFiRepository,
    uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context,
    private val appToast: AppToast,
    private val serverHolder: ServerHolder
) : TerminalsCommonViewModel<RetrofitHubTerminalViewState>(
    state,
    accessRepository,
    uniFiScopesValidator,
    uniFiRepository
), Callbacks, LocationConfigCallbacks, DeviceSettingsConfigCallbacks {

    /**
     * Running discovery poll for location 1; each new poll disposes the previous one before
     * storing itself, so at most one runs per location.
     */
    private var location1DiscoverDisposable: Disposable? = null
    private var location2DiscoverDisposable: Disposable? = null

    /**
     * Always true here, so automatic discovery and the "discover reader" tip are never turned off
     * by this flag.
     */
    private val supportAutoDiscover = true

    /**
     * Builds instances through the Dagger MvRx factory, using the view-model factories taken from
     * the access component.
     */
    companion object : DaggerMvRxViewModelFactory<RetrofitHubTerminalViewModel, RetrofitHubTerminalViewState>(
        RetrofitHubTerminalViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )

    override fun ignoreGlobalEmer(device: Device): Boolean {
        return false
    }

    /**
     * Order matters: tabs must exist before the first reader fetch, which may start auto-discovery
     * for a location whose readers are all offline or absent.
     */
    init {
        logStateChanges()
        initDate()
        fetchReaders(true)
        fetchConsoleSettings()
    }

    /**
     * Not called again here with fetchCache = false; the cache-and-remote strategy may emit twice,
     * and each non-null emission replaces ulpSettingModel.
     */
    private fun fetchConsoleSettings(fetchCache: Boolean = true) {
        withState { state ->
            val uniFiRepository = this.uniFiRepository ?: return@withState
            // Skips the call while a previous settings request is still loading, so repeated calls
            // never stack requests.
            if (state.consoleSettingsRequest is Loading) return@withState
            uniFiRepository.getAccessSetting(if (fetchCache) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote)
                .doOnNext { if (it != null) setState { copy(ulpSettingModel = it) } }
                .execute { copy(consoleSettingsRequest = it) }
        }
    }

    /**
     * Discovery ticks call this once a second; any call made while a fetch is loading is dropped,
     * not queued.
     */
    private fun fetchReaders(isAutoDiscover: Boolean = false) {
        withState { state ->
            if (state.readersRequest is Loading) return@withState
            val device = state.device
            val uniqueId = device.uniqueId
            with(BusinessUtilsK) {
                accessRepository.queryByConnectedUahIdOb(uniqueId)
                    .doOnNext { readers ->
                        withState { currentState ->
                            val portId1 =
                                device.extensions?.find { it.sourceId == "port1" }?.targetValue
                            val portId2 =
                                device.extensions?.find { it.sourceId == "port2" }?.targetValue
                            // Only readers of the retrofit type on the matching location are
                            // counted for that tab.
                            val location1Readers = readers.filter {
                                it.locationId == portId1 && DeviceHelper.isRetrofitReaderType(
                                    it
                                )
                            }
                            val location2Readers = readers.filter {
                                it.locationId == portId2 && DeviceHelper.isRetrofitReaderType(
                                    it
                                )
                            }
                            val location1InfoState = currentState.reader1Info
                            val location2InfoState = currentState.reader2Info

                            // Compares sets of uniqueIds, so order and repeated entries do not
                            // count as a change; e.g. [A, B] versus [B, A] is unchanged.
                            val isReader1Changed =
                                location1InfoState.connectedReaders.map { r -> r.uniqueId }
                                    .toHashSet() !=
                                        location1Readers.map { r -> r.uniqueId }.toHashSet()
                            val isReader2Changed =
                                location2InfoState.connectedReaders.map { r -> r.uniqueId }
                                    .toHashSet() !=
                                        location2Readers.map { r -> r.uniqueId }.toHashSet()
                            // A new or removed reader ends that location's discovery poll at once.
                            // Disposing does not run the poll's completion handler, so the tip
                            // text is left as it was.
                            if (isReader1Changed) {
                                cancelLocation1RefreshDisposable()
                            }

                            if (isReader2Changed) {
                                cancelLocation2RefreshDisposable()
                            }
                            // Discovery is marked finished only when the set changed and now holds
                            // at least one reader. If the last reader disappears, the flag keeps
                            // its value.
                            setState {
                                copy(
                                    reader1Info = location1InfoState.copy(
                                        readerDiscovering = if (isReader1Changed && location1Readers.isNotEmpty()) false else location1InfoState.readerDiscovering,
                                        connectedReaders = location1Readers
                                    ),
                                    reader2Info = location2InfoState.copy(
                                        readerDiscovering = if (isReader2Changed && location2Readers.isNotEmpty()) false else location2InfoState.readerDiscovering,
                                        connectedReaders = location2Readers
                                    ),
                                )
                            }

                            // start discovering on a location that has no online reader
                            if (isAutoDiscover && supportAutoDiscover) {
                                // all on an empty list is true, so an empty location and one with
                                // only offline readers both start a poll.
                                if (location1Readers.isEmpty() || location1Readers.all { !it.isOnline } ) {
                                    refreshDiscoverResult(isLocation1Tab = true)
                                }

                                if (location2Readers.isEmpty() || location2Readers.all { !it.isOnline }) {
                                    refreshDiscoverResult(isLocation1Tab = false)
                                }
                            }

                        }

                    }.doOnNext {
                        // Called with no action, so it does nothing here.
                        refreshChooseReaderInfo()
                    }
                    .doOnIO()
                    .execute { copy(readersRequest = it) }
            }
        }
    }

    /**
     * Runs the given action right away, or nothing when the action is null; many callers wrap
     * their state updates in it.
     */
    private fun refreshChooseReaderInfo(refreshReaderInfoAction: (() -> Unit)? = null) {
        refreshReaderInfoAction?.let { it.invoke() }
    }

    /**
     * Location 1 starts selected; the flags must match the initial currentTab in the view state.
     */
    private fun initDate() {
        val items = arrayListOf<FilterItemData<TabType>>(
            FilterItemData(
                CommonString.Res(R.string.uum_location1),
                TabType.Location1,
                true
            ),
            FilterItemData(
                CommonString.Res(R.string.uum_location2),
                TabType.Location2,
                false
            ),
            FilterItemData(
                CommonString.Res(R.string.uum_emergency_v2),
                TabType.Emergency,
                false
            ),
        )

        setState {
            copy(filterItems = items)
        }
    }

    /**
     * Exactly one item ends up selected: the one whose item equals the clicked tab.
     */
    override fun onTabClicked(tabType: TabType) {
        withState {
            refreshChooseReaderInfo() {
                setState {
                    val items = this.filterItems.map { data ->
                        data.copy(isSelected = tabType == data.item)
                    }
                    copy(currentTab = tabType, filterItems = items)
                }
            }
        }
    }

    override fun onBackClicked() {
        backPressed()
    }

    override fun onDiscoverTipClicked() {
        withState { refreshDiscoverConfirmDialog(true) }
    }

    /**
     * Called when a poll completes, fails or the discover request errors. readerDiscovering stays
     * true with the discover tip when every connected reader is offline or there are none.
     * Otherwise it is cleared and the tip emptied.
     */
    private fun onDiscoverCancel(isLocation1Tab: Boolean) {
        withState {
            refreshChooseReaderInfo {
                // The location info is copied from the snapshot taken here, so this update writes
                // that whole snapshot back for the location.
                val currentLocationInfoState = if (isLocation1Tab) it.reader1Info else it.reader2Info
                val isDiscoverTip = currentLocationInfoState.connectedReaders.all { !it.isOnline } && supportAutoDiscover
                if (isLocation1Tab) {
                    cancelLocation1RefreshDisposable()
                    setState {
                        copy(
                            reader1Info = currentLocationInfoState.copy(
                                readerDiscovering = isDiscoverTip,
                                discoveringTip = if (isDiscoverTip) context.getString(R.string.uum_discover_reader_tip) else ""
                            )
                        )
                    }
                } else {
                    cancelLocation2RefreshDisposable()
                    setState {
                        copy(
                            reader2Info = currentLocationInfoState.copy(
                                readerDiscovering = isDiscoverTip,
                                discoveringTip = if (isDiscoverTip) context.getString(R.string.uum_discover_reader_tip) else ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Any tab other than Location1, including Emergency, sets the flag on reader2Info.
     */
    private fun refreshDiscoverConfirmDialog(showDiscoverConfirmDialog: Boolean) {
        withState {
            refreshChooseReaderInfo {
                val isLocation1Tab = it.currentTab == TabType.Location1
                if (isLocation1Tab) setState { copy(reader1Info = reader1Info.copy(showDiscoverTipDialog = showDiscoverConfirmDialog)) } else setState { copy(reader2Info = reader2Info.copy(showDiscoverTipDialog = showDiscoverConfirmDialog)) }
            }
        }
    }

    private fun isLocation1Tab(state: RetrofitHubTerminalViewState): Boolean {
        return state.currentTab == TabType.Location1
    }

    /**
     * Starts discovery on the location of the tab currently shown; the Emergency tab maps to
     * location 2.
     */
    override fun startDiscover() {
        withState {
            val isLocation1Tab = isLocation1Tab(it)
            startDiscoverReal(isLocation1Tab)
        }
    }

    private fun startDiscoverReal(isLocation1Tab: Boolean) {
        withState { state ->
            with(BusinessUtilsK) {
                // The backend takes the location as a number, 1 or 2, not as a port id.
                accessRepository.putDiscoverReaders(
                    state.device.uniqueId,
                    if (isLocation1Tab) 1 else 2
                )
                    .doOnSubscribe {
                        // The progress poll starts as soon as the request is subscribed and does
                        // not wait for the backend to answer.
                        refreshDiscoverResult(isLocation1Tab)
                    }
                    .doOnIO()
                    .doOnError {
                        // On failure the error toast is shown and the location falls back to its
                        // idle or tip state.
                        appToast.showError(it)
                        onDiscoverCancel(isLocation1Tab)
                    }
                    .execute {
                        // The result is not stored in state; execute is used only to run the
                        // request inside this view model.
                        copy()
                    }
            }
        }
    }

    /**
     * Polls once a second for 30 ticks, numbered 0 to 29. The first tick comes at once, so the
     * last comes about 29 seconds in. Completion, failure or an early dispose ends the poll.
     */
    private fun refreshDiscoverResult(isLocation1Tab: Boolean) {
        io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
            .doOnSubscribe {
                if (isLocation1Tab) {
                    cancelLocation1RefreshDisposable()
                    location1DiscoverDisposable = it
                } else {
                    cancelLocation2RefreshDisposable()
                    location2DiscoverDisposable = it
                }
                refreshReaderByBe(0)
                Timber.d("refreshDiscoverResult start")
            }
            .take(30)
            .subscribe(
                {
                    // Percent of ticks done, with no decimals: tick 0 gives 1/30*100 = 3.33, shown
                    // as "3"; tick 14 gives "50"; tick 29 gives "100".
                    val second = String.format(Locale.US, "%.0f", ((it.toFloat() + 1) / 30 * 100))
                    Timber.d("refreshDiscoverResult subscribe $it  result=$second")
                    refreshChooseReaderInfo() {
                        refreshDiscoverProgress(isLocation1Tab, second)
                    }
                    // Each tick re-reads the readers; this is what ends the poll once a reader
                    // shows up on the location.
                    fetchReaders(false)
                },
                {
                    onDiscoverCancel(isLocation1Tab)
                    it.printStackTrace()
                },
                {
                    onDiscoverCancel(isLocation1Tab)
                    Timber.d("refreshDiscoverResult completed")
                }
            )

    }

    /**
     * While every connected reader is offline or none is connected, the static discover tip is
     * shown in place of the percentage. The percentage appears only when at least one reader is
     * online.
     */
    private fun refreshDiscoverProgress(isLocation1Tab: Boolean, second: String) {
        withState { state ->
            if (isLocation1Tab) {
                val isDiscoverTip = state.reader1Info.connectedReaders.all { !it.isOnline } && supportAutoDiscover
                setState {
                    copy(
                        reader1Info = reader1Info.copy(
                            readerDiscovering = true,
                            discoveringTip = if (isDiscoverTip) context.getString(R.string.uum_discover_reader_tip) else context.getString(R.string.uum_discover_reader_progress_tip, "$second%")
                        )
                    )
                }
            } else {
                val isDiscoverTip = state.reader2Info.connectedReaders.all { !it.isOnline } && supportAutoDiscover
                setState {
                    copy(
                        reader2Info = reader2Info.copy(
                            readerDiscovering = true,
                            discoveringTip = if (isDiscoverTip) context.getString(R.string.uum_discover_reader_tip) else context.getString(R.string.uum_discover_reader_progress_tip, "$second%")
                        )
                    )
                }
            }
        }
    }

    override fun dismissDiscoverDialog() {
        refreshDiscoverConfirmDialog(false)
    }

    /**
     * Shown as a Success event for the view to act on.
     */
    fun backPressed() {
        setState { copy(backPressedRequest = Success(Unit)) }
    }

    /**
     * Jump events are one-shot Success values in state; the view decides the page from the event
     * type.
     */
    private fun jumpEventChange(jumpEvent: RetrofitJumpEvent) {
        setState { copy(retrofitJumpEventRequest = Success(jumpEvent)) }
    }

    fun cancelLocation1RefreshDisposable() {
        location1DiscoverDisposable?.dispose()
        location1DiscoverDisposable = null
    }

    fun cancelLocation2RefreshDisposable() {
        location2DiscoverDisposable?.dispose()
        location2DiscoverDisposable = null
    }


    /**
     * After the delay (5 seconds by default), asks the location service to reload the building
     * list, then re-fetches readers. Errors are ignored, and the subscription is not kept.
     */
    fun refreshReaderByBe(delay: Long = 5) {
        io.reactivex.Observable.just(Unit).delay(delay, TimeUnit.SECONDS)
            .flatMap { _ -> serverHolder.locationService?.getCompanyAllBuildingList(
                true,
                true,
                true,
                true,
            ) }
            .subscribe(
                {
                    fetchReaders(false)
                },
                {
                }
            )
    }

    /**
     * Stops both discovery polls so their ticks no longer touch this view model once it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelLocation1RefreshDisposable()
        cancelLocation2RefreshDisposable()
    }

    /**
     * EventBus handler: a device discover event triggers a backend refresh and reader fetch after
     * 5 seconds.
     */
    @Subscribe
    fun onDeviceDiscoverEvent(event: DeviceDiscoverEvent) {
        refreshReaderByBe(5)
    }

    /**
     * Each config button records which config type was picked before emitting the jump, so the
     * config page can read the type from state.
     */
    override fun onReaderTypeClicked() {
        setState { copy(configType = ConfigType.READER_TYPE) }
        Jump2ConfigPage()
    }

    override fun onLockClicked() {
        setState { copy(configType = ConfigType.LOCK) }
        Jump2ConfigPage()
    }

    override fun onDpsClicked() {
        setState { copy(configType = ConfigType.DPS) }
        Jump2ConfigPage()
    }

    override fun onRexClicked() {
        setState { copy(configType = ConfigType.REX) }
        Jump2ConfigPage()
    }

    override fun onAuxClicked() {
        setState { copy(configType = ConfigType.AUX) }
        Jump2ConfigPage()
    }

    private fun Jump2ConfigPage() {
        jumpEventChange(RetrofitJumpEvent.LocationConfigPage)
    }

    //Settings config
    override fun onConfigCancelClicked() {
        setState { copy(configChanged = false, location1Configs = emptyList(), location2Configs = emptyList(), deviceSettingsConfigs = emptyList()) }
    }
    /**
     * Settings edits go to the device-settings list, not to a port's extension configs.
     */
    override fun onSettingsConfigChanged(key: String, value: String) {
        onLocationConfigChanged(key, value, false)
    }

    override fun onSettingsConfigInfoClicked(data: InfoChooseData) {
        setState { copy(infoChooseData = data) }
        jumpEventChange(RetrofitJumpEvent.ConfigChoosePage)
    }


    /**
     * Sends both keys in one batch, so refreshExtensionConfigs does not add a second
     * use_global_card_format change. A null global format is sent as an empty string.
     */
    override fun onCardFormatReset() {
        withState {
            val changes = arrayListOf<ILocalCustomConfig>(LocalCustomConfig("use_global_card_format", "true"))
            changes.add(LocalCustomConfig("card_format", it.ulpSettingModel.cardFormat ?: ""))
            refreshExtensionConfigs(changes)
        }
    }


    /**
     * isExtensionConfig routes the change to the current tab's port configs; otherwise it goes to
     * device settings.
     */
    override fun onLocationConfigChanged(key: String, value: String, isExtensionConfig: Boolean) {
        val changes = arrayListOf<ILocalCustomConfig>(LocalCustomConfig(key, value))
        if (isExtensionConfig) {
            refreshExtensionConfigs(changes)
        } else {
            refreshDeviceSettingsConfigs(changes)
        }
    }

    override fun onConfigInfoClicked(data: InfoChooseData) {
        setState { copy(infoChooseData = data) }
        jumpEventChange(RetrofitJumpEvent.ConfigChoosePage)
    }

    /**
     * Passing empty title and message with a null confirm resource is how other methods here hide
     * the tip.
     */
    override fun showOrHideInfoTip(title: String, message: String, confirmRes: Int?) {
        setState { copy(infoTipState = InfoTipState(title, message, confirmRes)) }
    }


    /**
     * Power-cycles PoE on the port of the current tab; the Emergency tab maps to port2. A second
     * click while a request is loading is ignored.
     */
    override fun onPowerCycleClicked() {
        withState {
            showOrHideInfoTip("", "", null)
            if (it.powerCyclerRequest is Loading) return@withState
            val deviceId = it.device.uniqueId
            val portId = if (it.currentTab == TabType.Location1) "port1" else "port2"
            with(BusinessUtilsK) {
                accessRepository.resetPoe(deviceId, portId)
                    .doOnIO()
                    .executeWithToast(context) { copy(powerCyclerRequest = it) }
            }
        }
    }

    override fun onWebUrlClicked(url: String, title: String) {
        jumpEventChange(RetrofitJumpEvent.WebJump(url,title))
    }

    /**
     * The pending list is rebuilt from the old pending list, the device's own configs and the new
     * changes; any change marks the screen as edited.
     */
    private fun refreshDeviceSettingsConfigs(changes: List<ILocalCustomConfig>) {
        withState {
            val oldConfigs = it.deviceSettingsConfigs
            val newConfig = DetailsViewModel.refreshDifConfigs(oldConfigs, it.device.configs, changes)
            setState {
                copy(configChanged = true, deviceSettingsConfigs = newConfig)
            }
        }
    }

    /**
     * Works on the current tab's port: port1 for Location1, port2 for any other tab. Its
     * targetConfig is the base the changes are compared against.
     */
    private fun refreshExtensionConfigs(changes: List<ILocalCustomConfig>) {
        withState {
            val isLocation1Tab = isLocation1Tab(it)
            val portId = if (isLocation1Tab) "port1" else "port2"
            val oldConfigs = if (isLocation1Tab) it.location1Configs else it.location2Configs
            val newConfigs = DetailsViewModel.refreshDifConfigs(oldConfigs, it.device.extensions?.find { it.sourceId == portId }?.targetConfig, changes)
            setState {
                copy(
                    configChanged = true,
                    location1Configs = if (isLocation1Tab) newConfigs else this.location1Configs,
                    location2Configs = if (!isLocation1Tab) newConfigs else this.location2Configs
                )
            }
            // a card format change also updates use_global_card_format unless that key is changed too
            val cardFormatData = changes.find { it.key == "card_format" }
            // Example: with a global format of "26bit", choosing "26bit" also records
            // use_global_card_format = "true", and any other value records "false". That call goes
            // back through this method for the same tab.
            cardFormatData ?: return@withState
            if (changes.find { it.key == "use_global_card_format" } == null) {
                onLocationConfigChanged("use_global_card_format", if (cardFormatData.value == it.ulpSettingModel.cardFormat) "true" else "false", true)
            }
        }
    }

    /**
     * Without force, a pending card-format change on either port first shows a confirm tip with an
     * apply button. The save goes ahead only on a call with force = true.
     */
    override fun onConfigSaveClicked(force: Boolean) {
        withState {
            if (!force && (it.location1Configs.any { config -> config.key == "use_global_card_format" || config.key == "card_format" } || it.location2Configs.any { config -> config.key == "use_global_card_format" || config.key == "card_format" })) {
                showOrHideInfoTip(context.getString(R.string.uum_wiegand_card_format), context.getString(R.string.uum_card_format_change_tip), R.string.uum_apply_changes)
                return@withState
            }

            showOrHideInfoTip("", "", null)
            // Checked after the tip is hidden, so a repeated forced save while one is loading only
            // hides the tip.
            if (it.confirmRequest is Loading) return@withState
            // Waits for both the extension update and the device-settings update before reloading
            // the device from the backend; the zipped value is discarded.
            val configOb = Observable.zip(
                getExtensionConfigOb(it),
                getConfigOb(it)
            ) { t1: JsonResult<Any>, t2: Any -> "" }
            with(BusinessUtilsK) {
                configOb
                    .flatMap { _ -> accessRepository.updateDeviceInfoFromBe(it.device.uniqueId) }
                    .doOnNext {
                        // The reloaded device is passed to the location service when the response
                        // carries a Device; the pending edits are cleared either way.
                        if (it?.data != null) {
                            (it.data as? Device)?.let {
                                serverHolder.locationService?.onDeviceChangeEvent(it)
                            }
                        }
                        onConfigCancelClicked()
                    }
                    .doOnIO()
                    .executeWithToast(context) { copy(confirmRequest = it)}
            }
        }
    }

    /**
     * Returns a single-item placeholder when there are no device-setting edits, so the zip in the
     * save still emits. A null key or value is sent as an empty string.
     */
    private fun getConfigOb(it: RetrofitHubTerminalViewState): Observable<Any> {
        if (it.deviceSettingsConfigs.isEmpty()) return Observable.just(Unit)
        val configs = ArrayList<DeviceConfig>(it.deviceSettingsConfigs.size)
        for (config in it.deviceSettingsConfigs) {
            configs.add(
                DeviceConfig(
                    config.key ?: "",
                    config.value?.toString() ?: "",
                    "uah_config",
                    it.device.uniqueId
                )
            )
        }

        return accessRepository.configMultiDevice(
            it.device.uniqueId,
            configs,
            false
        ).errorCheck().map { "" }
    }

    /**
     * Builds one parameter set for every extension of the device, changed or not, and sends them
     * all in one request. The list is built only when the request is subscribed.
     */
    private fun getExtensionConfigOb(state: RetrofitHubTerminalViewState): Observable<JsonResult<Any>> {
        return Single.create<List<DeviceExtensionsParams>> { emitter ->
            val extensionParams = ArrayList<DeviceExtensionsParams>()
            state.device.extensions?.forEach { extras ->
                val oldConfigs = if (extras.sourceId == "port1") state.location1Configs else state.location2Configs
                val newConfigs = ArrayList<DeviceExtensionsConfig>()
                val changeConfigs = ArrayList<DeviceExtensionsConfig>()
                changeConfigs.addAll(oldConfigs.map { config -> DeviceExtensionsConfig(config.key, config.value?.toString()) })
                // Only a pending aux_mode of "bell" adds the fixed aux_delay_unlock_time entry; an
                // aux_mode already saved on the device does not.
                if (changeConfigs.find { it.key == "aux_mode" }?.value == "bell") {
                    changeConfigs.add(
                        DeviceExtensionsConfig(
                            "aux_delay_unlock_time",
                            "0.1",
                            "device_setting"
                        )
                    )
                }
                val changeConfigsKey = changeConfigs.map { config -> config.key }
                // The existing keys that are not being changed are kept, then the changes are
                // appended, so each changed key appears once with its new value.
                val oldConfigsWithout = extras.targetConfig?.filter { !changeConfigsKey.contains(it.key) }
                oldConfigsWithout?.let { newConfigs.addAll(it) }
                newConfigs.addAll(changeConfigs)
                val lastConfigs:List<DeviceExtensionsParamConfig> = AccessUtils.replaceExtensionsConfig(newConfigs)
                val params = DeviceExtensionsParams(
                    extras.extensionName,
                    extras.sourceId,
                    lastConfigs,
                    extras.targetType,
                    extras.targetValue,
                    extras.targetName,
                )
                extensionParams.add(params)
            }

            emitter.onSuccess(extensionParams)
        }.flatMap { params ->
            accessRepository.refreshDeviceExtensions(state.device.uniqueId, params)
        }.toObservable().errorCheck()
    }
    /**
     * Example: with the edit privilege, an online device and no emergency, editing is allowed; an
     * offline device blocks editing even with no emergency.
     */
    override fun refreshGlobalEmer(evacuation: Boolean, lockdown: Boolean, isDeviceEmer: Boolean) {
        withState {
            // Recomputed from the edit privilege, so editing returns once the emergency ends.
            // Device-level emergency blocks editing but does not hide the emergency view.
            val newEdit = uniFiScopesValidator.canEditAccessDevice() && it.device.isOnline && !evacuation && !lockdown && !isDeviceEmer
            val newShowEmer = !evacuation && !lockdown
            setState {
                copy(editable = newEdit, emerEditable = newShowEmer)
            }
        }
    }

    /**
     * Sets editable from the privilege alone, replacing any value set by refreshGlobalEmer until
     * that runs again.
     */
    override fun refreshDeviceEditPermission(hasEditPrivilege: Boolean) {
        setState {
            copy(editable = hasEditPrivilege)
        }
    }

    /**
     * A null device marks the device as removed but keeps the last known device, so the screen
     * still has data to show.
     */
    override fun refreshDevice(it: Device?) {
        setState {
            copy(device = it ?: this.device, isDeviceRemoved = it == null)
        }
    }
}
