package com.ui.access.cmpts.rtc

/**
 * Events from an RTC session. Only onSignalingEnable has a default no-op, so every other event
 * must be implemented.
 */
interface RtcEngineCallback {

    /**
     * 正在连接
     */
    fun onConnecting()

    /**
     * 播放中
     */
    fun onPlaybackStarted()

    /**
     * 连接失败
     * @param error: Throwable
     */
    fun onConnectFailure(error: Throwable)

    /**
     * 对端加入
     * @param uid: String
     */
    fun onRemoteJoined(uid: String)

    /**
     * 对端退出
     */
    fun onRemoteExited()

    /**
     * 对端音频状态变更
     */
    fun onRemoteAudioChange(uid: String, enable: Boolean)

    /**
     * 开关麦变化
     */
    fun onLocalAudioChange(enable: Boolean)

    /**
     * 首帧到达
     */
    fun onFirstFrame()

    /**
     * 交互使能变化
     */
    fun onSignalingEnable(enable: Boolean) {}

    /**
     * 业务信息
     */
    fun onBusinessInfo(code: String)
}
