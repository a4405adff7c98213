/*
 * Drives the system log screen. It builds the tab list, gives each tab a paged log stream limited
 * to the selected date range, and turns user actions into state changes, dialogs and navigation
 * requests. Tabs start from a built-in list chosen by scope support. When the template V2 check
 * passes, they are replaced by localized tabs fetched from the repository. listData watches the
 * start and end dates in state, so picking a new range through onDatePicked rebuilds the pager of
 * every tab that is being collected. Dialogs go out through a shared flow, while capture
 * navigation and finish requests are stored in state for the screen to act on.
 */
package com.ui.systemlog.ui.v2

import android.app.Activity
import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.google.gson.Gson
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.R
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.inject.SystemLogComponent
import com.ui.systemlog.inject.SystemLogInjector
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.ui.systemlog.ui.v2.composable.SystemLogScreenCallbacks
import com.ui.systemlog.ui.v2.composable.SystemLogScreenTabs
import com.ui.systemlog.ui.v2.composable.SystemLogTab
import com.ui.systemlog.ui.v2.composable.emptyIcon
import com.ui.systemlog.ui.v2.composable.emptyTitle
import com.ui.systemlog.ui.v2.composable.getTabIconData
import com.ui.systemlog.ui.v2.composable.getTabTitle
import com.ui.systemlog.ui.v2.mapper.CompositeSystemLogMapper
import com.ui.systemlog.ui.v2.pagination.SystemLogPagingResult
import com.ui.systemlog.ui.v2.pagination.SystemLogPagingSource
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.isDarkMode
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.PermanentPreference
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CapturesArgs
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogType
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import com.privovio.router.Router
import java.net.URI
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Suppress("TooManyFunctions")
class SystemLogViewModel @AssistedInject constructor(
    @Assisted state: SystemLogViewState,
    private val systemLogRepository: SystemLogRepository,
    private val systemLogMapper: CompositeSystemLogMapper,
    private val systemLogPreference: SystemLogPreference,
    private val permanentPreference: PermanentPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val gson: Gson,
    private val context: Context,
) : MvRxViewModel<SystemLogViewState>(state), SystemLogScreenCallbacks {

    private val logger by lazy { LoggerManager.get().getLogger("ui", "SystemLogViewModel") }

    /**
     * Built-in tabs with local titles and icons. Kotlin runs property initializers and init blocks
     * in declaration order, so this must stay above init, which reads it. The ALL type is filtered
     * out and never gets a tab of its own.
     */
    private val allTabs: List<SystemLogTab> = getSystemLogTypes()
        .filter { it != SystemLogType.ALL }
        .map { systemLogType ->
            val (hover, normal) = systemLogType.getTabIconData()
            SystemLogTab(
                type = systemLogType,
                key = systemLogType.toSystemLogTopicV2(),
                value = context.getString(systemLogType.getTabTitle()),
                emptyIcon = CommonIcon.Res(systemLogType.emptyIcon)
                    .tinted(CommonIcon.Tint("blue") { UiTheme.colors.base.blue._2 }),
                iconSelected = CommonIcon.Res(hover),
                iconNormal = CommonIcon.Res(normal),
                emptyTitle = context.getString(systemLogType.emptyTitle),
                emptyMsg = context.getString(R.string.system_log_empty_subtitle)
            )
        }

    /**
     * Seeds state before any data loads. The start and end dates are derived from the stored
     * dateRange index, and the built-in tabs are installed. loadTabData runs last so that
     * localized tabs, when they arrive, overwrite the fallback ones.
     */
    init {
        logger.i("SystemLogViewModel localTag ${AppUtils.getLanguageTag()}")
        val dateRangeIndex = state.dateRange
        val startDate = SystemLogUtils.getSinceDayBeginTime(dateRangeIndex)
        val endDate = SystemLogUtils.getUntilDayEndTime(dateRangeIndex)
        setState {
            copy(
                tabs = SystemLogScreenTabs(allTabs),
                startDate = startDate,
                endDate = endDate
            )
        }
        loadTabData()
    }

    /**
     * Each call returns its own flow for one tab. Only the start and end dates are mapped out of
     * state, so distinctUntilChanged ignores changes such as selectedTab. A new pair reaches
     * flatMapLatest only when the range really changes, and flatMapLatest then drops the previous
     * Pager. cachedIn keeps loaded pages in viewModelScope, so the flow survives recomposition.
     */
    fun listData(type: SystemLogTab): Flow<PagingData<SystemLogPagingResult>> {
        return stateFlow
            .map { it.startDate to it.endDate }
            .distinctUntilChanged()
            .flatMapLatest { pair ->
                Timber.d("state changed ${type.key} ${type.value} $pair")
                // Pages of 20 start at key 1, and the next page is fetched once the list is within
                // 10 items of its end. The factory builds a fresh paging source for every
                // invalidation, and each source is bound to this tab and this date pair.
                Pager(
                    config = PagingConfig(
                        pageSize = 20,
                        prefetchDistance = 10,
                        enablePlaceholders = false
                    ),
                    initialKey = 1,
                    pagingSourceFactory = {
                        SystemLogPagingSource(
                            systemLogRepository = systemLogRepository,
                            mapper = systemLogMapper,
                            gson = gson,
                            systemLogType = type,
                            startDate = pair.first,
                            endDate = pair.second,
                            systemLogPreference = systemLogPreference,
                            uniFiScopesValidator = uniFiScopesValidator,
                            permanentPreference = permanentPreference
                        )
                    }
                ).flow
            }
            .cachedIn(viewModelScope)
    }

    /**
     * The two branches differ in which types they offer. The V2 branch splits access into denial,
     * unlock and ring. The other branch has DOOR_OPENINGS and DEVICE instead. The order of each
     * list is the order of the tabs.
     */
    private fun getSystemLogTypes(): List<SystemLogType> {
        return if (uniFiScopesValidator.isSystemlogApiV2Support()) {
            listOf(
                SystemLogType.CRITICAL,
                SystemLogType.ACCESS_DENIAL,
                SystemLogType.ACCESS_UNLOCK,
                SystemLogType.RING,
                SystemLogType.UPDATES,
                SystemLogType.ADMIN
            )
        } else {
            listOf(
                SystemLogType.CRITICAL,
                SystemLogType.DOOR_OPENINGS,
                SystemLogType.UPDATES,
                SystemLogType.DEVICE,
                SystemLogType.ADMIN
            )
        }
    }

    /**
     * Replaces the tabs with server-provided topics when the template V2 check passes. Without it,
     * the tabs stay as allTabs. An empty or null topic list also leaves the current tabs in place.
     * Errors are only logged, and execute { copy() } leaves state unchanged whatever the result
     * is.
     */
    @Suppress("UnsafeCallOnNullableType")
    private fun loadTabData() {
        if (!uniFiScopesValidator.isSupportSystemLogTemplateV2()) return
        systemLogRepository.getSystemLogLocalizationV2()
            .doOnNext { logLocalization ->
                logger.i("log localization  ${logLocalization.data.topic?.map { it.key }}")
                if (!logLocalization.data.topic.isNullOrEmpty()) {
                    val isDarkMode = App.context.isDarkMode()
                    val tabs = logLocalization.data.topic!!.map {
                        // A missing key is passed on as an empty string. The local icon of the
                        // resolved type is kept as the placeholder shown while the remote images
                        // load.
                        val systemLogType = SystemLogType.toSystemLogType(it.key ?: "")
                        val (_, normal) = systemLogType.getTabIconData()
                        // Icon paths from the topic, dark variants in dark mode
                        val resource = it.icons?.resource
                        val normalPath = if (isDarkMode) resource?.normalDark else resource?.normal
                        val hoverPath = if (isDarkMode) resource?.hoverDark else resource?.hover
                        // Icon URLs are the topic path appended to "/proxy/access". The empty
                        // title and message fall back to local strings when the topic gives no
                        // copy.
                        SystemLogTab(
                            type = systemLogType,
                            key = it.key,
                            value = it.value,
                            iconSelected = CommonImage.Url(URI.create("/proxy/access$hoverPath")),
                            iconNormal = CommonImage.Url(URI.create("/proxy/access$normalPath")),
                            placeholder = CommonIcon.Res(normal),
                            emptyTitle = it.copy?.emptyTitle
                                ?: context.getString(systemLogType.emptyTitle),
                            emptyIcon = CommonIcon.Res(
                                systemLogType.emptyIcon
                            ).tinted(
                                CommonIcon.Tint("blue") { UiTheme.colors.base.blue._2 }
                            ),
                            emptyMsg = it.copy?.emptyMessage ?: context.getString(
                                R.string.system_log_empty_subtitle
                            )
                        )
                    }
                    setState { copy(tabs = SystemLogScreenTabs(tabs)) }
                }
            }.doOnError { e ->
                logger.e("getSystemLogLocalizationV2 error ${e.stackTraceToString()}")
            }.doOnIO()

            .execute { copy() }
    }

    override fun showDisplayOptions() {}

    override fun onBackPressed() {
        // Stored in state through the private launchUiEffect below, so the screen closes itself
        // when it reads the request.
        launchUiEffect(UiEffect.Finish)
    }

    // Set initial tab index
    fun setDefaultTabIndex(defaultTabIndex: Int) {
        setState { copy(selectedTab = defaultTabIndex) }
    }

//region Dialog
    private val _dialogs =
        MutableSharedFlow<Dialog>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val dialogs: Flow<Dialog> get() = _dialogs
//endregion

//region UserActions
    override fun showDateRangeSheet() {
        // State keeps the dates as epoch milliseconds, so they are wrapped in Date for the picker.
        // The current time is passed along with the stored range index.
        withState { state ->
            val currentDate = Date()
            val startDate = Date(state.startDate)
            val endDate = Date(state.endDate)
            val dateRange = state.dateRange

            _dialogs.tryEmit(
                Dialog.ShowDateRangePicker(dateRange, startDate, endDate, null, currentDate)
            )
        }
    }

    override fun onDatePicked(range: Int, start: Date, end: Date) {
        // Writing new dates here is what makes every listData flow build a new Pager.
        setState { copy(dateRange = range, startDate = start.time, endDate = end.time) }
    }

    override fun onTabClicked(tab: Int) {
        setState { copy(selectedTab = tab) }
    }

    // Gathers the capture args of all loaded items so the viewer can page through them
    override fun onTextClicked(
        action: SystemLogAction,
        items: LazyPagingItems<SystemLogPagingResult>
    ) {
        // For a capture action, the result replaces the clicked action's own capture list with the
        // captures of every loaded item, so the viewer can move across all of them. Other actions
        // pass through unchanged. The result reaches state as an Async value in
        // actionEffectRequest.
        suspend {
            if (action is SystemLogAction.ToCapture) {
                val args = mutableListOf<CaptureArgs>()
                var defaultIndex = 0
                // Only pages already in the snapshot count. Captures of items not loaded yet are
                // left out.
                val additionActions = items.itemSnapshotList.items
                    .filterIsInstance<SystemLogPagingResult.Item>()
                    .mapNotNull {
                        it.item.additionAction
                    }
                additionActions.forEachIndexed { index, additionAction ->
                    if (additionAction is SystemLogAction.ToCapture) {
                        args.addAll(additionAction.capturesArgs.captureArgs)
                    }
                    // This uses equals. defaultIndex is the position of the clicked action's first
                    // capture in the flattened list, and stays 0 when no match is found.
                    if (additionAction == action) {
                        // Worked example: loaded actions A with 2 captures and B with 3 captures,
                        // and B is clicked. After B is added, args holds 5 entries, so
                        // defaultIndex is 5 - 3 = 2, which is B's first capture.
                        defaultIndex = args.size - action.capturesArgs.captureArgs.size
                    }
                }
                val captureArgs = CapturesArgs(
                    captureArgs = args,
                    index = defaultIndex
                )
                SystemLogAction.ToCapture(captureArgs)
            } else {
                action
            }
        }.execute { copy(actionEffectRequest = it) }
    }

    override fun showNotifications(activity: Activity) {
        Router.build("systemlog/push_notifactions").go(activity)
    }

    override fun onPageSelected(index: Int) {}

    /**
     * Delegates to the two-argument launchUiEffect and stores the request in uiEffectRequest.
     */
    private fun launchUiEffect(uiEffect: UiEffect) =
        launchUiEffect(uiEffect) { copy(uiEffectRequest = it) }
//endregion

    companion object : DaggerMvRxViewModelFactory<SystemLogViewModel, SystemLogViewState>(
        SystemLogViewModel::class.java,
        { (SystemLogInjector.getComponent(it) as SystemLogComponent).viewModelFactories() }
    )
}
