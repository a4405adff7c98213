package com.ui.systemlog.ui.capture.v2

import com.ui.core.ui.common.CommonString

/**
 * 토스트 표시 여부와 메시지 상태.
 */
data class ToastState(
    val isVisible: Boolean,
    val message: CommonString = CommonString.Str(""),
)
