/*
 * Holds an optional LogData value, which is null unless one is supplied.
 */
package com.privovio.data.models.log

data class DashboardLogInfo(
    val logData: LogData? = null,
)
