/*
 * Holds an info tip's title and message plus an optional confirmRes integer.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep

@Keep
data class InfoTipState(
    val title: String = "",
    val msg: String = "",
    val confirmRes: Int? = null,
)
