package com.ui.systemlog.ui.capture.v3

//按键的状态数据模型
data class ButtonsState(
    val muteButtonState: MuteButtonState, //用于定义静音按键
    val showFullscreenButton: Boolean,    //是否显示全屏按键
    val directionButtonState: DirectionButtonState, //用于定义方向切换按键
    val accessMethodButtonState: AccessMethodButtonState, //用于定义配置门任切换按键
    val exportButtonState: ExportButtonState,//用于定义抓拍的状态
)
