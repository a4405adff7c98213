/*
 * Holds the list of SystemLogTab entries as one value.
 */
package com.ui.systemlog.ui.v2.composable

data class SystemLogScreenTabs(
    val logTabs: List<SystemLogTab>
)
