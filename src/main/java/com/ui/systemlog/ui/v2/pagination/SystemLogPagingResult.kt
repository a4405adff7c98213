package com.ui.systemlog.ui.v2.pagination

import com.privovio.data.models.systemlog.SystemLogEvent
import com.ui.systemlog.ui.v2.composable.SystemLogTab

/**
 * One row of a system log tab's paged list: a log event, or the tab's empty state when its first page holds none.
 */
sealed class SystemLogPagingResult {
    data class Empty(val systemLogType: SystemLogTab) : SystemLogPagingResult()

    data class Item(val item: SystemLogEvent) : SystemLogPagingResult()
}
