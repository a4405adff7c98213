/*
 * Runs the access dashboard screen: it loads locations, door groups, console emergency flags,
 * push-notification settings and recent access logs, and folds them into AccessDashboardViewState.
 * Locations follow one of two paths chosen by supportNewLocationApi(). The newer path keeps
 * locationV2List current from fetchLocationV2 and live device/location change events. The older
 * path maps building and door-operator data through mapperLocationData and
 * DashboardLocationHelper. Door actions (unlock, lock rules, lockdown, evacuation, reset) run as
 * Rx chains that report progress through callbacks into per-door status maps, and timers later put
 * those maps back to normal. The init block registers with EventBus and starts every observer
 * before the first fetch, and onCleared unregisters and disposes them.
 */
package com.ui.app.ui.main.dashboard

import android.content.Context
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.app.R
import com.ui.app.api.UlpRepository
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.dashboard.adopt.DeviceAdopter
import com.ui.app.ui.main.dashboard.notification.NotificationUtils
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.device.setup.SetupAccessDevice
import com.privovio.basebusiness.device.setup.SetupDevice
import com.privovio.basebusiness.events.CaptureEnableChangedEvent
import com.privovio.basebusiness.events.ConsoleSettingUpdateEvent
import com.privovio.basebusiness.events.DeviceFilterType
import com.privovio.basebusiness.events.UpdateRecentUnlocksEvent
import com.privovio.basebusiness.events.UserAssetsServiceStatusUpdateEvent
import com.privovio.basebusiness.events.UserFaceReuploadEvent
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.copy
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toV2Flowable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.stat.DashboardLoadTimeUtils
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.RemoteViewArg
import com.privovio.data.args.RemoteViewArg2
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.building.Building
import com.privovio.data.models.building.DashboardLocationGroupEvent
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.dashboard.AccessV2LocationDeviceDataChangedEvent
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.data.models.dashboard.DeviceV2
import com.privovio.data.models.dashboard.Emergency
import com.privovio.data.models.dashboard.EmergencyV2
import com.privovio.data.models.dashboard.LocationApiExpands
import com.privovio.data.models.dashboard.LocationV2
import com.privovio.data.models.device.DoorLockStatus
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.LockRuleType
import com.privovio.data.models.device.ManuallyControlValue
import com.privovio.data.models.device.remoteViewSort
import com.privovio.data.models.log.LogHit
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlowable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * MvRx view model whose collaborators are injected through the companion factory. Most request
 * results are stored as Async fields in the state, and those fields double as in-flight guards: a
 * fetch returns early while its field is Loading.
 */
@Suppress("JAVA_CLASS_ON_COMPANION", "RUNTIME_ANNOTATION_NOT_SUPPORTED")
class AccessDashboardViewModel(
  state: AccessDashboardViewState,
  val ulpRepository: UlpRepository,
  private val uniFiRepository: UniFiRepository,
  private val uniFiScopesValidator: UniFiScopesValidator,
  private val userProfileManager: UserProfileManager,
  private val appPreference: AppPreference,
  private val context: Context,
  private val serverHolder: ServerHolder,
  private val appToast: AppToast,
  private val appController: AppController,
  private val deviceAdopter: DeviceAdopter,
  private val connectController: UCoreConnectController,
  private val dashboardNotificationDataHelper: DashboardNotificationDataHelper
) : MvRxViewModel<AccessDashboardViewState>(state) {

  /**
   * Timer that clears the emergency loading flags. It is replaced on each call to resetEmerLoading
   * and disposed in onCleared.
   */
  private var emerLoadingDisposable: Disposable? = null

  /**
   * Evaluated once on first use and then cached for the view model's lifetime, so a later scope
   * change is not seen here.
   */
  private val isAccessSupportTopologyV4 by lazy {
    uniFiScopesValidator.isAccessSupportTopologyV4()
  }
  private val logger = LoggerManager.get().getLogger("ui", "AccessDashboardViewModel")
  /**
   * Holds subscriptions added through doOnSubscribe in the fetch methods and the recent-unlock
   * subscription. It is disposed in onCleared, apart from the disposeOnClear subscriptions handled
   * by the base class.
   */
  private val compositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * Carries filtered unlock log hits from onUpdateRecentUnlocksEvent to the debounced subscriber
   * in subscribeRecentUnlockEvent. Hits emitted before that subscription exists are lost.
   */
  private val recentUnlockEventPublish: PublishSubject<LogHit> by lazy { PublishSubject.create() }

  /**
   * Order matters here: the helper is reset and state is seeded before EventBus registration and
   * initData start loading, and the notification streams attach last.
   */
  init {
    logStateChanges()
    dashboardNotificationDataHelper.reset()
    // Each access-config emission re-reads the door-guard-only flag from the profile manager.
    // Errors are swallowed, so the flag keeps its default.
    appController.accessConfig()
      .subscribe({
        setState { copy(isOnlyDoorGuard = userProfileManager.isOnlyDoorGuard()) }
      }, { })
      .disposeOnClear()
    // Restores the group tab persisted by selectLocationGroup. The device entry is hidden on
    // mobile flavors.
    setState {
      copy(
        indexSelectedLocation = appPreference.selectedDashboardGroupIndex,
        roleShowDeviceEntry = !FlavorsUtils.isMobileFlavors()
      )
    }
    // Must be balanced by the unregister in onCleared, or the bus keeps this view model reachable.
    EventBus.getDefault().register(this)
    initData()
    // The connection value is discarded. Combining with it makes the latest notification list be
    // re-set whenever the connection state changes. Nothing is emitted until both sources have
    // emitted once.
    io.reactivex.rxjava3.core.Flowable.combineLatest(
      connectController.connectionStates(),
      dashboardNotificationDataHelper.observeDashboardNotifications()
    ) { _, notifications -> notifications }
      .toV2Flowable()
      .subscribe({ notifications ->
        setState { copy(notifications = notifications) }
      }, {
        Timber.e(it, "error while observeDashboardNotifications")
      })
      .disposeOnClear()
    // Maps each boolean to a show or hide UI effect for the identity standard guide dialog.
    dashboardNotificationDataHelper.observeShowIdentityStandardDialog()
      .subscribe({ show ->
        launchUiEffect(
          if (show) UIEffect.ShowGuideIdentityStandardDialog else UIEffect.HideGuideIdentityStandardDialog
        ) { copy(uiEffect = it) }
      }, { })
      .disposeOnClear()
    // 连接状态与位置加载完成后再启动通知
    io.reactivex.rxjava3.core.Flowable.combineLatest(
      appController.connectionStates().map { it.connectionState },
      stateFlow.map { it.finishLoadLocations }.asFlowable()
    ) { _, locationsLoaded -> locationsLoaded }
      .filter { it }
      .distinctUntilChanged()
      .toV2Flowable()
      .delay(2, TimeUnit.SECONDS)
      .subscribe({
        // Because the filter passes only true values, distinctUntilChanged lets just the first one
        // through. The helper therefore starts at most once, two seconds after locations first
        // finish loading, and only on mobile flavors.
        if (FlavorsUtils.isMobileFlavors()) {
          dashboardNotificationDataHelper.start()
        }
      }, { })
      .disposeOnClear()
  }

  /**
   * Device id to DeviceV2 cache, filled from create events and building-level updates. Location
   * update events use it to fill in devices for locations that list the id but lack the object. It
   * is cleared on every fetchLocationV2 result and written from io-thread handlers, hence the
   * concurrent map.
   */
  private val wsDeviceV2Map: ConcurrentHashMap<String, DeviceV2> = ConcurrentHashMap()

  /**
   * Attaches all long-lived observers and then runs the first fetch with the loading indicator
   * shown. It is public, and each call attaches another set of subscriptions.
   */
  fun initData() {
    subscribeRecentUnlockEvent()
    observerDeviceData()
    observableDeviceLocationV2Changed()
    observerLocationPinDeviceData()
    observerDoorGroupChanges()
    fetchData(true)
  }

  /**
   * Same as the initial load: loading indicator shown and cached data allowed.
   */
  fun onRetry() {
    fetchData(true)
  }

  /**
   * Pull-to-refresh path. It refreshes user, assets and update-channel data, then calls
   * fetchData(false), which makes each sub-fetch bypass its cache because they receive
   * !showLoading.
   */
  fun onRefresh() {
    updateUserSelf()
    updateUserAssetsService()
    updateConsoleUpdateChannel()
    fetchData(false)
  }

  /**
   * Waits for the first connection from ensureConnections and reloads the current user.
   * firstOrError fails if the stream completes empty, and the outcome is only logged.
   */
  private fun updateUserSelf() {
    connectController.ensureConnections()
      .firstOrError()
      .flatMap { it.loadUserSelf().toV2Single() }
      .doOnIO()
      .subscribe(LogSingleSubscriber(logger, "updateUserSelf"))
  }

  /**
   * Same connection pattern as updateUserSelf, triggered by face re-upload events to reload the
   * access controller info.
   */
  private fun refreshAccessInfo() {
    connectController.ensureConnections()
      .firstOrError()
      .flatMap { it.refreshAccessControllerInfo().toV2Single() }
      .doOnIO()
      .subscribe(LogSingleSubscriber(logger, "refreshAccessControllerInfo"))
  }

  /**
   * available defaults to true for refreshes. onUserAssetsServiceUpdateEvent passes the status
   * reported by the event instead.
   */
  private fun updateUserAssetsService(available: Boolean = true) {
    connectController.ensureConnections()
      .firstOrError()
      .flatMap { it.refreshUserAssetsInfo(available).toV2Single() }
      .doOnIO()
      .subscribe(LogSingleSubscriber(logger, "updateUserAssetsService"))
  }

  /**
   * Skipped on mobile flavors. A null controller info or a missing host or release_channel leaves
   * the stored channel unchanged.
   */
  private fun updateConsoleUpdateChannel() { //update updated_channel
    if (FlavorsUtils.isMobileFlavors()) return
    connectController.ensureConnections()
      .firstOrError()
      .flatMap { it.getAccessControllerInfo().toV2Single() }
      .doOnSuccess { controllerInfo ->
        controllerInfo?.host?.release_channel?.let { channel ->
          appPreference.setAppUpdateChannel(channel)
        }
      }
      .doOnIO()
      .subscribe(LogSingleSubscriber(logger, "updateConsoleUpdateChannel"))
  }

  /**
   * Reads the door-guard flag at call time, so the answer can change after accessConfig updates
   * the profile. Every branch that depends on it re-evaluates it.
   */
  private fun supportNewLocationApi(): Boolean = uniFiScopesValidator.isSupportNewLocationApi(userProfileManager.isOnlyDoorGuard())
  /**
   * Example: onRefresh passes showLoading=false, which leads to
   * fetchDoorOperators(disableCache=true) and fetchNotificationSetting(disableCache=true,
   * showLoading=false). Door operators are only fetched on the older location path, where
   * fetchLocationV2 does not load them.
   */
  private fun fetchData(showLoading: Boolean) = withState {
    //判断location接口走哪个
    val newLocationApi = supportNewLocationApi()
    logger.i("fetchData...supportNewLocationApi  $newLocationApi")
    if (newLocationApi)
      fetchLocationV2(showLoading)
    else {
      fetchLocations(showLoading)
      fetchDoorOperators(!showLoading)
    }

    fetchConsoleSettings()
    fetchNotificationSetting(!showLoading, showLoading)
    fetchDoorGroups()
    // Only the access-log fetch is skipped for door-guard-only users. Every request above it has
    // already been issued.
    if (it.isOnlyDoorGuard) return@withState
    fetchAccessLogs()
  }

  fun dismissIdentityStandardDialog() {
    dashboardNotificationDataHelper.dismissGuideIdentityStandardDialog()
  }

  /**
   * Skipped while a previous request is Loading. fetchCache=false, used when a console-setting
   * event carries no model, forces a remote-only read. Each non-null emitted model goes through
   * onConsoleSettingsUpdated.
   */
  private fun fetchConsoleSettings(fetchCache: Boolean = true) = withState {
    if (it.consoleSettingsRequest is Loading) return@withState
    val strategy = if (fetchCache) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote
    logger.w("fetchConsoleSettings...")
    uniFiRepository.getAccessSetting(strategy)
      .doOnSubscribe { compositeDisposable.add(it) }
      .doOnNext { accessSettingModel ->
        if (accessSettingModel == null) return@doOnNext
        onConsoleSettingsUpdated(accessSettingModel)
      }
      .execute { copy(consoleSettingsRequest = it) }
  }

  /**
   * Null flags count as false. Locations are remapped only when a flag actually changes. Example:
   * state lockdown=false and model lockdown=true means mapperLocationData runs with the model,
   * then both flags are stored.
   */
  private fun onConsoleSettingsUpdated(accessSettingModel: AccessSettingModel) = withState { currentState ->
    val evacuation = accessSettingModel.evacuation ?: false
    val lockdown = accessSettingModel.lockdown ?: false
    if (evacuation != currentState.doorEmergencyEvacuation || lockdown != currentState.doorEmergencyLockdown ) {
      // 状态不同 更新location
      mapperLocationData(null, null, accessSettingModel)
    }
    setState {
      copy(
        doorEmergencyLockdown = lockdown,
        doorEmergencyEvacuation = evacuation,
      )
    }
  }

  /**
   * Fetches the hub device by the item's deviceId (an empty string if null), picks the extension
   * whose targetValue equals the item id, and requests the unlock. Progress goes to the callback
   * as UNLOCKING, then either UNLOCK_FAIL followed by NORMAL 2 s later, or UNLOCK_SUCCESS followed
   * by NORMAL 500 ms later.
   */
  private fun gotoUnlock(
      itemData: DashboardItemData,
      // 开门callback
      callback: ((doorLockStatus: DoorLockStatus, locationId: String) -> Unit)? = null,
      entryMethod: String? = null,
      manuallyControlCmd: String? = null,
  ) = withState {
    // Without an access service nothing runs, and the callback is never invoked.
    val accessService = serverHolder.accessService ?: return@withState
    val id = itemData.id
    val name = itemData.name

    accessService.fetchDeviceById(itemData.deviceId ?: "")
      .toObservable()
      .flatMap { hubDevice ->
        accessService.unlockDevice(
            hubDevice,
            hubDevice.extensions?.find { it.targetValue == id },
            itemData.multiDoorHubProp?.operId,
            entryMethod,
            manuallyControlCmd
        )
      }

      .scheduler()
      .errorCheck()
      .doOnSubscribe {
        // The caller's callback decides which state map receives each status. This method itself
        // never writes the unlock status.
        callback?.invoke(DoorLockStatus.UNLOCKING, id)
      }
      .doOnError {
        appToast.showError(it)
        callback?.invoke(DoorLockStatus.UNLOCK_FAIL, id)
        // The toast reports the error, and the timer returns the door to NORMAL so the button
        // becomes usable again.
        resetDoorUnlockMap(2000, id, callback)
      }
      .delay(500, TimeUnit.MILLISECONDS)
      .doOnNext {
        // This runs 500 ms after the server responds, so UNLOCKING stays visible at least that
        // long. NORMAL follows about 1 s after the response.
        appToast.showSuccess(
          context.getString(
            R.string.uum_door_unlock_success,
            name
          )
        )
        callback?.invoke(DoorLockStatus.UNLOCK_SUCCESS, id)
        resetDoorUnlockMap(500, id, callback)
      }
      .execute {
        // State is left unchanged. execute is used only so the chain is subscribed under the view
        // model.
        copy()
      }
  }
  /**
   * After the given milliseconds it removes the location's entry from lockdownLoadingMap, the text
   * setLockRule adds for KEEP_LOCK and RESET, and reports NORMAL. Removing an absent key changes
   * nothing.
   */
  private fun resetDoorUnlockMap(time: Long, locationId: String, callback: ((doorLockStatus: DoorLockStatus, locationId: String) -> Unit)?) {
    Observable.timer(time, TimeUnit.MILLISECONDS)
      .doOnNext {
        setState {
          copy(
            lockdownLoadingMap = lockdownLoadingMap.filterNot { entry ->
              entry.key == locationId
            }
          )
        }
        // 通过callback将结果回调
        callback?.invoke(DoorLockStatus.NORMAL, locationId)
      }
      .execute {
        copy()
      }
  }
  /**
   * Only one lock-rule change runs at a time across all doors, guarded by lockRuleRequest. Success
   * is reported 1 s after the response as UNLOCK_SUCCESS for every rule type, then NORMAL 500 ms
   * later.
   */
  private fun setLockRule(itemData: DashboardItemData, type: LockRuleType, callback: ((doorLockStatus: DoorLockStatus, locationId: String) -> Unit)?) = withState {
    val accessService = serverHolder.accessService ?: return@withState
    //正在锁定
    if (it.lockRuleRequest is Loading) return@withState
    val id = itemData.id
    val param = DoorUnlockTypeParam(type.value)
    accessService.setLockRule(itemData.deviceId ?: "", id, param)
      .doOnIO()
      .scheduler()
      .errorCheck()
      .doOnSubscribe {
        // KEEP_LOCK and RESET show an "activating" or "deactivating" text in lockdownLoadingMap
        // keyed by the door id instead of a callback status. KEEP_UNLOCK reports UNLOCKING, and
        // any other type reports LOCKING.
        if (type == LockRuleType.KEEP_LOCK || type == LockRuleType.RESET) {
          val loading = if (type == LockRuleType.KEEP_LOCK) {
            context.getString(R.string.uum_activating)
          } else context.getString(R.string.uum_deactivating)
          setState {
            copy(
              lockdownLoadingMap = lockdownLoadingMap.copy(id to loading),
            )
          }
        } else if (type == LockRuleType.KEEP_UNLOCK) {
          callback?.invoke(DoorLockStatus.UNLOCKING, id)
        } else {
          callback?.invoke(DoorLockStatus.LOCKING, id)
        }
      }
      .doOnError {
        callback?.invoke(DoorLockStatus.UNLOCK_FAIL, id)
        resetDoorUnlockMap(2000, id, callback)
      }
      .delay(1000, TimeUnit.MILLISECONDS)
      .doOnSuccess {
        Timber.d("setLockRule success")
        callback?.invoke(DoorLockStatus.UNLOCK_SUCCESS, id)
        resetDoorUnlockMap(500, id, callback)
      }
      .execute {
        Timber.d("setLockRule execute ${it.toString()}")
        copy(lockRuleRequest = it)
      }
  }

  /**
   * Sends the pin flag and leaves the state unchanged. execute only ties the request to the view
   * model.
   */
  fun pinLocation(locationId: String, isPin: Boolean) = withState {
    val accessService = serverHolder.accessService ?: return@withState
    accessService.refreshLocationIsPined(isPin, locationId)
      .doOnIO()
      .execute {
        copy()
      }
  }

  fun updateShowingLocationGroup(showLocationGroupList: Boolean) = setState {
    copy(showingGroupList = showLocationGroupList)
  }

  /**
   * Persisted before updating state, so the init block restores this tab the next time the
   * dashboard opens.
   */
  fun selectLocationGroup(position: Int) {
    appPreference.selectedDashboardGroupIndex = position
    setState { copy(indexSelectedLocation = position) }
  }

  /**
   * The service is checked once. If it is absent during init, no door-group observer is attached
   * later. Errors are swallowed, and an error ends the observation.
   */
  private fun observerDoorGroupChanges() {
    if (serverHolder.doorGroupService == null) return
    serverHolder.doorGroupService!!
      .observerDoorGroupChanges()
      .doOnNext { handleDoorGroupChanges(it) }
      .subscribeOn(Schedulers.io())
      .subscribe({}, {})
      .disposeOnClear()
  }

  /**
   * Merges one group event into the current list. A null bean deletes the id, an empty list
   * becomes just the bean, an existing id is replaced in place, and anything else is appended.
   * Example: [A, B] plus an event for B carrying B' gives [A, B']. Events with a null or empty id
   * are ignored.
   */
  private fun handleDoorGroupChanges(event: DashboardLocationGroupEvent) = withState { current ->
    val id = event.id
    val doorGroupBean = event.doorGroupBean
    val need2Check = event.need2Check
    if (id.isNullOrEmpty()) return@withState
    (when {
      doorGroupBean == null -> current.doorGroups?.filterNot { it.id == id }
      current.doorGroups.isNullOrEmpty() -> listOf(doorGroupBean)
      current.doorGroups?.find { it.id == id } != null -> current.doorGroups?.map { if (it.id == id) doorGroupBean else it }
      else -> current.doorGroups.orEmpty() + doorGroupBean
    }).let { refreshDoorGroups(it, if (!need2Check) null else id) }
  }

  /**
   * Skipped while loading or without the service. result.data is cast unchecked to a list of
   * DoorGroupBean.
   */
  private fun fetchDoorGroups() = withState {
    if (it.doorGroupRequest is Loading) return@withState
    val doorGroupService = serverHolder.doorGroupService ?: return@withState
    doorGroupService.getDoorGroups()
      .doOnSubscribe { compositeDisposable.add(it) }
      .errorCheck()
      .doOnNext { result ->
        @Suppress("UNCHECKED_CAST")
        refreshDoorGroups(result.data as List<DoorGroupBean>?)
      }
      .doOnIO()
      .execute { copy(doorGroupRequest = it) }
  }

  /**
   * A null list is stored as empty. The MvRx withState in refreshLocationData runs after this
   * pending setState, so it regroups with the new groups.
   */
  private fun refreshDoorGroups(doorGroups: List<DoorGroupBean>?, checkGroupId: String? = null) {
    setState { copy(doorGroups = doorGroups.orEmpty()) }
    refreshLocationData(checkGroupId)
  }

  fun setLocationSearchKey(key: String) {
    setState { copy(locationSearchKey = key) }
  }

  /**
   * The newer path does nothing until locations exist. The older path builds one
   * DashboardLocationGroup per key, counting that key's entries, and marks locations loaded, which
   * is the signal the init block waits for.
   */
  private fun refreshLocationData(checkGroupId: String? = null) = withState {
    if (supportNewLocationApi()) {
      val locationV2List = it.locationV2List
      if (locationV2List.isEmpty()) return@withState
      refreshLocationDataV2(it, it.doorGroups, locationV2List, checkGroupId)
    } else {
      val locationByGroupDevices = DashboardLocationHelper.refreshLocationData(context, it)
      val locationGroups = locationByGroupDevices?.keys?.mapIndexed { _, groupName ->
        DashboardLocationGroup(groupName, locationByGroupDevices[groupName]?.size ?: 0, locationByGroupDevices[groupName], false)
      }
      setState {
        copy(
          finishLoadLocations = true,
          locationByGroupDevices = locationByGroupDevices,
          locationGroups = locationGroups
        )
      }
    }
  }

  /**
   * Returns early while loading, when the scope lacks notification settings, or when there is no
   * log service. showLoading is set before the request starts.
   */
  fun fetchNotificationSetting(disableCache: Boolean, showLoading: Boolean) = withState {
    if (it.notificationSettingRequest is Loading) {
      return@withState
    }

    if (!uniFiScopesValidator.isSupportNotificationSetting()) return@withState
    val systemLogService = serverHolder.systemLogService ?: return@withState
    setState { copy(showLoading = showLoading) }
    systemLogService.loadPushNotificationSettingsV2(disableCache)
      .doOnSubscribe { compositeDisposable.add(it) }
      .map { setting ->
        val mutedUntil = setting.mutedUntil ?: 0L
        // mutedUntil is in seconds. Example: 0 means enabled, while now + 3600 means disabled,
        // with that time kept in notificationUntilTime.
        val pushEnable = mutedUntil < ViewUtilsK.getToSecond(System.currentTimeMillis())
        setState { copy(pushNotificationEnable = pushEnable, notificationUntilTime = mutedUntil) }
        mutedUntil
      }
      .doOnIO()
      .execute {
        copy(notificationSettingRequest = it)
      }
  }

  /**
   * Builds the request from the chosen mute type plus the current enable flag and until-time.
   * After a successful save it reloads the settings without cache and without a loading indicator.
   */
  fun savePushNotificationMute(type: NotificationUtils.NotificationMute) = withState { state ->
    serverHolder.systemLogService.editPushNotificationSettings(
      NotificationUtils.getNotificationMuteParam(type, state.pushNotificationEnable, state.notificationUntilTime)
    )
      .doOnIO()
      .doOnNext {
        this.fetchNotificationSetting(true, false)
      }
      .execute {
        copy(notificationSettingSaveRequest = it)
      }
  }

  /**
   * Skipped for the one-location hub-gate double-driveway scope and while already loading.
   */
  private fun fetchDoorOperators(
    disableCache: Boolean
  ) = withState {
    if (uniFiScopesValidator.isOneLocationHubGateDoubleDriveway()) return@withState
    if (it.doorOperatorsRequest is Loading) return@withState
    val locationService = serverHolder.locationService ?: return@withState
    locationService.fetchDoorOperators(disableCache)
      .doOnSubscribe { compositeDisposable.add(it) }
      .doOnNext { mapperLocationData(originDoorOperators = it.data ?: emptyList()) }
      .doOnNext { refreshLocationData() }
      .doOnIO()
      .execute {
        copy(doorOperatorsRequest = it)
      }
  }

  /**
   * A null building or null operators keeps the values already in state. The lockdown and
   * evacuation flags are optional overrides. The tip formats the number of mapped location
   * devices, for example 3, into the door-count string. totalDeviceCount holds the helper's count
   * of devices that are not pending.
   */
  private fun mapperLocationData(
    originBuilding: Building? = null,
    originDoorOperators: List<DoorOperator>? = null,
    accessSettingModel: AccessSettingModel? = null
  ) = withState {
    val location = DashboardLocationHelper.mapper2DashboardLocation(
      originBuilding,
      originDoorOperators,
      accessSettingModel?.lockdown,
      accessSettingModel?.evacuation,
      it
    )
    val locationDevices = location.locationDevices
    val doorEmergencyEnable = location.doorEmergencyEnable
    val deviceCountWithNotPending = location.deviceCountWithNotPending
    val deviceCountTip = context.getString(R.string.uum_door_count, locationDevices.size)
    setState {
      copy(
        doorOperators = originDoorOperators ?: doorOperators,
        building = originBuilding ?: building,
        locationDevices = locationDevices,
        locationDevicesTip = deviceCountTip,
        doorEmergencyEnable = doorEmergencyEnable,
        totalDeviceCount = deviceCountWithNotPending,
      )
    }
  }

  /**
   * For each building list: door-attendant info and mapping use the first building only, then
   * groups are rebuilt. An empty list skips the first two steps.
   */
  private fun observerDeviceData() {
    if (serverHolder.locationService == null) return
    serverHolder.locationService!!
      .observerBuildings()
      .doOnNext {
        it.firstOrNull()?.let { building ->
          fetchDoorAttendantInfo(building)
        }
      }
      .doOnNext {
        it.firstOrNull()?.let { building ->
          mapperLocationData(building)
        }
      }
      .doOnNext {
        refreshLocationData()
        if (!supportNewLocationApi())
          // On the older path fetchLocations never stores its result, so this is where a Loading
          // locationsRequest becomes Success.
          setState { copy(locationsRequest = if (locationsRequest is Loading) Success("") else locationsRequest) }
      }
      .subscribeOn(Schedulers.io())
      .subscribe({ }, {
        Timber.e(it, "error while observe buildings")
      })
      .disposeOnClear()
  }

  /**
   * Emits one Unit as a gate before the location fetches. && binds tighter than ||, so the
   * attendant request runs only on topology V4 and when the user is door-guard-only or read-only
   * with unlock permission. Otherwise the Unit is emitted immediately.
   */
  private fun fetchDoorAttendantDoor(
    isOnlyDoorGuard: Boolean,
    disableCache: Boolean
  ): Observable<Unit> {
    Timber.d("fetchDoorAttendantDoor...")
    val locationService = serverHolder.locationService ?: return Observable.just(Unit)
    val isAccessAppReadOnly = uniFiScopesValidator.isAccessAppReadOnly()
    //如果除了查看，其他权限都没有，就执行门卫的接口
    val isOnlyHaveUnlockPermission = uniFiScopesValidator.canUnlockDoor()
    return if (
      (isOnlyDoorGuard || isAccessAppReadOnly && isOnlyHaveUnlockPermission) &&
      isAccessSupportTopologyV4
    ) {
      locationService.fetchDoorAttendantDoor(disableCache)
        .flatMap { result ->
          Timber.d("fetchDoorAttendantDoor end")
          // Stores the uniqueId of each door the attendant request returned. A null data list
          // stores an empty list.
          val doorAttendantDoorIds = result.data?.map { it.uniqueId }.orEmpty()
          setState {
            copy(
              doorAttendantDoorIds = doorAttendantDoorIds
            )
          }
          Observable.just(Unit)
        }
    } else Observable.just(Unit)
  }

  /**
   * Pre-V4 counterpart of fetchDoorAttendantDoor, used for door-guard-only users: it collects
   * every door whose doorGuard list contains the logged-in user id. Example: a floor with doors D1
   * (guards u1, u2) and D2 (guard u3) gives [D1] for u1.
   */
  private fun fetchDoorAttendantInfo(building: Building) = withState {
    // 暂不支持非门卫角色
    if (!it.isOnlyDoorGuard) return@withState
    if (isAccessSupportTopologyV4) return@withState
    val doorAttendantDoorIds = mutableListOf<String>()
    val loginUserId = userProfileManager.getUserId()
    building.floors?.forEach {
      it.doors?.forEach { door ->
        door.doorGuard?.map { user -> user.uniqueId }?.apply {
          if (this.contains(loginUserId)) {
            doorAttendantDoorIds.add(door.uniqueId)
          }
        }
      }
    }

    setState {
      copy(
        doorAttendantDoorIds = doorAttendantDoorIds
      )
    }
  }

  /**
   * Evacuation wins when both flags are true. On the newer path only the first location group's
   * LocationV2 entries are visited: building locations update UEL devices and other locations
   * update hub devices. Each changed device has only location_states merged into every location
   * containing it. The objects are mutated in place without setState. On the older path the flags
   * are remapped through mapperLocationData.
   */
  private fun postEmerChanged(accessSettingModel: AccessSettingModel) = withState { currentState ->
    if (supportNewLocationApi()) { // location 3.0
      val locationV2List = currentState.locationV2List

      val emer = when {
        accessSettingModel.evacuation == true -> Emergency.EVACUATION
        accessSettingModel.lockdown == true -> Emergency.LOCKDOWN
        else -> Emergency.NONE
      }
      val v2 = EmergencyV2(emer)
      WithData(currentState.locationGroups?.firstOrNull()?.locations?.forEach {
        if (it !is LocationV2) return@forEach
        val targetDevices = if (it.isBuilding()) {
          it.devices?.filter { device -> DeviceHelper.isUelType(device.device_type) }
        } else {
          it.devices?.filter { device -> DeviceHelper.isHubCategoryType(device) }
        }
        targetDevices?.forEach { device ->
          val newDevice = device.copy(
            location_states = device.location_states?.map { state ->
              state.copy(
                // 这里只能修改emer，不能修改其它属性，否则会导致错乱
                emergency = v2
              )
            }
          )
          // 响应的是所有楼栋，不仅仅是当前位置
          // 过滤获取包含目标device的所有position
          locationV2List.filter { location ->
            location.device_ids?.contains(newDevice.id) == true
          }.forEach { locationV2 ->
            locationV2.devices?.find { d -> d.id == newDevice.id }?.update(newDevice, listOf("location_states"))
          }
        }
      })
    } else {
      // WithData and Otherwise only select the branch. The WithData payload is the Unit returned
      // by forEach.
      Otherwise
    }.let {
      when (it) {
        is Otherwise -> mapperLocationData(accessSettingModel = accessSettingModel)
        is WithData<*> -> it.data
      }
    }
  }

  /**
   * Only one lockdown or evacuation request runs at a time through emerRequest. On the response it
   * starts the 3 s loading timer and marks lockdown on. The device states are updated on
   * completion.
   */
  fun postDoorStatusLockdown() = withState {
    val accessService = uniFiRepository
    if (it.emerRequest is Loading) return@withState
    val accessSettingBody = AccessSettingBody(lockdown = true)
    accessService.postAccessSettingWithCertificate(accessSettingBody)
      .errorCheck()
      .scheduler()
      .map {
        context.getString(R.string.uum_emergency_lockdown_turn_on_success)
      }
      .doOnNext {
        resetEmerLoading()
        setState {
          copy(
            doorEmergencyLockdown = true,
            showEmerLoading = true,
            emerLoadingTip = context.getString(R.string.uum_activating),
          )
        }
      }
      .doOnComplete {
        postEmerChanged(AccessSettingModel(lockdown = true))
      }
      .execute {
        copy(emerRequest = it)
      }
  }

  /**
   * Evacuation counterpart of postDoorStatusLockdown. The model passed on completion has lockdown
   * null, so postEmerChanged resolves to EVACUATION.
   */
  fun postDoorStatusEvacuation() = withState {
    val accessService = uniFiRepository
    if (it.emerRequest is Loading) return@withState
    val accessSettingBody = AccessSettingBody(evacuation = true)
    accessService.postAccessSettingWithCertificate(accessSettingBody)
      .errorCheck()
      .scheduler()
      .map { context.getString(R.string.uum_emergency_evacuation_turn_on_success) }
      .doOnNext {
        resetEmerLoading()
        setState {
          copy(
            doorEmergencyEvacuation = true,
            showEmerLoading = true,
            emerLoadingTip = context.getString(R.string.uum_activating),
          )
        }
      }
      .doOnComplete {
        postEmerChanged(AccessSettingModel(evacuation = true))
      }
      .execute { copy(emerRequest = it) }
  }

  /**
   * Guarded by its own emerResetRequest, so a reset can start while a lockdown request is still
   * loading. The tip, empty by default, is the request's result value. Both flags are cleared, and
   * devices are updated right in doOnNext with Emergency.NONE.
   */
  fun postDoorStatusReset(
    tip: String = ""
  ) = withState {
    val accessService = uniFiRepository
    if (it.emerResetRequest is Loading) return@withState
    val accessSettingBody = AccessSettingBody(evacuation = false, lockdown = false)
    accessService.postAccessSettingWithCertificate(accessSettingBody)
      .errorCheck()
      .scheduler()
      .map { tip }
      .doOnNext {
        resetEmerLoading()
        setState {
          copy(
            doorEmergencyLockdown = false,
            doorEmergencyEvacuation = false,
            showEmerResetLoading = true,
            emerLoadingTip = context.getString(R.string.uum_deactivating),
          )
        }
        postEmerChanged(AccessSettingModel(evacuation = false, lockdown = false))
      }.execute { copy(emerResetRequest = it) }
  }

  /**
   * Example: two taps 1 s apart dispose the first timer, so the loading flags clear 3 s after the
   * second response.
   */
  private fun resetEmerLoading() {
    //如果点击了两次，会出现第一个loading消失后，第二个还在loading
    //需要定向取消
    emerLoadingDisposable?.dispose()
    emerLoadingDisposable = Observable.timer(3, TimeUnit.SECONDS)
      .doOnNext {
        setState {
          copy(
            showEmerLoading = false,
            showEmerResetLoading = false,
          )
        }
      }.execute {
        copy()
      }
  }

  /**
   * Returns early only when a load is running and buildings are already cached. Otherwise it
   * restarts and flips update to force a redraw.
   */
  private fun fetchLocations(showLoading: Boolean) = withState {
    val locationService = serverHolder.locationService ?: return@withState
    if (it.locationsRequest is Loading && locationService.hasCachedBuildings()) {
      return@withState
    }
    Timber.d("fetchLocations....:　$showLoading ${it.locationsRequest}")
    setState {
      copy(locationsRequest = Loading(), showLoading = showLoading, update = !update)
    }
    Timber.d("fetchLocations:　$showLoading")
    // The door-attendant gate runs first, then the building list. execute does not store the
    // result, because the buildings arrive through observerBuildings. Failures set Fail directly.
    fetchDoorAttendantDoor(it.isOnlyDoorGuard, !showLoading)
      .flatMap {
        locationService.getCompanyAllBuildingList(true, false, true, true)
      }
      .doOnSubscribe { compositeDisposable.add(it) }
      .subscribeOn(Schedulers.io())
      .doOnNext {
        Timber.d("fetchLocations: get building size　${it?.data?.size}, ${it.status}")
        if (it.isSuccess) {
          DashboardLoadTimeUtils.markRequestTopologyEnd()
        }
      }
      .doOnError { e ->
        Timber.w(e, "fetchLocations: get building size failed")
        setState {
          copy(
            locationsRequest = Fail(e)
          )
        }
      }
      .execute {
        copy()
      }
  }

  /**
   * Needs both location and door-group services. Each combined emission clears wsDeviceV2Map and
   * rebuilds groups from scratch, keeping only access-type door groups. On completion the building
   * list is refreshed in the background.
   */
  private fun fetchLocationV2(showLoading: Boolean) = withState {
    if (it.locationsRequest is Loading) return@withState
    val locationService = serverHolder.locationService ?: return@withState
    val doorGroupService = serverHolder.doorGroupService ?: return@withState
    setState {
      copy(locationsRequest = Loading(), showLoading = showLoading, update = !update)
    }
    Timber.d("fetchLocationV2...")
    val expands = listOf(
      LocationApiExpands.LOCATION_STATE.value,
      LocationApiExpands.LOCATION_THUMBNAIL.value,
      LocationApiExpands.DEVICE_LOCK_STATE.value,
      LocationApiExpands.DEVICE_CAP.value,
      LocationApiExpands.DEVICE_PORT_SETTING.value,
      LocationApiExpands.DEVICE_THUMBNAIL.value,
    )
    Observable.combineLatest(
      fetchDoorAttendantDoor(it.isOnlyDoorGuard, !showLoading),
      doorGroupService.getDoorGroups(),
      locationService.getDashboardLocations(expands, !showLoading, it.isOnlyDoorGuard)
    ) { _, result, v2Result ->
      DashboardLoadTimeUtils.markRequestTopologyEnd()
      val groups = result.data?.filter { group -> group.isAccessType }.orEmpty()
      val locations = v2Result.data?.locations
      wsDeviceV2Map.clear() //先清空，重新匹配所有device state变化的websocket event
      refreshLocationDataV2(it, groups, locations, null, true)
      Timber.d("fetchLocationV2 mapLocationV2Groups setState")
    }.doOnComplete {
      locationService.getCompanyAllBuildingList(true, false, true, true)
        .doOnIO()
        .subscribe({ }, {
          Timber.w(it, "error while refreshing building list")
        })
    }.doFinally {
      // Runs on success and on failure, so the notification start in init is not blocked by a
      // failed load.
      setState {
        copy(finishLoadLocations = true)
      }

    }.doOnIO()
      .execute {
        Timber.d("fetchLocationV2 execute $it")
        copy(locationsRequest = it)
      }
  }

  /**
   * Locations are dropped when they are floors, when they are multi-door hubs disabled in state,
   * or when they hold no hub device.
   */
  private fun refreshLocationDataV2(
    state: AccessDashboardViewState,
    doorGroups: List<DoorGroupBean>?,
    v2Result: List<LocationV2>?,
    checkGroupId: String? = null,
    finishLoadLocations: Boolean = false
  ) {
    // 只保留带有hub设备的位置
    val locationV2List = v2Result?.filterNot { location ->
      when {
        location.isFloor() -> true
        DeviceHelper.isMultiDoorHubCategoryType(location) && location.state?.enable == false -> true
        else -> location.devices?.any { DeviceHelper.isHubCategoryType(it) } != true
      }
    }.orEmpty()

    // Each group key maps to its locations. The door-attendant ids restrict what door-guard-only
    // users see.
    val locationGroups = DashboardLocationHelper.mapLocationV2Groups(context, doorGroups, locationV2List, state.isOnlyDoorGuard, state.doorAttendantDoorIds)
    val dashboardLocationGroups = mutableListOf<DashboardLocationGroup>()
    locationGroups.keys.forEachIndexed { index, groupName ->
      var count = locationGroups[groupName]?.size ?: 0
      if (index == 0) { //第一个是【所有分组】,并且计算下多门禁的数量
        val firstBuilding = locationGroups[groupName]?.find { it.isBuilding() }
        firstBuilding?.run {
          val uelCount = devices?.count { DeviceHelper.isUelType(it.device_type) } ?: 0
          // Example: 5 locations in the first group and a building with 3 UEL devices give a count
          // of 5 + 3 - 1 = 7. The building entry is replaced by its devices, and the result is
          // never below zero.
          count = (count + uelCount - 1).coerceAtLeast(0)
        }
      }
      dashboardLocationGroups.add(DashboardLocationGroup(groupName, count, locationGroups[groupName], false))
    }

    // 切换到对应分组
    val selectedDashboardGroupIndex = doorGroups?.find {
      it.id == checkGroupId
    }?.let { checkedGroup ->
      dashboardLocationGroups.indexOfFirst {
        it.groupName == checkedGroup.name
      }.takeIf { index -> index != -1 }?.apply {
        // The tab is switched and persisted only if the checked group's name matches a built
        // group. Otherwise the current index is kept.
        appPreference.selectedDashboardGroupIndex = this
      }
    } ?: state.indexSelectedLocation
    setState {
      copy(
        doorGroups = doorGroups,
        indexSelectedLocation = selectedDashboardGroupIndex,
        update = !update,
        locationV2List = locationV2List,
        locationV2ListByGroup = locationGroups,
        locationGroups = dashboardLocationGroups,
      )
    }
    // Only fetchLocationV2 passes true. Event-driven regrouping leaves finishLoadLocations alone.
    if (finishLoadLocations) {
      setState {
        copy(finishLoadLocations = true)
      }
    }
  }

  /**
   * Bypasses the cache when no loading indicator is shown. The request fails after one minute.
   */
  private fun fetchAccessLogs() = withState {
    if (it.accessLogsRequest is Loading) {
      return@withState
    }
    val systemLogService = serverHolder.systemLogService ?: return@withState
    Timber.d("fetchAccessLogs: showLoading = ${it.showLoading}")
    systemLogService.searchDashboardLogs(!it.showLoading)
      .timeout(1, TimeUnit.MINUTES)
      .scheduler()
      .execute {
        // Previous log info is kept until a Success value arrives.
        copy(accessLogsRequest = it, dashboardLogInfo = it() ?: dashboardLogInfo)
      }
  }

  /**
   * Runs in viewModelScope on the IO dispatcher. Each pin emission applies the
   * LocationPinsStateUpdate reducer and then regroups locations.
   */
  private fun observerLocationPinDeviceData() {
    viewModelScope.launch(Dispatchers.IO) {
      ulpRepository.fetchLocationPinWithDevices()
        .map { setState(LocationPinsStateUpdate(it)); refreshLocationData() }
        .collect()
    }
  }

  /**
   * DEFAULT falls back to a plain unlock. Other values send their action as the manual control
   * command, and statuses are keyed by the location id concatenated with the action, so each
   * action on one door has its own entry.
   */
  fun unlockDoorByControlAction(value: ManuallyControlValue, itemData: DashboardItemData) = withState {
    if (value == ManuallyControlValue.DEFAULT) {
      unlockDevice(itemData)
      return@withState
    }
    val manuallyControlCmd = value.action
    gotoUnlock(itemData, { doorLockStatus, locationId ->
      setState {
        copy(
          controlActionUnlockStateMap = doorUnlockStateMap.copy((locationId + value.action) to doorLockStatus)
        )
      }
    }, null, manuallyControlCmd)
  }

  // 进门开门
  fun unlockEntryDoor(itemData: DashboardItemData) = withState {
    // Sends entry method "in". Statuses go to doorEntryUnlockStateMap keyed by location id.
    gotoUnlock(itemData, { doorLockStatus, locationId ->
      setState {
        copy(
          doorEntryUnlockStateMap = doorUnlockStateMap.copy(locationId to doorLockStatus)
        )
      }
    }, "in", null)
  }

  // 出门
  fun unlockExitDoor(itemData: DashboardItemData) = withState {
    // Sends entry method "out". Statuses go to doorExitUnlockStateMap.
    gotoUnlock(itemData, { doorLockStatus, locationId ->
      setState {
        copy(
          doorExitUnlockStateMap = doorUnlockStateMap.copy(locationId to doorLockStatus)
        )
      }
    }, "out", null)
  }

  // 不区分进出
  fun unlockDevice(itemData: DashboardItemData) = withState {
    // Sends neither an entry method nor a control command.
    gotoUnlock(itemData, { doorLockStatus, locationId ->
      setState {
        copy(
          doorUnlockStateMap = doorUnlockStateMap.copy(locationId to doorLockStatus)
        )
      }
    }, null, null)
  }
  // 锁定状态
  fun setLockRule(itemData: DashboardItemData, type: LockRuleType) {
    // Public overload that records lock-rule progress in doorUnlockStateMap under the location id.
    setLockRule(itemData, type) { doorLockStatus, locationId ->
      setState {
        copy(
          doorUnlockStateMap = doorUnlockStateMap.copy(locationId to doorLockStatus)
        )
      }
    }
  }

  /**
   * Both variants publish the prepared arguments through locationClickRequest for the screen to
   * open remote view.
   */
  fun remoteViewClicked(itemData: DashboardItemData) = withState {
    if (supportNewLocationApi()) {
      startRemoteViewV2(itemData)
    } else {
      startRemoteView(itemData)
    }
  }

  /**
   * Ignored while a previous click is loading. A UEL hub uses the building location; anything else
   * uses the non-floor location with the item's id. A missing device yields
   * isUnlockTypeManually=false.
   */
  private fun startRemoteViewV2(itemData: DashboardItemData) = withState { state ->
    if (state.locationClickRequest is Loading) return@withState
    Single.create<RemoteViewArg2> { emitter ->
      val location = if (DeviceHelper.isUelType(itemData.hubDeviceType)) {
        state.locationV2List.find { it.isBuilding() }
      } else {
        state.locationV2List.filterNot { it.isFloor() }.find { itemData.id == it.id }
      }
      val device = location?.devices?.find { it.id == itemData.deviceId }
      val extArg = RtcViewExtArg(
        itemData.id,
        itemData.canUnlock,
        itemData.multiDoorHubProp?.isDoubleDriveway ?: false,
        itemData.multiDoorHubProp?.operId,
        isUnlockTypeManually = device?.isManuallyAction(itemData.doorId ?: "") ?: false,
        manuallyControlAction = itemData.multiDoorHubProp?.controlAction,
      )
      emitter.onSuccess(RemoteViewArg2(location, device, extArg))
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .execute { copy(locationClickRequest = it) }
  }

  private fun startRemoteView(itemData: DashboardItemData) = withState { state ->
    if (state.locationClickRequest is Loading) return@withState
    // Takes the first device group in the item's group key that contains a location with the
    // item's id. If none matches, the list is empty, last() throws inside Single.create, and
    // locationClickRequest becomes Fail.
    val devices = state.locationByGroupDevices?.get(itemData.locationGroupKey)
      ?.filter { group -> group.any { it.location?.uniqueId == itemData.id } }
      ?.firstOrNull()
      .orEmpty()
    Single.create<RemoteViewArg> { emitter ->
      val hubDevice = devices.find { DeviceHelper.isHubCategoryType(it) }
      // Only devices that can show remote view are kept, ordered by remoteViewSort. The hub is
      // placed before them when computing the location id.
      val remoteViewDevices = devices.filter { DeviceHelper.canRemoteView(it) }.remoteViewSort()
      val locationId = DeviceHelper.getDashboardDeviceLocationId(devices, true)
      val oper = devices.last().oper
      val doubleDriveway = devices.last().isDoubleDriveway
      val deviceLocationId = DeviceHelper.getDashboardDeviceLocationId(
        listOfNotNull(hubDevice) + remoteViewDevices,
        deviceOper = oper
      )
      val extras = hubDevice?.extensions?.find { it.targetValue == locationId }
      val hubGateManuallyAction = DeviceHelper.isHubGateManuallyAction(hubDevice, extras)
      emitter.onSuccess(
        RemoteViewArg(
          hubDevice,
          remoteViewDevices,
          deviceExtensionsExtras = extras,
          extArg = RtcViewExtArg(
            deviceLocationId,
            itemData.canUnlock,
            doubleDriveway,
            oper,
            isUnlockTypeManually = hubGateManuallyAction,
          )
        )
      )
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .execute { copy(locationClickRequest = it) }
  }

  /**
   * Consecutive equal events are skipped. An error is logged and ends the observation.
   */
  private fun observableDeviceLocationV2Changed() {
    if (serverHolder.locationService == null) return
    serverHolder.locationService!!
      .observeLocationDeviceDataChanges()
      .distinctUntilChanged()
      .map { handleAccessV2LocationDeviceDataChangedEvent(it) }
      .subscribeOn(Schedulers.io())
      .subscribe({ }, {
        logger.w("error while observeLocationDeviceDataChanges", it)
      })
      .disposeOnClear()
  }

  /**
   * Applies one device or location change to locationV2List by mutating the location objects, then
   * regroups. Device create events are only cached, and location events other than updates are
   * ignored.
   */
  private fun handleAccessV2LocationDeviceDataChangedEvent(event: AccessV2LocationDeviceDataChangedEvent?) = withState { state ->
    if (event == null || !supportNewLocationApi()) return@withState
    var locationV2List = state.locationV2List
    if (event.isDeviceV2()) {
      val deviceV2 = event.getDeviceV2()
      if (event.isDelete() || deviceV2 == null) {
        // Example: deleting device X removes it from the cache, removes X from every location's
        // devices and device_ids, and drops locations left with no device ids.
        wsDeviceV2Map.remove(event.id)
        locationV2List.filter { it.device_ids?.contains(event.id) == true }.forEach { location ->
          location.devices = location.devices?.filterNot { it.id == event.id }
          location.device_ids = location.device_ids?.filterNot { it == event.id }
        }
        // 移除不再包含设备的位置
        locationV2List = locationV2List.filterNot { it.device_ids.isNullOrEmpty() }
      } else if (event.isUpdate()) {
        Timber.d("device update: ${deviceV2.name}, lockState = ${deviceV2.location_states?.firstOrNull()?.lock}")
        locationV2List.filter { it.device_ids?.contains(deviceV2.id) == true }.forEach { location ->
          val device = location.devices?.find { it.id == deviceV2.id }
          if (device == null) {
            // A location that lists the id but lacks the object gets the event's device prepended
            // rather than merged.
            location.devices = listOf(deviceV2) + location.devices.orEmpty()
            return@forEach
          }
          device.update(deviceV2, event.fields)
          if (location.isBuilding()) {
            // Building-level devices are cached so a location created later can pick them up in
            // the fill-in step below.
            wsDeviceV2Map[deviceV2.id] = deviceV2
          }
        }
      } else if (event.isCreate()) {
        Timber.d("device add: ${deviceV2.name}")
        wsDeviceV2Map[deviceV2.id] = deviceV2
        // Returns before regrouping, because the new device is not yet in any location until a
        // location update lists it.
        return@withState
      }
    } else {
      val locationV2 = event.getLocationV2() ?: return@withState
      if (event.isUpdate()) {
        if (!locationV2.device_ids.isNullOrEmpty()) {
          val location = locationV2List.find { it.id == locationV2.id }
          if (location == null) {
            // A new location that arrives disabled is not added.
            if (locationV2.state?.enable == false) return@withState
            logger.i("location add: ${locationV2.name}")
            locationV2List = locationV2List + locationV2
          } else {
            location.update(locationV2, event.fields)
          }
          if (wsDeviceV2Map == null) {
            logger.w("wsDeviceV2Map is null")
          }
          // 把之前缓存的设备补充到新位置中
          wsDeviceV2Map?.let { deviceMap ->
            deviceMap.keys.filter { locationV2.device_ids?.contains(it) == true }.forEach { deviceId ->
              locationV2List.filter { it.device_ids?.contains(deviceId) == true }.forEach { target ->
                if (target.devices?.find { it.id == deviceId } == null) {
                  // A device is prepended only to locations that list its id and do not already
                  // hold it, so repeated events do not duplicate it.
                  deviceMap[deviceId]?.let { device ->
                    target.devices = listOf(device) + target.devices.orEmpty()
                  }
                }
              }
            }
          }
        } else {
          // An update whose device_ids is empty is treated as removal of that location.
          logger.i("location remove: ${locationV2.name}")
          locationV2List = locationV2List.filterNot { it.id == locationV2.id }
        }
      }
    }
    // Uses the door groups held in state. The in-place mutations above become visible to the
    // screen only through this regroup.
    refreshLocationDataV2(state, state.doorGroups, locationV2List)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCaptureEnableChangedEvent(event: CaptureEnableChangedEvent) = setState {
    copy(update = !update)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onConsoleSettingUpdateEvent(event: ConsoleSettingUpdateEvent) {
    val accessSettingModel = event.accessSettingModel
    if (accessSettingModel == null) {
      fetchConsoleSettings(false)
    } else {
      onConsoleSettingsUpdated(accessSettingModel)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUserFaceReuploadEvent(event: UserFaceReuploadEvent) {
    refreshAccessInfo()
  }

  @Subscribe
  fun onUserAssetsServiceUpdateEvent(event: UserAssetsServiceStatusUpdateEvent) {
    if (!uniFiScopesValidator.supportCheckUserAssetsServiceStatus()) return
    updateUserAssetsService(event.userAssetsStatus.available)
  }

  /**
   * The timers and the composite are disposed here. Subscriptions registered with disposeOnClear
   * are left to the base class.
   */
  override fun onCleared() {
    EventBus.getDefault().unregister(this)
    super.onCleared()
    dashboardNotificationDataHelper.stop()
    if (emerLoadingDisposable != null) {
      emerLoadingDisposable!!.dispose()
    }
    compositeDisposable.dispose()
  }

  /**
   * Adoption notifications go to the adopter, navigation notifications become UI effects, and the
   * two standard-identity types are dismissed before acting.
   */
  fun onNotificationClicked(notification: Notification) {
    when (notification) {
      is Notification.DeviceToAdopt -> {
        onDeviceToAdoptClicked(notification.setupDevice)
      }

      is Notification.OfflineDevices -> {
        launchUiEffect(UIEffect.ShowDeviceTab(DeviceFilterType.OfflineFilter)) { copy(uiEffect = it) }
      }

      is Notification.DevicesToAdopt -> {
        deviceAdopter.adoptAll(notification.setupDevices)
      }

      is Notification.UIDTip -> {
        launchUiEffect(UIEffect.ShowUidHealthTip(notification.error, notification.uidHealthModel)) { copy(uiEffect = it) }
      }

      is Notification.ReuploadFacePhotoTip -> {
        launchUiEffect(UIEffect.ShowUserTab) { copy(uiEffect = it) }
      }

      is Notification.EnableStandardStartPhone -> {
        dashboardNotificationDataHelper.dismissStandardEnableNotification()
        dashboardNotificationDataHelper.showGuideIdentityStandardDialog()
      }

      is Notification.InviteStandardUser -> {
        dashboardNotificationDataHelper.dismissStandardEnableNotification()
        launchUiEffect(UIEffect.GoToInviteStandardUser) { copy(uiEffect = it) }
      }
    }
  }

  private fun onDeviceToAdoptClicked(setupDevice: SetupDevice) {
    // ReadyForSetup starts adoption. The other listed states open the device page, but only for
    // access devices.
    when (setupDevice.state) {
      SetupDevice.State.ReadyForSetup -> {
        deviceAdopter.adopt(setupDevice)
      }

      SetupDevice.State.Adopting, SetupDevice.State.ConnectionError, SetupDevice.State.Connected -> {
        if (setupDevice is SetupAccessDevice) {
          launchUiEffect(UIEffect.ShowDevice(setupDevice.device)) { copy(uiEffect = it) }
        }
      }
    }
  }

  /**
   * Closing the first five types has no effect. The two standard-identity types record their
   * dismissal with the helper.
   */
  fun onNotificationClosed(notification: Notification) {
    when (notification) {
      is Notification.DeviceToAdopt, is Notification.OfflineDevices, is Notification.DevicesToAdopt, is Notification.UIDTip, is Notification.ReuploadFacePhotoTip -> {
        return
      }

      is Notification.EnableStandardStartPhone -> {
        dashboardNotificationDataHelper.dismissStandardEnableNotification()
      }

      is Notification.InviteStandardUser -> {
        dashboardNotificationDataHelper.dismissStandardInviteNotification()
      }
    }
  }

  /**
   * Runs on a background thread. Only door-open and door-unlock events with an ACCESS or SUCCESS
   * result are kept. Events with actor "N/A" or message "Call Rejected" are dropped.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onUpdateRecentUnlocksEvent(event: UpdateRecentUnlocksEvent) {
    val logEvent = event.logHit.source?.event
    if (logEvent?.type != "resource.da.open" && logEvent?.type != "access.door.unlock") return
    val actorName = event.logHit.source?.actor?.displayName
    if (actorName == "N/A" ||
      (logEvent?.result != "ACCESS" && logEvent?.result != "SUCCESS") ||
      logEvent?.displayMessage == "Call Rejected"
    ) return
    recentUnlockEventPublish.onNext(event.logHit)
  }

  private fun subscribeRecentUnlockEvent() {
    // Debounce: a burst of hits leads to a single log fetch 5 s after the last one. Example: hits
    // at 0 s, 1 s and 2 s give one fetch at about 7 s.
    recentUnlockEventPublish.throttleWithTimeout(5, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.single())
      .doOnSubscribe {
        compositeDisposable.add(it)
      }.subscribe {
        fetchAccessLogs()
      }
  }

  /**
   * Waits the given seconds, then reloads settings without cache and without the loading
   * indicator. The guard prevents stacking timers while one is pending.
   */
  fun refreshNotificationSettingRequest(delay: Long) = withState { state ->
    if (state.notificationUntilTimeRequest is Loading) return@withState
    Observable.timer(delay, TimeUnit.SECONDS)
      .doOnIO()
      .doOnNext {
        fetchNotificationSetting(true, false)
      }.execute {
        copy(notificationUntilTimeRequest = it)
      }
  }

  /**
   * Builds instances through the Dagger view-model factories held by the UlpComponent that
   * UlpInjector returns.
   */
  companion object :
    @Suppress("UNCHECKED_CAST") DaggerMvRxViewModelFactory<AccessDashboardViewModel, AccessDashboardViewState>(
      AccessDashboardViewModel::class.java,
      { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    )

}
