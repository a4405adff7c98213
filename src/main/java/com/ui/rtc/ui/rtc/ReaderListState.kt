/*
 * Selection state for a door's reader devices.
 */
package com.ui.rtc.ui.rtc

import com.ui.access.cmpts.rtc.RtcDevice

data class ReaderListState(
    val doorName: String,
    val list: List<RtcDevice>,
    val deviceId: String,
    val sideDeviceId: String,
) {
    /**
     * A non-empty side device id takes priority. Otherwise the main device id is active.
     */
    val activeDeviceId by lazy {
        sideDeviceId.takeIf { it.isNotEmpty() } ?: deviceId
    }

    /**
     * Selection is only offered when there are at least two devices.
     */
    fun canSelectDevice(): Boolean {
        return list.size > 1
    }

    override fun toString(): String {
        return "ReaderListState size=${list.size},device=$deviceId,sideDevice=$sideDeviceId"
    }
}
