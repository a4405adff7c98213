/*
 * Renders the system log screen: a toolbar, a row of filter tabs and a horizontal pager in which
 * each page shows a paged list of log events for one tab. Selection runs both ways. The
 * selectedIndex parameter scrolls the pager, while swipes report the settled page back through
 * callbacks.onPageSelected, and tab clicks go to callbacks.onTabClicked. Each page gets its own
 * PagingData flow from listProvider and jumps back to the top whenever a refresh finishes. Events
 * from the dialogs flow are drawn through dialogFactory, and two extension functions map a
 * SystemLogType to its title resource and icon pair.
 */
package com.ui.systemlog.ui.v2.composable

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.dialog.UiDialogEventHelper
import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.R
import com.ui.systemlog.ui.v2.Dialog
import com.ui.systemlog.ui.v2.SystemLogEventMapper
import com.ui.systemlog.ui.v2.pagination.SystemLogPagingResult
import com.privovio.basebusiness.App
import com.privovio.basebusiness.compose.AccessFilter
import com.privovio.basebusiness.compose.AccessFilterItemData
import com.privovio.basebusiness.compose.AccessFilterItems
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.systemlog.SystemLogType
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import timber.log.Timber

/**
 * Stateless apart from pager and list scroll state; the caller owns selectedIndex and must feed
 * back the index it receives from onPageSelected or onTabClicked for the tabs and pager to stay in
 * step.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SystemLogScreen(
    tabs: SystemLogScreenTabs,
    callbacks: SystemLogScreenCallbacks,
    mapper: SystemLogEventMapper,
    selectedIndex: Int,
    listProvider: (page: Int) -> Flow<PagingData<SystemLogPagingResult>>,
    dialogs: Flow<Dialog>,
    activity: Activity,
    showPushNotification: Boolean,
    showDisplayOptions: Boolean,
) {
    // The page count is a lambda, so the pager reads tabs.logTabs.size again on each recomposition
    // and follows changes in the tab list.
    val pagerState = rememberPagerState(pageCount = { tabs.logTabs.size })
    // Not wrapped in remember, so a new empty map is built on every recomposition of this function
    // and holds only the list states written by pages composed after it.
    val listStates = mutableMapOf<SystemLogTab, LazyListState>()
    // Keyed on selectedIndex, so it runs on first composition and again only when the index
    // changes; scrollToPage jumps without animation, for example from page 0 straight to page 3.
    LaunchedEffect(selectedIndex) {
        pagerState.scrollToPage(selectedIndex)
    }
    // distinctUntilChanged makes the callback fire once per page change; a jump made by the effect
    // above also changes currentPage and is reported here with the same index.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { callbacks.onPageSelected(it) }
    }
    AccessTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SysLogToolbar(
                    onBackPressed = callbacks::onBackPressed,
                    onDateRangeClicked = callbacks::showDateRangeSheet,
                    onDisplayOptionsClicked = callbacks::showDisplayOptions,
                    onDisplayNotificationsClicked = { callbacks.showNotifications(activity) },
                    showPushNotification = showPushNotification,
                    showDisplayOptions = showDisplayOptions
                )
            },
            containerColor = UiTheme.colors.surface.background
        ) { paddings ->
            Column(modifier = Modifier.padding(paddings), horizontalAlignment = Alignment.CenterHorizontally) {
                // Runs on every recomposition of this column, logging the current tabs and
                // selection.
                Timber.d("tabs: $tabs, selectedIndex: $selectedIndex")
                // The tab's position is used as its item value, and the highlight follows the
                // selectedIndex parameter rather than the pager, so it changes only when the
                // caller passes a new index; a null tab value shows as an empty label.
                AccessFilter(
                    items = AccessFilterItems(
                        tabs.logTabs.mapIndexed { index, tab ->
                            AccessFilterItemData(
                                text = CommonString.Str(tab.value ?: ""),
                                item = index,
                                isSelected = selectedIndex == index,
                                iconSelected = tab.iconSelected,
                                iconNormal = tab.iconNormal,
                                placeholder = tab.placeholder,
                            )
                        }
                    ),
                    onTabClicked = callbacks::onTabClicked
                )
                HorizontalPager(state = pagerState) { page ->
                    val flow = remember(page) { listProvider(page) }
                    // The flow is remembered per page index, so listProvider is called once per
                    // page while that page stays composed rather than on each recomposition.
                    val logs = flow.collectAsLazyPagingItems()
                    // The pager's page count equals tabs.logTabs.size, so page is always a valid
                    // index into this list.
                    val logsType = tabs.logTabs[page]
                    // Each page keeps its own scroll position for as long as it stays composed.
                    val state = rememberLazyListState().also { listStates[logsType] = it }
                    // No key is given, so the format is fetched once per page composition and is
                    // not refreshed if the system time setting changes meanwhile.
                    val format = remember {
                        DateFormatHelper.getSystemLogTimeFormat(App.context)
                    }
                    // Every time the refresh state settles to NotLoading, such as after the first
                    // load or after new data replaces the old, the list returns to the first item.
                    LaunchedEffect(logs) {
                        snapshotFlow { logs.loadState.refresh }
                            .filter { it is LoadState.NotLoading }
                            .collect { state.scrollToItem(0) }
                    }
                    // Each row's time is formatted with the page's format in the configured time
                    // zone, and action clicks hand over both the log and this page's paging items.
                    SystemLogEventsList(
                        items = logs,
                        mapper =  mapper,
                        timeFormatter = { time -> TimeZoneHelper.getTimeWithTimeZone(time, format)},
                        onActionClicked = { log -> callbacks.onTextClicked(log, logs) },
                        listState = state
                    )
                }
            }
        }
        // Placed outside the Scaffold but inside AccessTheme, so dialogs draw over the whole
        // screen with the same theme.
        UiDialogEventHelper(events = dialogs, callbacks = callbacks, factory = dialogFactory(callbacks))
    }
}

/**
 * Any type without its own entry falls back to the ALL title.
 */
fun SystemLogType.getTabTitle(): Int {
    return when (this) {
        SystemLogType.ALL -> R.string.system_log_title_all
        SystemLogType.CRITICAL -> R.string.system_log_title_critical
        SystemLogType.DOOR_OPENINGS -> R.string.system_log_title_door_openings
        SystemLogType.UPDATES -> R.string.system_log_title_updates
        SystemLogType.DEVICE -> R.string.system_log_title_device_events
        SystemLogType.ADMIN -> R.string.system_log_title_admin_activity
        SystemLogType.ACCESS_DENIAL -> R.string.system_log_title_access_denial
        SystemLogType.ACCESS_UNLOCK -> R.string.system_log_title_access_unlock
        SystemLogType.RING -> R.string.system_log_title_ring
        else -> R.string.system_log_title_all
    }
}

/**
 * First is the two-toned drawable and second the outlined one; types without their own entry get
 * the ALL pair.
 */
fun SystemLogType.getTabIconData(): Pair<Int, Int> {
    return  when (this) {
        SystemLogType.ALL -> Pair(R.drawable.ic_systemlog_type_all_twotoned, R.drawable.ic_systemlog_type_all_outlined)
        SystemLogType.CRITICAL -> Pair(
            R.drawable.ic_systemlog_type_critical_twotoned,
            R.drawable.ic_systemlog_type_critical_outlined
        )
        SystemLogType.DOOR_OPENINGS -> Pair(
            R.drawable.ic_systemlog_type_door_twotoned,
            R.drawable.ic_systemlog_type_door_outlined
        )
        SystemLogType.UPDATES -> Pair(
            R.drawable.ic_systemlog_type_update_twotoned,
            R.drawable.ic_systemlog_type_update_outlined
        )
        SystemLogType.DEVICE -> Pair(
            R.drawable.ic_systemlog_type_device_twotoned,
            R.drawable.ic_systemlog_type_device_outlined
        )
        SystemLogType.ADMIN -> Pair(
            R.drawable.ic_systemlog_type_admin_twotoned,
            R.drawable.ic_systemlog_type_admin_outlined
        )
        SystemLogType.ACCESS_DENIAL -> Pair(
            R.drawable.ic_systemlog_type_access_denial_twotoned,
            R.drawable.ic_systemlog_type_access_denial_outlined
        )
        SystemLogType.ACCESS_UNLOCK -> Pair(
            R.drawable.ic_systemlog_type_unlock_twotoned,
            R.drawable.ic_systemlog_type_unlock_outlined
        )
        SystemLogType.RING -> Pair(
            R.drawable.ic_systemlog_type_ring_twotoned,
            R.drawable.ic_systemlog_type_ring_outlined
        )
        else -> Pair(R.drawable.ic_systemlog_type_all_twotoned, R.drawable.ic_systemlog_type_all_outlined)
    }
}

/**
 * The when is used as a statement, so any Dialog subtype other than ShowDateRangePicker renders
 * nothing.
 */
@Composable
private fun dialogFactory(callbacks: SystemLogScreenCallbacks): @Composable (Dialog, () -> Unit) -> Unit =
    { event, dismissalAction ->
        when (event) {
            is Dialog.ShowDateRangePicker -> DateRangeSheet(
                DateRangeSheetState(
                    initialDateRange = event.dateRange,
                    initialDateFrom = event.from,
                    initialDateTo = event.to,
                    minDateTo = event.min,
                    maxDateTo = event.max
                ),
                object : DateRangeSheetCallbacks {
                    // Closing only dismisses the sheet and does not call back into the screen.
                    override fun onCloseClicked() { dismissalAction() }
                    // The chosen range is passed to the screen callbacks before the sheet is
                    // dismissed, so the selection is delivered even though the sheet then leaves
                    // composition.
                    override fun onDatePicked(range: Int, start: Date, end: Date) {
                        callbacks.onDatePicked(range, start, end)
                        dismissalAction()
                    }
                }
            )
        }
    }
