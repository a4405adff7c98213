/*
 * Reports one doorbell call's state as ringing, in progress or cancelled.
 */
package com.ui.rtc.ui.rtc.ring

data class CallStatusEvent(
    val payload: DoorbellPayload,
    val ringing: Boolean,
    val inProgress: Boolean,
    val cancel: Boolean
)
