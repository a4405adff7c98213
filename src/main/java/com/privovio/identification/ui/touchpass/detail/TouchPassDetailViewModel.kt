/*
 * Drives a detail screen for the single pass identified by the state's walletNfcId, holding paged
 * log events, the pass record and its billing agreement in MvRx state. Construction calls refresh,
 * which loads the log page and the pass detail side by side, while loadMore only pulls further log
 * pages through the same loadLog pipeline. Each mutating call (assign, rename, status change,
 * unassign) returns early while its own request is Loading. Once the server answers, it calls
 * refresh(false, true), so the log reload waits five seconds and the detail skips the cache.
 * Navigation is sent as one-off UI effects through jumpEventChange.
 */
package com.privovio.identification.ui.touchpass.detail

import android.content.Context
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.func.other.PageHolder
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.PermanentPreference
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogDataV2
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBilling
import com.privovio.data.models.user.ApplePassBundles
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Log searches and the localization and template fetches go through serverHolder's log service,
 * and pass calls go through identificationRepository. The two preferences hold the stored
 * localization, the template and the language codes compared when deciding whether to refetch.
 */
class TouchPassDetailViewModel constructor(
    state: TouchPassDetailState,
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val identificationRepository: IdentificationRepository,
    private val systemLogPreference: SystemLogPreference,
    private val permanentPreference: PermanentPreference,
) : MvRxViewModel<TouchPassDetailState>(state) {

    companion object : DaggerMvRxViewModelFactory<TouchPassDetailViewModel, TouchPassDetailState>(
        TouchPassDetailViewModel::class.java, {
            (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories()
        })

    init {
        // A first load with showLoading true selects the cache-then-remote strategies in both
        // loaders.
        refresh(true)
    }

    /**
     * The log holder converts showLoading into a search holder for the first page. Only the log
     * request honours isDelay; the pass detail is requested at once.
     */
    fun refresh(showLoading: Boolean, isDelay: Boolean = false) = withState {
        loadLog(it.logHolder.refresh(showLoading), isDelay)
        loadApplePassDetail(showLoading)
    }

    /**
     * Only logs are paged here; the pass detail is left as it is.
     */
    fun loadMore() = withState {
        loadLog(it.logHolder.loadMore())
    }

    private fun loadLog(input: PageSearchHolder<LogHitV2>, isDelay: Boolean = false) = withState { state ->
        val holder: PageHolder<LogHitV2> = input.checkLegal() ?: return@withState
        setState {
            // The holder is stored before the request starts, so state already reflects the page
            // being fetched.
            copy(logHolder = logHolder.updateHolder(holder))
        }
        // 埋点日志模板
        val systemLogTemplate = systemLogPreference.systemLogTemplate
        val template = systemLogTemplate?.get("template_insights")
        // 监听整体日志的入口。延迟5s，用于更新事件
        val systemLogLocalization = systemLogPreference.systemLogLocalization
        // The chain is an optional five-second wait, then the log page through a cache transformer
        // that may emit cached and then differing remote data. Localization and template syncs
        // must both finish before the page reaches state.
        val logDis = with(BusinessUtilsK) {
            (if (isDelay) Observable.timer(5L, TimeUnit.SECONDS) else Observable.just(0L))
                .flatMap {
                    // The cache key includes walletNfcId, so each pass keeps its own cached log
                    // page.
                    serverHolder.systemLogService
                        .searchLogsInsightsV2(
                            holder.page,
                            holder.pageNum,
                            state.walletNfcId,
                        )
                        .compose(
                            RxCache.default.transformer<JsonResult<LogDataV2>>(
                                getConsoleKey("searchLogsInsightsV2_${state.walletNfcId}"),
                                object : TypeToken<JsonResult<LogDataV2>>() {}.type,
                                RxCacheStrategy.CacheAndRemoteDistinctStrategy
                            )
                        )
                        .map {
                            it.data as JsonResult<LogDataV2>
                        }
                }
                .doOnIO()
                .flatMap { jsonResult ->
                    val data = jsonResult.data as? LogDataV2?
                    val versions = data?.versions
                    // 判断是否需要更新系统日志本地化的配置
                    val localizationSync = if (versions?.systemLogLocalization != systemLogLocalization?.version) {
                        // The localization is refetched whenever the version the server reports
                        // differs from the stored one. A null on just one side also counts as a
                        // difference.
                        serverHolder.systemLogService.systemLogLocalization
                    } else {
                        Observable.just(systemLogLocalization)
                    }
                    //判断是否需要更新埋点日志模板
                    val templateSync =
                        if (template != null && versions?.systemlogInsightsTemplate == template.version &&
                            systemLogPreference.systemLogLocalTag == permanentPreference.selectLanguageCode
                        ) {
                            // 版本号一致且本地语言未变化,直接使用
                            Observable.just(template)
                        } else {
                            // 版本号不一致或者是本地语言发生变化,重新获取
                            serverHolder.systemLogService.getSystemLogTemplate("template_insights")
                        }

                    // zip emits the original jsonResult once both syncs have emitted and drops
                    // their values here. An error in either sync fails the whole log request.
                    Observable.zip(localizationSync, templateSync, { _, _ ->
                        jsonResult
                    })
                }
                .doOnNext { result ->
                    val events = (result.data as? LogDataV2?)?.events ?: emptyList()
                    // An empty page neither appends events nor overwrites logCount, so the
                    // previous total stays visible.
                    if (events.isEmpty()) {
                        return@doOnNext
                    }
                    setState {
                        copy(
                            logHolder = logHolder.onDataLoad(events),
                            logCount = result.total,
                        )
                    }
                }
        }

        // The Async of the whole chain feeds logHolder.onRequestExecute, which tracks loading and
        // error for the list.
        execute(logDis) { task ->
            copy(
                logHolder = logHolder.onRequestExecute(task),
            )
        }
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        // Sent as a UI effect, not lasting state, so a jump is consumed once rather than replayed.
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = it) }
    }

    private fun loadApplePassDetail(showLoading: Boolean) = withState { state ->
        if (state.touchPassDetailRequest is Loading) {
            return@withState
        }

        val dis = with(BusinessUtilsK) {
            // combineLatest emits each time either source emits after both have emitted once. A
            // cached pass followed by its remote copy therefore updates state twice.
            Observable.combineLatest(
                identificationRepository.getApplePassDetail(state.walletNfcId)
                    .compose(
                        RxCache.default.transformer<JsonResult<ApplePass>>(
                            getConsoleKey("getApplePassDetail_${state.walletNfcId}"),
                            object : TypeToken<JsonResult<ApplePass>>() {}.type,
                            if (showLoading) RxCacheStrategy.CacheAndRemoteDistinctStrategy else RxCacheStrategy.OnlyRemote
                        )
                    )
                    .map {
                        it.data as JsonResult<ApplePass>
                    }
                    .doOnIO()
                    .errorCheck(),
                identificationRepository.getUserApplePassBillingSetting()
                    .errorCheck()
                    .compose(
                        RxCache.default.transformer<JsonResult<ApplePassBilling>>(
                            getConsoleKey("getUserApplePassBillingSetting_${state.walletNfcId}"),
                            object : TypeToken<JsonResult<ApplePassBilling>>() {}.type,
                            if (showLoading) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote
                        )
                    )
                    .map {
                        (it.data as JsonResult<ApplePassBilling>?)?.data ?: ApplePassBilling()
                    }
                    .doOnIO()
                    .onErrorReturn {
                        // A billing failure falls back to a default ApplePassBilling and does not
                        // block the pass detail. distinctUntilChanged then suppresses identical
                        // billing emissions.
                        ApplePassBilling()
                    }
                    .distinctUntilChanged(),
            ) { applePassResult, billing ->
                setState {
                    val agreeTerms = billing.agreedTerms
                    copy(
                        title = applePassResult.data?.getRealCardName() ?: title,
                        applePass = applePassResult.data,
                        applePassDevices = applePassResult.data?.bundles ?: emptyList(),
                        applePassAgreedTerms = agreeTerms,
                        isPassFree = applePassResult.data?.isFree == true,
                    )
                }
            }
        }
        execute(dis) {
            // touchPassDetailRequest tracks the combined stream and is the flag the Loading guard
            // above checks.
            copy(touchPassDetailRequest = it)
        }
    }

    fun assignApplePass(user: User?) = withState { state ->
        if (state.assignApplePassRequest is Loading) {
            return@withState
        }
        val dis = with(BusinessUtilsK) {
            // Without a user uniqueId the call returns before any request; a missing pass id is
            // sent as an empty string.
            identificationRepository.assignApplePass(user?.uniqueId ?: return@withState, state.applePass?.uniqueId ?: "")
                .doOnNext {
                    // Runs on each server reply before the result is mapped to the assigned user.
                    refresh(false, true)
                }
                .doOnIO()
                .map {
                    user
                }
        }
        execute(dis) {
            copy(assignApplePassRequest = it)
        }
    }

    fun updateTouchPassName(name: String) = withState { state ->
        if (state.updateApplePassRequest is Loading) {
            return@withState
        }
        val dis = with(BusinessUtilsK) {
            // Only cardName is set on the body. This shares updateApplePassRequest with the status
            // update, so one blocks the other while in flight.
            identificationRepository.updateApplePassDetail(
                state.applePass?.uniqueId ?: "", ApplePass(cardName = name)
            )
                .doOnNext {
                    refresh(false, true)
                }
                .doOnIO()
                .map {
                    // The emitted value is the status of the pass the server returned, or null if
                    // it returned no pass.
                    it.data?.getStatus()
                }
        }
        execute(dis) {
            copy(updateApplePassRequest = it)
        }
    }

    /**
     * unAssignApplePassRequest carries isFromUser as read from the state at call time, not after
     * the refresh.
     */
    fun unAssignPass() = withState { state ->
        if (state.unAssignApplePassRequest is Loading) {
            return@withState
        }
        val dis = with(BusinessUtilsK) {
            identificationRepository.unAssignApplePassDetail(state.applePass?.uniqueId ?: "")
                .doOnIO()
                .doOnNext {
                    refresh(false, true)
                }
                .map {
                    state.isFromUser
                }
        }
        execute(dis) {
            copy(unAssignApplePassRequest = it)
        }
    }

    fun updateTouchPassStatus(status: ApplePassStatus) = withState { state ->
        if (state.updateApplePassRequest is Loading) {
            return@withState
        }
        val dis = with(BusinessUtilsK) {
            identificationRepository.updateApplePassDetail(
                state.applePass?.uniqueId ?: "", ApplePass(status = status.key)
            )
                .doOnNext {
                    refresh(false, true)
                }
                .doOnIO()
                .map {
                    status
                }
        }
        execute(dis) {
            copy(updateApplePassRequest = it)
        }
    }

    /**
     * Screens this view model can ask to open, passed through jumpEventChange.
     */
    sealed interface JumpEvent {

        data object LogPageEvent : JumpEvent
        /**
         * Carries the device bundle with its id and display name for the device page.
         */
        data class DevicePageEvent(
            val id: String,
            val deviceName: String,
            val device: ApplePassBundles,
        ) : JumpEvent
    }
}
