/*
 * Parcelable arguments with a required integer log type; the filter and tip default to null, the
 * filter is hidden and the chart is shown by default.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LogsV2Arguments(
    val logType: Int,
    val logFilter: String? = null,
    val showFilter: Boolean = false,
    val topTip: String? = null,
    val showLogChart: Boolean = true
) : Parcelable
