/*
 * Holds a request id, a frame-loss count and a stutter value. Every field is private, so the class
 * is used only through equals, hashCode and toString.
 */
package com.ui.access.cmpts.rtc.protect.net.pojos

import com.google.gson.annotations.SerializedName

class LiveStreamMetrics(private val requestId: String, @SerializedName("frame_loss") private val frame_loss: Int, private val stutter: Float) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val m = other ?: return false
        if (m !is LiveStreamMetrics) {
            return false
        }
        if (m.requestId != requestId) {
            return false
        }
        if (m.frame_loss != frame_loss) {
            return false
        }
        // Using compareTo rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches the bit-based hash below.
        return m.stutter.compareTo(stutter) == 0
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + frame_loss
        result = 31 * result + stutter.toBits().hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveStreamMetrics(requestId=$requestId, frame_loss=$frame_loss, stutter=$stutter)"
    }
}
