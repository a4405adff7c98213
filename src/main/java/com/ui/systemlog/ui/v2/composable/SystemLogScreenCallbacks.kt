/*
 * Declares the actions a system log screen reports to its host: back navigation, page and tab
 * changes, date range selection, display options, notifications, and taps on entry text, which
 * also pass the current paged items.
 */
package com.ui.systemlog.ui.v2.composable

import android.app.Activity

import androidx.paging.compose.LazyPagingItems

import com.ui.systemlog.ui.v2.pagination.SystemLogPagingResult
import com.privovio.data.models.systemlog.SystemLogAction

import java.util.Date

interface SystemLogScreenCallbacks {

    fun onBackPressed()

    fun onPageSelected(index: Int)

    fun onTabClicked(tab: Int)

    fun showDisplayOptions()

    fun onDatePicked(range: Int, start: Date, end: Date)

    fun showNotifications(activity: Activity)

    fun onTextClicked(action: SystemLogAction, items: LazyPagingItems<SystemLogPagingResult>)

    fun showDateRangeSheet()

}
