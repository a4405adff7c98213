package com.ui.systemlog.ui.capture.v3

//加载数据
data class CaptureLoadingState(
    val tip: String = "",//用于提示文字
)
