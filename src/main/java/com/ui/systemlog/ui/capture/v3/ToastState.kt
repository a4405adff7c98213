/*
 * Pairs toast visibility with its message, which defaults to a CommonString.Str.
 */
package com.ui.systemlog.ui.capture.v3

import com.ui.core.ui.common.CommonString

data class ToastState(
    val isVisible: Boolean,
    val message: CommonString = CommonString.Str(""),
)
