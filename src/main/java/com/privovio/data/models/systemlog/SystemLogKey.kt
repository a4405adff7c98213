/*
 * Pairs a key with display text, defaulting to PLAIN style and NoAction.
 */
package com.privovio.data.models.systemlog

data class SystemLogKey(
    val key: String,
    val text: String,
    val style: SystemLogStyle = SystemLogStyle.PLAIN,
    val action: SystemLogAction = SystemLogAction.NoAction
)
