/*
 * Lists the call state strings treated as an active call; isPhoneInCall returns true only on an
 * exact, case-sensitive match and false for null or unknown states.
 */
package com.ui.access.service

import androidx.annotation.Keep

@Keep
enum class TalkCallType(val state: String) {
    INCOMING_RECEIVED("IncomingReceived"),
    OUTGOING_INIT("OutgoingInit"),
    OUTGOING_RINGING("OutgoingRinging"),
    OUTGOING_EARLY_MEDIA("OutgoingEarlyMedia"),
    STREAMS_RUNNING("StreamsRunning");

    companion object {
        fun isPhoneInCall(state: String?): Boolean {
            state ?: return false
            return TalkCallType.values().any { it.state == state }
        }
    }
}
