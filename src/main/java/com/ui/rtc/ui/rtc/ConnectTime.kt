/*
 * Records when a connection starts and when it gets its ack, join and first frame. It then reports
 * each milestone relative to the start.
 */
package com.ui.rtc.ui.rtc

import android.os.Bundle
import androidx.core.os.bundleOf

class ConnectTime {
    private var ackTime: Long = 0
    private var joinTime: Long = 0
    private var frameTime: Long = 0
    private var startTime: Long = 0

    fun onStart() {
        startTime = System.currentTimeMillis()
    }

    fun onAck() {
        ackTime = System.currentTimeMillis()
    }

    fun onJoin() {
        joinTime = System.currentTimeMillis()
    }

    fun onFrame() {
        frameTime = System.currentTimeMillis()
    }

    /**
     * A milestone that never fired keeps 0, so its difference is negative and fixTime clamps it to
     * 0. Connection time is whole seconds, so 2500 ms becomes "2 s".
     */
    fun getOutput(): Bundle {
        val now = System.currentTimeMillis()
        return bundleOf(
            "ack_time" to fixTime(ackTime - startTime),
            "join_time" to fixTime(joinTime - startTime),
            "frame_time" to fixTime(frameTime - startTime),
            "connection_time" to parseTime(now - startTime),
        )
    }

    fun parseTime(mill: Long?): String {
        return ((mill ?: 0L) / 1000).toString() + " s"
    }

    private fun fixTime(time: Long): Long {
        return if (time < 0) 0 else time
    }
}
