/*
 * Builds the Epoxy models for a logs screen from the LogsViewState held in `state`. The result is
 * a loading skeleton, an empty placeholder, or an optional tip and chart header followed by log
 * rows grouped into day sections. buildContentModels chooses between the empty view and
 * initTimeFilterChart using showLogChart and isLogsEmpty, which is set from outside. Each row type
 * is picked by the state's numeric log type, and taps on the chart and rows are forwarded through
 * Callback. onClear drops that callback.
 */
package com.ui.systemlog.ui.logs.v2

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.systemlog.R
import com.ui.systemlog.ui.logs.LogsViewState
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.ui.systemlog.ui.logs.model.AccessLogsModel
import com.ui.systemlog.ui.logs.model.SingleUserLogsModel
import com.ui.systemlog.ui.logs.model.SystemLogsModel
import com.ui.systemlog.ui.logs.model.UserLogsModel
import com.ui.systemlog.ui.logs.model.VisitorLogsModel
import com.ui.systemlog.ui.logs.model.accessLogsModel
import com.ui.systemlog.ui.logs.model.doorLogsModel
import com.ui.systemlog.ui.logs.model.intercomCallLogsModel
import com.ui.systemlog.ui.logs.model.logsChartEmptyModel
import com.ui.systemlog.ui.logs.model.logsChartSkeletonModel
import com.ui.systemlog.ui.logs.model.logsChartTimeFilterV2Model
import com.ui.systemlog.ui.logs.model.logsItemBgModel
import com.ui.systemlog.ui.logs.model.singleUserLogsModel
import com.ui.systemlog.ui.logs.model.systemLogsModel
import com.ui.systemlog.ui.logs.model.userLogsModel
import com.ui.systemlog.ui.logs.model.visitorLogsModel
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.basebusiness.ui.model.titleCenterModel
import com.privovio.basebusiness.ui.model.uumTipModel
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.log.LogSource
import com.privovio.library.ui.base.EpoxyViewClickListener
import java.util.Calendar
import java.util.Date

class LogsV2Controller(val context: Context) : AccessMultiStatusController() {

    /**
     * Read on every build; while it is null, buildContentModels adds nothing and the skeleton is
     * built without a showLogChart value.
     */
    var state: LogsViewState? = null
    /**
     * When true, rows are skipped: only the chart header shows if showLogChart is set, otherwise
     * the empty placeholder.
     */
    var isLogsEmpty = false
    var callback: Callback? = null
    /**
     * Passed to the chart as `first` and cleared after the first content build, so only that build
     * sees true.
     */
    var isFirst: Boolean = true

    private fun showLogEmpty() {
        spaceModel {
            id("space Empty top")
            height(16.getDp())
        }
        logsChartEmptyModel {
            id("Logs Empty")
        }
    }

    /**
     * Skeleton shown while loading; it follows the state's showLogChart flag when a state is
     * present.
     */
    override fun buildLoadingView() {
        spaceModel {
            id("space Loading")
            height(16.getDp())
        }
        logsChartSkeletonModel {
            id("skeleton loading")
            state?.let {
                showLogChart(it.showLogChart)
            }
        }
    }

    /**
     * Emits the optional tip, the chart header, then day-grouped log rows. Each day opens with a
     * title model on a rounded-top background and closes with a rounded-bottom background model.
     */
    private fun initTimeFilterChart() {
        state?.let {
            val isLoading = it.logsRequest is Loading
            val showTimeFilter = it.showTimeFilter
            val range = it.range
            val type = it.type
            val logs = it.logs
            val entries = it.entries
            val logsCount = it.logsCount
            // The tip pair is added only for a non-null, non-empty tip.
            if (!it.showTopTip.isNullOrEmpty()) {
                spaceModel {
                    id("space UaKeepAlive tip")
                    height(16.getDp())
                }
                uumTipModel {
                    id("UaKeepAlive tip")
                    tip(it.showTopTip)
                }
            }
            val isDoorOpen = SystemLogUtils.isDoorOpenType(type)
            val isCallType = SystemLogUtils.isCallType(type)
            // Door-open types take precedence over call types; any other type is labelled as
            // insights.
            val logTypeTip = if (isDoorOpen) context.getString(R.string.uum_access_unlock_activity) else
                if (isCallType) context.getString(R.string.uum_call_history) else context.getString(R.string.uum_insights)
            if (it.showLogChart) {
                spaceModel {
                    id("space top")
                    height(16.getDp())
                }
                logsChartTimeFilterV2Model {
                    id("log chart")
                    logTypeTip(logTypeTip)
                    logs(entries)
                    loading(isLoading)
                    showTimeFilter(showTimeFilter)
                    first(isFirst)
                    logRange(range)
                    logsCount(logsCount)
                    logsEmpty(isLogsEmpty)
                    customTimeFilter(it.timeFilter)
                    // Receives the same showTimeFilter value that is passed on the line above.
                    showCustomTimeFilter(it.showTimeFilter)
                    onLogRangeChanged {
                        callback?.onLogRangeChanged(it!!)
                    }
                    onTimeFilterClick {
                        callback?.onTimeFilterClicked()
                    }
                    onEmptyClick {
                        callback?.onEmptyClicked()
                    }
                }
            }
            // Cleared even when the chart is not shown, so a later chart still gets first=false.
            isFirst = false
            // With no logs to show, the rows and the closing bottom space are both skipped.
            if (isLogsEmpty) return
            // build models
            for ((index, value) in logs.withIndex()) {
                // Each row is guarded separately. If one throws, for example on a missing event at
                // the isSameDay step, the remaining models for that row are not added, the stack
                // trace is printed and the loop moves on.
                try {
                    // The first log opens the first day section with its date title.
                    if (index == 0) {
                        val dateTime = TimeZoneHelper.getLogDateFriendlyWithTimeSpanYear(
                            context, value.source.event?.published,
                            DateFormatHelper.SYSTEM_LOG_DATE_FORMAT.invoke(context), DateFormatHelper.SYSTEM_LOG_DIF_YEAR_DATE_FORMAT.invoke(context)
                        )
                        spaceModel {
                            id("space $dateTime")
                            height(16.getDp())
                        }
                        titleCenterModel {
                            id(dateTime)
                            title(dateTime)
                            layoutBg(R.drawable.bg_round_top_item)
                        }
                    }
                    // The last log is never same-day. Otherwise the row is compared with the next
                    // log, whose missing published time becomes epoch 0.
                    val isSameDay = if (index == logs.size - 1) false else isSameDate(
                        Date(value.source.event!!.published),
                        Date(logs[index + 1].source.event?.published ?: 0)
                    )
                    // Closes the current section only when a next log exists on another day. For
                    // logs on days A, A, B: index 0 is same-day, so it gets a divider; index 1
                    // closes A and opens B; index 2 is last and takes the else branch below.
                    val isShowBottomBg = index + 1 < logs.size && !isSameDay
                    // Type numbers map to rows as follows: 1 system, 2 user, 5 single user, 0
                    // door, 3 access, 4 visitor, 6 intercom. Any other value adds no row, but
                    // section backgrounds and titles are still emitted.
                    if (isSystemLog(type)) {
                        systemLogsModel {
                            // Row ids come from the list position, so they change when logs are
                            // inserted ahead of a row.
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                            listener(object : EpoxyViewClickListener<SystemLogsModel>() {
                                override fun onClick(model: SystemLogsModel) {
                                    callback?.onLogClick(value.source)
                                }
                            })
                        }
                    } else if (type == 2) {
                        userLogsModel {
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                            listener(object : EpoxyViewClickListener<UserLogsModel>() {
                                override fun onClick(model: UserLogsModel) {
                                    callback?.onLogClick(value.source)
                                }
                            })
                        }
                    } else if (type == 5) {
                        singleUserLogsModel {
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                            listener(object : EpoxyViewClickListener<SingleUserLogsModel>() {
                                override fun onClick(model: SingleUserLogsModel) {
                                    callback?.onLogClick(value.source)
                                }
                            })
                        }
                    } else if (type == 0) {
                        // Door rows forward only warning taps, not row taps.
                        doorLogsModel {
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                            warnListener {
                                callback?.onWarnClick(value.source)
                            }
                        }
                    } else if (type == 3) {
                        accessLogsModel {
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                            listener(object : EpoxyViewClickListener<AccessLogsModel>() {
                                override fun onClick(model: AccessLogsModel) {
                                    callback?.onLogClick(value.source)
                                }
                            })
                            warnListener {
                                callback?.onWarnClick(value.source)
                            }
                        }
                    } else if (type == 4) {
                        visitorLogsModel {
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                            listener(object : EpoxyViewClickListener<VisitorLogsModel>() {
                                override fun onClick(model: VisitorLogsModel) {
                                    callback?.onLogClick(value.source)
                                }
                            })
                        }
                    } else if (type == 6) {
                        // Intercom rows register no click listeners.
                        intercomCallLogsModel {
                            id(index.toLong())
                            log(value.source)
                            showDivider(isSameDay)
                        }
                    }
                    if (isShowBottomBg) {
                        // The new section's title is formatted from the next log's time, because
                        // that log starts the section.
                        val date = TimeZoneHelper.getLogDateFriendlyWithTimeSpanYear(
                            context, logs[index + 1].source.event?.published,
                            DateFormatHelper.SYSTEM_LOG_DATE_FORMAT.invoke(context), DateFormatHelper.SYSTEM_LOG_DIF_YEAR_DATE_FORMAT.invoke(context)
                        )
                        logsItemBgModel {
                            id("$date bottom bg")
                            itemBg(R.drawable.bg_round_bottom_item)
                        }
                        spaceModel {
                            id("space $date")
                            height(16.getDp())
                        }
                        titleCenterModel {
                            id(date)
                            title(date)
                            layoutBg(R.drawable.bg_round_top_item)
                        }
                    } else if (index == logs.size - 1) {
                        //item bottom
                        logsItemBgModel {
                            id("$index bottom bg")
                            itemBg(R.drawable.bg_round_bottom_item)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            spaceModel {
                id("bottom space")
                height(15.getDp())
            }
        }
    }


    override fun buildContentModels() {
        state?.let {
            // The chart path runs whenever the chart is shown, even with no logs. The empty
            // placeholder appears only when there is no chart and logs are empty.
            if (it.showLogChart || !isLogsEmpty) {
                initTimeFilterChart()
            } else {
                showLogEmpty()
            }
        }
    }

    /**
     * Type 1 is the system-log type; it is the first check in the row selection.
     */
    private fun isSystemLog(type: Int): Boolean {
        return type == 1
    }

    /**
     * Compares year and day-of-year in the access time zone. Either date null gives false.
     */
    private fun isSameDate(d1: Date?, d2: Date?): Boolean {
        if (d1 == null || d2 == null) return false
        val cal1 = TimeZoneHelper.getAccessTimeZoneCalendar()
        cal1.time = d1
        val cal2 = TimeZoneHelper.getAccessTimeZoneCalendar()
        cal2.time = d2
        // Both YEAR and DAY_OF_YEAR must match. For example, day 5 of two different years compares
        // false, and Dec 31 against Jan 1 compares false.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Drops the callback before base cleanup, so listeners on already built models then call
     * nothing.
     */
    override fun onClear() {
        callback = null
        super.onClear()
    }

    /**
     * Receives user actions from the chart header and rows. onLogRangeChanged gets the range
     * chosen in the chart, and the log methods get the row's LogSource.
     */
    interface Callback {
        fun onLogRangeChanged(range: Int)
        fun onLogClick(log: LogSource)
        fun onWarnClick(log: LogSource)
        fun onTimeFilterClicked()
        fun onEmptyClicked()
    }
}
