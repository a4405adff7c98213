/*
 * Lists the RTC backends, each with its channel prefix and whether it allows quick connect.
 */
package com.ui.access.cmpts.rtc

enum class RTCType(
    val prefix: String,
    val quickConnect: Boolean,
) {
    TWILLIO(prefix = "TW-", quickConnect = false),
    AGORA(prefix = "AG-", quickConnect = false),
    WEBRTC(prefix = "WR-", quickConnect = true),
    PROTECT(prefix = "PR-", quickConnect = true);
}
