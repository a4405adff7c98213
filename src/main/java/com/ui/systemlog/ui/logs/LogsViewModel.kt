/*
 * Loads log entries page by page from SystemLogRepository and keeps them in LogsViewState,
 * together with histogram buckets and paging flags. Every load goes through getActivities. It
 * builds a SearchCondition from the preset range or, once a custom span is chosen, from fromTime
 * and toTime, then replaces or appends to the list depending on the page. The page counter is
 * mutable view model state: refresh, retry, range changes and time changes reset it to 1, and
 * onLoadMore advances it. A load is skipped while another is in flight, so refreshByFilter cancels
 * the pending request first.
 */
package com.ui.systemlog.ui.logs

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.inject.SystemLogComponent
import com.ui.systemlog.inject.SystemLogInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.DateHistgram
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.SearchCondition
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class LogsViewModel(
    state: LogsViewState,
    private val context: Context,
    private val systemLogRepository: SystemLogRepository,
) : MvRxViewModel<LogsViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<LogsViewModel, LogsViewState>(
        LogsViewModel::class.java, { viewModelContext ->
            (SystemLogInjector.getComponent(viewModelContext) as SystemLogComponent).viewModelFactories()
        }
    ) {

        // Formats both ends of a custom time span for the timeFilter label, using English month
        // abbreviations whatever the device locale.
        private val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)

        // Type 1 sends the search to searchLogs; any other type goes to searchSystemLogs.
        private fun isSystemLog(type: Int) = type == 1

    }


    private var getActivitiesDisposable: Disposable? = null

    /**
     * One-based page index; num is the page size sent with every request.
     */
    private var page: Int = 1
    private var num: Int = 20

    /**
     * Starts at Int.MAX_VALUE so that no page counts as the last one until a response reports the
     * real total.
     */
    private var total = Int.MAX_VALUE


    init {
        logStateChanges()
        page = 1
        getActivities(true)
    }

    private fun getActivities(firstLoading: Boolean, range: Int? = null) = withState { state ->
        if (state.logsRequest is Loading) return@withState
        // Only later pages are blocked by noMore; a page 1 request always goes through.
        if (page > 1 && state.noMore) return@withState

        // A null range keeps the range already in state, which is what refresh, retry, onLoadMore
        // and onTimeSelected rely on.
        val newRange = range ?: state.range

        setState {
            copy(
                range = newRange,
                showLoading = firstLoading
            )
        }

        searchLogsByRange(page, num, newRange, state)
            .doOnNext { data ->
                total = data.total
                // A response without data still updates total but leaves the list untouched.
                data.data?.let { logData ->
                    setState {
                        // Example for noMore: page 2, 20 logs held, 15 new hits, total 35 gives 20
                        // + 15 >= 35, so paging stops. The page * num >= total test also stops it
                        // once the pages requested cover the total.
                        copy(
                            logs = if (page == 1) logData.hits
                            else logs + logData.hits,
                            entries = logData.buckets.orEmpty(),
                            logsCount = this@LogsViewModel.total,
                            noMore = (if (page == 1) 0 else logs.size) + logData.hits.size >=
                                    this@LogsViewModel.total ||
                                    page * num >= this@LogsViewModel.total
                        )
                    }
                }
            }
            .doOnSubscribe {
                // Kept so refreshByFilter can dispose a request that is still running.
                getActivitiesDisposable = it
            }
            .errorCheck()
            .scheduler()
            .execute {
                // Storing the Async here is what the Loading guards in getActivities and
                // onLoadMore check.
                copy(logsRequest = it)
            }
    }

    fun refresh() {
        page = 1
        // Reloads from page 1 without setting showLoading; retry does the same with the indicator
        // on.
        getActivities(false)
    }

    fun retry() {
        page = 1
        getActivities(true)
    }

    fun onLoadMore() {
        withState { state ->
            if (state.logsRequest is Loading) return@withState
            // The page advances only when no request is running, so rapid calls cannot skip a
            // page.
            page += 1
            getActivities(false)
        }
    }

    private fun searchLogsByRange(
        page: Int,
        num: Int,
        range: Int,
        state: LogsViewState
    ): Observable<JsonResult<LogData>> {

        val searchCondition = getSearchCondition(range, state)
        return if (isSystemLog(state.type)) {
            systemLogRepository.searchLogs(page, num, searchCondition)
        } else {
            systemLogRepository.searchSystemLogs(page, num, searchCondition)
        }
    }

    /**
     * @param range 选择日期范围
     */
    private fun getSearchCondition(range: Int, state: LogsViewState): SearchCondition {
        // The interval and bounds come from the custom span when showTimeFilter is set, otherwise
        // from the preset range.
        val zoneId = SystemLogUtils.getTimeZone()
        val interval = getInterval(range, state)
        val histgram = DateHistgram(interval, zoneId)
        val sinceTime = getSinceTime(range, state)
        val untilTime = getUntilTime(range, state)

        return SearchCondition(
            state.filter,
            sinceTime,
            untilTime,
            histgram,
            true
        )
    }

    /**
     * @param range 选择日期范围
     */
    private fun getInterval(range: Int, state: LogsViewState): String {

        return if (state.showTimeFilter) {
            // A missing bound falls back to 0L.
            SystemLogUtils.getInterval(state.fromTime ?: 0L, state.toTime ?: 0L)
        } else {
            SystemLogUtils.getInterval(range)
        }
    }

    /**
     * @param range 选择日期范围
     */
    private fun getUntilTime(range: Int, state: LogsViewState): String {

        return if (state.showTimeFilter) {
            SystemLogUtils.getUntilDayEnd(state.toTime ?: 0L)
        } else {
            SystemLogUtils.getUntilDayEnd(range)
        }
    }

    /**
     * @param range 选择日期范围
     */
    private fun getSinceTime(range: Int, state: LogsViewState): String {

        return if (state.showTimeFilter) {
            SystemLogUtils.getSinceDayBegin(state.fromTime ?: 0L)
        } else {
            SystemLogUtils.getSinceDayBegin(range)
        }
    }

    fun onLogRangeChanged(range: Int) = withState { state ->
        page = 1
        // Leaving custom time mode makes the preset range drive the query again. The loading
        // indicator shows only when the list is empty.
        setState {
            copy(
                showTimeFilter = false
            )
        }
        getActivities(state.logs.isEmpty(), range)
    }

    fun onTimeSelected(fromTime: Long, toTime: Long) = withState { state ->
        page = 1
        val timeRangeText = TimeZoneHelper.getTimeWithTimeZone(fromTime, dateFormat) + " - " +
                TimeZoneHelper.getTimeWithTimeZone(toTime, dateFormat)
        setState {
            copy(
                timeFilter = timeRangeText,
                showTimeFilter = true,
                fromTime = fromTime,
                toTime = toTime
            )
        }
        // No range is passed, so state.range is kept; with showTimeFilter now true, the search
        // uses fromTime and toTime.
        getActivities(state.logs.isEmpty())
    }

    fun refreshByFilter(logFilter:String) = withState {
        // The same filter value triggers nothing.
        if (it.filter != logFilter){
            var logDataAsync = it.logsRequest

            if (it.logsRequest is Loading) {
                getActivitiesDisposable?.dispose()
                getActivitiesDisposable = null
                // Resetting to Uninitialized keeps the Loading check in getActivities from
                // skipping the refresh that follows.
                logDataAsync = Uninitialized
            }
            setState { copy(filter = logFilter, logsRequest = logDataAsync) }
            refresh()
        }
    }


}
