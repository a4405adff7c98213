package com.ui.rtc.ui.rtc

/**
 * Listed in connection order, INIT through FRAME, followed by the disconnect and error states.
 */
enum class RtcLiveState {
    INIT,//开始连接
    RINGING,//已收到ring并回调，准备连接
    CONNECTING,//连接中
    CONNECTED,//已连接ssc
    FRAME,//已连接视频流
    DISCONNECTED,//连接断开
    ERROR//连接异常
}
