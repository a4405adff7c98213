/*
 * Holds the immutable MvRx state of the logs screen: filter and chart settings, request status,
 * loaded hits and entries, counts, time bounds and paging flags. The defaults describe a fresh
 * screen, and the secondary constructor seeds it from navigation arguments.
 */
package com.ui.systemlog.ui.logs

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.LogsV2Arguments
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.LogHit

data class LogsViewState(
  val type: Int = 1,
  val filter: String? = null,
  val showFilter: Boolean = false,
  val showTopTip: String? = null,
  val showLogChart: Boolean = true,
  val logsRequest: Async<Any> = Uninitialized,
  val logs: List<LogHit> = emptyList(),
  val entries: List<LogEntryData> = emptyList(),
  val range: Int = 0,
  val logsCount: Int = 0,
  val filterCount: Int = 0,
  val timeFilter: String = "",
  val showTimeFilter: Boolean = false,
  val fromTime: Long? = null,
  val toTime: Long? = null,
  val showLoading: Boolean = false,
  val noMore: Boolean = true,
  val update: Boolean = false
) : MvRxState {

  /**
   * Only the type, filter, tip, chart flag and range come from the arguments, and every other
   * field keeps its default. The range follows the chart flag: showLogChart = false gives range 3,
   * and true gives 0.
   */
  constructor(args: LogsV2Arguments) : this(
      type = args.logType,
      filter = args.logFilter,
      showFilter = args.showFilter,
      showTopTip = args.topTip,
      showLogChart = args.showLogChart,
      range = if (!args.showLogChart) 3 else 0
  )

}
