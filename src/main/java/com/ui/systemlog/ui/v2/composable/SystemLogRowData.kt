/*
 * Holds what one system log row shows: text, timestamp, optional icon.
 */
package com.ui.systemlog.ui.v2.composable

data class SystemLogRowData(
    val textPartData: TextPartData,
    val time: Long,
    val additionIconPart: AdditionIconPart?
)
