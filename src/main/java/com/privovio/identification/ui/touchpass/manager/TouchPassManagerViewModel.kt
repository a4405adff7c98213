/*
 * Drives the touch pass management screen. It loads access settings, payment and billing data
 * together, works out the lock flags, and decides whether to show the guide or the main list. It
 * also pages or searches the pass list. The three settings sources are joined with combineLatest,
 * so a new emission from any of them recomputes the flags and the jump target. List state lives in
 * a PageSearchHolder inside the state: each load first stores the checked holder, then feeds
 * loaded data and request status back into it. Payment, billing and list calls go through RxCache
 * with CacheAndRemote, so their callbacks can run once for cached data and again for the remote
 * result.
 */
package com.privovio.identification.ui.touchpass.manager

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.UserAssetsServiceStatusUpdateEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.access.UserAssetsStatus
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBilling
import com.privovio.data.models.user.ApplePassMultiAssignParam
import com.privovio.data.models.user.TouchPassPayment
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class TouchPassManagerViewModel(
    state: TouchPassManagerState,
    private val context: Context,
    private val uniFiRepository: UniFiRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val identificationRepository: IdentificationRepository,
    private val appController: AppController
) :
    MvRxViewModel<TouchPassManagerState>(state) {

    /**
     * Settings load at once. The config watch then emits on its first value and on each later
     * change in service availability. Each emission flips update to force a redraw, and a true
     * value reloads the first list page.
     */
    init {
        loadSettings()
        val disposable =
            appController.accessConfig().map { it.isUserAssetsServiceAvailable() }.distinctUntilChanged().subscribe {
                setState { copy(update = !update) }
                if (it) {
                    requestTouchPass()
                }
            }
        // Ties the config subscription to the ViewModel's lifetime, so it ends when the ViewModel
        // is cleared.
        disposeOnClear(disposable)
        // A status update event carrying a default UserAssetsStatus is posted every time this
        // ViewModel is created.
        val event = UserAssetsServiceStatusUpdateEvent(UserAssetsStatus())
        EventBus.getDefault().post(event)
    }

    /**
     * Always uses the plain list query, even in search mode. loadMore takes the holder's next
     * page, and otherwise the holder is refreshed with the given loading flag.
     */
    fun requestTouchPass(showLoading: Boolean = false, loadMore: Boolean = false) = withState {
        if (loadMore) {
            loadTouchPass(it.touchPassHolder.loadMore())
        } else {
            loadTouchPass(it.touchPassHolder.refresh(showLoading))
        }
    }

    /**
     * Unlike requestTouchPass, this follows search mode and reruns the search instead of the list
     * query.
     */
    fun refresh(showLoading: Boolean) = withState {
        val holder = it.touchPassHolder.refresh(showLoading)
        if (it.touchPassHolder.searchMode) searchTouchPass(holder) else loadTouchPass(holder)
    }

    /**
     * When adopted by UCS, the guide check is skipped and the screen goes straight to Main. Calls
     * made while a settings request is still Loading are ignored.
     */
    fun loadSettings() = withState {
        if (uniFiScopesValidator.adoptedByUcs) {
            jumpEventChange(JumpEvent.Main)
            return@withState
        }
        if (it.settingsRequest is Loading) return@withState
        // The source status is 5 when the user assets service is unavailable and null otherwise.
        // The list request applies the same rule.
        val sourceStatus = if (uniFiScopesValidator.isUserAssetsServiceAvailable) null else 5
        val settingMore =
            uniFiRepository.getAccessSetting().doOnIO()
        // Errors become a default TouchPassPayment, so a failed payment call cannot fail the
        // combined request.
        val paymentMore = identificationRepository.getTouchPassPayment(sourceStatus).doOnIO().errorCheck()
            .compose(
                RxCache.default.transformer(
                    getConsoleKey(TouchPassManagerViewModel::class.java.name + "_payment_touch_pass"),
                    TouchPassPaymentTypeToken().type,
                    RxCacheStrategy.CacheAndRemote
                )
            )
            .map { it.data?.data }
            .doOnIO()
            .onErrorReturn { TouchPassPayment() }
        // Billing falls back to a default ApplePassBilling on missing data or error.
        // distinctUntilChanged drops a value that equals the previous one, for example a remote
        // result matching the cache, so the combine does not rerun for it.
        val applePassMore =
            identificationRepository.getUserApplePassBillingSetting(sourceStatus).errorCheck()
                .compose(
                    RxCache.default.transformer(
                        getConsoleKey(TouchPassManagerViewModel::class.java.name + "_billing_apple_pass"),
                        ApplePassBillingTypeToken().type,
                        RxCacheStrategy.CacheAndRemote
                    )
                )
                .map { it.data?.data ?: ApplePassBilling() }
                .doOnIO()
                .onErrorReturn { ApplePassBilling() }
                .distinctUntilChanged()
        // combineLatest waits until all three sources have emitted once, then reruns on every
        // later emission. Only an error from the settings call reaches execute, because the other
        // two sources recover.
        val requests = Observable.combineLatest<AccessSettingModel, TouchPassPayment, ApplePassBilling, Unit>(
            settingMore, paymentMore, applePassMore
        ) { accessSetting, applePassPayment, applePassBilling ->
            val assignableCards = applePassBilling.assignableCards ?: 0
            // A missing quantity counts as 0.
            val autoScalingQuantity = applePassPayment.availableAutoScalingQuantity ?: 0
            // Auto scaling needs billing autoScaling plus either an autoScalingMaximum or an
            // autoScaling value on the payment.
            val autoScaling = applePassBilling.autoScaling && (applePassPayment.autoScalingMaximum != null || applePassPayment.autoScaling != null)
            // Example: billing autoScaling false with 3 assignable cards gives locked true. With 0
            // cards it gives false unless auto scaling is on.
            val locked = (!applePassBilling.autoScaling && assignableCards != 0) || autoScaling
            // Multi-assign is also disabled when the user lacks permission to edit touch passes,
            // even if nothing is locked.
            val editLocked = locked || !uniFiScopesValidator.canEditAccessTouchPass()
            setState {
                copy(
                    applePassAutoScaling = autoScaling,
                    disabledMultiAssign = editLocked,
                    showDisabledTip = locked,
                    applePassShowInstallTip = applePassBilling.showInstallTip,
                    applePassAgreedTerms = applePassBilling.agreedTerms,
                    applePassAssignableCards = assignableCards,
                    availableAutoScalingQuantity = autoScalingQuantity,
                    accessSettingModel = accessSetting
                )
            }
            withState { state ->
                val needJump = state.jumpEventRequest() != JumpEvent.Main
                // A null touchPassCount counts as having passes. Example: a count of 0 with no
                // cached pass sends the screen to Guide, while a count of 2 sends it to Main and
                // loads the list. Each jump fires only when the target differs, so re-emissions do
                // not reload the list again.
                val isHasPassOrCachedPass = (accessSetting.touchPassCount ?: 1) != 0 || hasCacheTouchPass()
                if (isHasPassOrCachedPass) {
                    if (needJump) {
                        jumpEventChange(JumpEvent.Main)
                        requestTouchPass()
                    }
                } else if (state.jumpEventRequest() != JumpEvent.Guide) {
                    jumpEventChange(JumpEvent.Guide)
                }
            }
        }.scheduler()
        // Recording the Async in settingsRequest is what the Loading guard above reads.
        execute(requests) { copy(settingsRequest = it) }
    }

    private fun hasCacheTouchPass(): Boolean = identificationRepository.hasCachedTouchPass()

    /**
     * The two destinations the screen can switch to: the guide or the pass list.
     */
    sealed interface JumpEvent {
        data object Guide : JumpEvent
        data object Main : JumpEvent
    }

    /**
     * A null from checkLegal aborts the load. The holder is stored before the request, so state
     * shows the page being fetched.
     */
    private fun loadTouchPass(input: PageSearchHolder<ApplePass>) = withState {
        val holder = input.checkLegal() ?: return@withState
        setState { copy(touchPassHolder = touchPassHolder.updateHolder(holder)) }
        val result = identificationRepository.getApplePassList(
            uniFiScopesValidator.isSupportTouchPassSearch(), holder.page, holder.pageNum,
            if (uniFiScopesValidator.isUserAssetsServiceAvailable) null else 5
        ).errorCheck()
            .compose(
                RxCache.default.transformer(
                    getConsoleKey("manage_apple_pass_${holder.page}"),
                    ApplePassListTypeToken().type,
                    RxCacheStrategy.CacheAndRemote
                )
            )
            .map { it.data }
            .doOnNext {
                // A response without data throws here and surfaces through execute as a failed
                // request.
                setState { copy(touchPassHolder = touchPassHolder.onDataLoad(it!!)) }
            }
            .doOnIO()
        execute(result) { copy(touchPassHolder = touchPassHolder.onRequestExecute(it)) }
    }

    /**
     * Swaps in the pass whose uniqueId matches and keeps all others. With no match, the list is
     * reloaded unchanged, and no network call is made.
     */
    fun updateTouchPassList(applePass: ApplePass) = withState {
        val touchPasses = it.touchPassHolder.listHolder.list.map {
            if (applePass.uniqueId == it.uniqueId) applePass else it
        }.toMutableList()
        setState { copy(touchPassHolder = touchPassHolder.onDataLoad(touchPasses)) }
    }

    /**
     * The target is stored in jumpEventRequest, which loadSettings compares against so the same
     * jump is not repeated.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) = launchUiEffect(jumpEvent) {
        copy(
            jumpEventRequest = it
        )
    }

    /**
     * A null input or an illegal holder stops the search. Only the search key goes to the server,
     * so the holder's page values do not affect the query.
     */
    private fun searchTouchPass(input: PageSearchHolder<ApplePass>?) = withState {
        val holder = (input ?: return@withState).checkLegal() ?: return@withState
        setState { copy(touchPassHolder = touchPassHolder.updateHolder(holder)) }
        val request = identificationRepository.searchPassCondition(input.searchKey)
            .map { it.data ?: listOf() }
            .doOnIO()
            .doOnSuccess { setState { copy(touchPassHolder = touchPassHolder.onDataLoad(it)) } }
        execute(request) { copy(touchPassHolder = touchPassHolder.onRequestExecute(it)) }
    }

    fun setSearchMode(enable: Boolean) = setState {
        copy(
            touchPassHolder = touchPassHolder.onSearchModeChange(
                enable
            )
        )
    }

    fun onQueryChange(query: String) = withState {
        Timber.i("onQueryChange $query")
        // A null holder from onQueryChange means the state is left alone and no search starts.
        val holder = it.touchPassHolder.onQueryChange(query) ?: return@withState
        setState { copy(touchPassHolder = holder) }
        searchTouchPass(holder)
    }

    /**
     * Follows search mode, like refresh.
     */
    fun loadMore() = withState {
        val holder = it.touchPassHolder.loadMore()
        if (it.touchPassHolder.searchMode) {
            searchTouchPass(holder)
        } else {
            loadTouchPass(holder)
        }
    }

    /**
     * A successful assignment reloads the list without a loading indicator, and reloads settings
     * too, because counts and lock flags may change. Concurrent calls are not guarded.
     */
    fun multiAssignPass(param: ApplePassMultiAssignParam) {
        val multiAssignRequest =
            identificationRepository.multiAssignTouchPass(param)
                .doOnIO()
                .doOnNext {
                    refresh(false)
                    loadSettings()
                }
        execute(multiAssignRequest) { copy(multiAssignRequest = it) }
    }

    fun updateTouchPassArrow(enable: Boolean) = withState {
        // Ignored while a previous update is still Loading.
        if (it.updateSettingRequest is Loading) return@withState
        val body = AccessSettingBody(enableExpressMode = enable)
        val addDoorRequest =
            uniFiRepository.postAccessSetting(body).errorCheck().scheduler()
                .doOnNext {
                    setState {
                        copy(
                            accessSettingModel = accessSettingModel?.copy(enableExpressMode = enable)
                        )
                    }
                }
        execute(addDoorRequest) { copy(updateSettingRequest = it) }
    }

    /**
     * Builds the ViewModel through the identification component's view model factories, which
     * supply the constructor dependencies.
     */
    companion object : DaggerMvRxViewModelFactory<TouchPassManagerViewModel, TouchPassManagerState>(
        TouchPassManagerViewModel::class.java,
        { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() }
    )

}
