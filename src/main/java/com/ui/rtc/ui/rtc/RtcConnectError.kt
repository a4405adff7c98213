/*
 * Reasons an RTC connection can fail, with NONE_ERROR meaning no failure.
 */
package com.ui.rtc.ui.rtc

enum class RtcConnectError {
    NONE_ERROR,
    OTHER,
    CAMERA_IN_USE,
    REMOTE_ACCESS_DISABLE,
    TIME_LIMIT,
    HANDED_BY_OTHER,
    DOORBELL_CANCEL,
    DEVICE_NO_CONNECTED,
    NO_PERMISSION_PROTECT,
    CODEC_ERROR_AV1,
}
