package com.ui.rtc.ui.rtc

/** 主会话与可选的侧会话。 */
data class SessionBundle(
    val session: RtcSession,
    val sideSession: RtcSession? = null,
)
