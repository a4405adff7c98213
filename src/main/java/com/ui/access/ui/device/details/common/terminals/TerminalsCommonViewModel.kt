/*
 * Abstract MvRx base view model for device terminal screens that starts four loads on construction
 * and hands each result to a subclass hook. The loads are: watching the device record in the
 * database, computing edit permission, fetching console emergency settings and fetching chimes.
 * Both Rx streams share one CompositeDisposable. A ConsoleSettingUpdateEvent from EventBus
 * triggers a remote-only settings refetch, and onCleared releases the subscriptions and the
 * EventBus registration.
 */
package com.ui.access.ui.device.details.common.terminals

import com.ui.access.api.AccessRepository
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.ConsoleSettingUpdateEvent
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * UAH一些终端的ViewModel
 *
 * @param initialState 业务的单个ViewState
 */
abstract class TerminalsCommonViewModel<S : TerminalsCommonViewState>(
    initialState: S,
    val accessRepository: AccessRepository,
    val uniFiScopesValidator: UniFiScopesValidator,
    val uniFiRepository: UniFiRepository? = null,
) : MvRxViewModel<S>(initialState) {

    /**
     * Holds both Rx subscriptions from the settings and chime fetches so onCleared can dispose
     * them together.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Registration is required for onConsoleSettingUpdateEvent to receive events and is undone
        // in onCleared.
        EventBus.getDefault().register(this)
        checkDevice()
        checkEditPermission()
        fetchConsoleSettings(true)
        fetchChimes()
    }

    /**
     * Returning true by default makes fetchConsoleSettings return early, so a subclass must
     * override this to get refreshGlobalEmer calls.
     */
    open fun ignoreGlobalEmer(device: Device): Boolean = true

    abstract fun refreshDevice(it: Device?)

    abstract fun refreshDeviceEditPermission(hasEditPrivilege: Boolean)

    open fun refreshGlobalEmer(evacuation: Boolean, lockdown: Boolean, isDeviceEmer: Boolean) {}

    open fun initChimes(chimes: List<ProtectDeviceInfo>) {}

    /**
     * 检查设备存在性
     */
    private fun checkDevice() {
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // The flow is collected on the IO dispatcher for as long as viewModelScope lives,
                // so every database emission, including null, reaches refreshDevice.
                accessRepository
                    .getDeviceInfoFromDb(state.device.uniqueId)
                    .collect {
                        refreshDevice(it)
                    }
            }
        }
    }

    /**
     * 检查编辑权限和设备在线状态
     */
    private fun checkEditPermission() {
        // Editing is allowed only when the scope check passes and the device in the current state
        // is online; this is evaluated once at init.
        withState { state ->
            refreshDeviceEditPermission(uniFiScopesValidator.canEditAccessDevice() && state.device.isOnline)
        }
    }

    /**
     * 查询控制台设置状态
     */
    private fun fetchConsoleSettings(fetchCache: Boolean) {
        withState { state ->
            if (uniFiRepository == null) return@withState
            if (ignoreGlobalEmer(state.device)) return@withState

            // Init passes true, so cached settings arrive first and remote settings follow; the
            // update event passes false to skip the cache.
            val cacheStrategy = if (fetchCache) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote
            uniFiRepository.getAccessSetting(cacheStrategy)
                .doOnSubscribe(compositeDisposable::add)
                .doOnNext { setting ->
                    setting?.run {
                        // Missing evacuation or lockdown flags count as off.
                        val isEvacuation = evacuation ?: false
                        val isLockdown = lockdown ?: false
                        val doorStatus = DoorUtils.getDoorState(state.device, null)
                        // door states 13 and 14 are the device's own emergency states
                        val isDeviceEmer = doorStatus == 14 || doorStatus == 13
                        // A null setting is skipped entirely, so refreshGlobalEmer is not called
                        // for it.
                        refreshGlobalEmer(isEvacuation, isLockdown, isDeviceEmer)
                    }
                }.subscribe()
        }
    }

    private fun fetchChimes() {
        withState { state ->
            if (uniFiRepository == null) return@withState

            val deviceType = state.device.deviceType
            // Only UAH, UAH door and UAH Ent device types load chimes; all others return without a
            // request.
            if (!DeviceHelper.isUahOrUahDoorType(deviceType) && !DeviceHelper.isUahEntType(deviceType)) {
                return@withState
            }

            // BusinessUtilsK is brought into scope here to provide the doOnIO extension used
            // below.
            with(BusinessUtilsK) {
                accessRepository.fetchProtectDevices(RxCacheStrategy.CacheAndRemoteDistinctStrategy)
                    .doOnSubscribe(compositeDisposable::add)
                    .doOnNext {
                        // A response without data or chimes still calls initChimes, with an empty
                        // list.
                        val chimes = it.data?.chimes ?: listOf()
                        initChimes(chimes)
                    }
                    .doOnIO()
                    .subscribe()
            }

        }
    }

    sealed interface JumpEvent {
        /**
         * 改变其中一个选项去配置另外一个选项配置内容
         */
        data object ChangedSelectConfig : JumpEvent

        data class RenameConfig(val key: String, val title: String, val name: String) : JumpEvent

        data object TransferSelectConfig : JumpEvent

        data object PairChime : JumpEvent
    }

    /**
     * Runs on the main thread and refetches settings from the remote only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsoleSettingUpdateEvent(event: ConsoleSettingUpdateEvent) {
        fetchConsoleSettings(false)
    }

    /**
     * Disposes subscriptions and unregisters from EventBus before the superclass cleanup.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    companion object
}
