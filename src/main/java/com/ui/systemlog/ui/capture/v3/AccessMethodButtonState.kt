package com.ui.systemlog.ui.capture.v3

import com.ui.core.ui.common.CommonIcon

//与向数据门闩按键相关的ui配置
data class AccessMethodButtonState(
    val isVisible: Boolean,//是否可见
    val icon: CommonIcon?,//按键的图标或者文字
)
