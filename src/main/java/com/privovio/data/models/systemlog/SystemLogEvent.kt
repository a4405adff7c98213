/*
 * Holds one log entry's message, its keys, timeUs and an optional extra action.
 */
package com.privovio.data.models.systemlog

data class SystemLogEvent(
    val message: String,
    val keys: List<SystemLogKey>,
    val timeUs: Long,
    val additionAction: SystemLogAction? = null
)
