/*
 * Pairs an optional Int title with a selection config; both default.
 */
package com.ui.access.ui.device.details.common.terminals

import androidx.annotation.Keep

@Keep
data class CommonSelectConfigArg(
    val title: Int? = null,
    val commonSelectConfig: CommonSelectConfig = CommonSelectConfig()
)
