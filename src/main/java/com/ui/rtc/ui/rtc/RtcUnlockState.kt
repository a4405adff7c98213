/*
 * Lists the stages of an unlock run and builds a starting map in which every entry method is INIT.
 */
package com.ui.rtc.ui.rtc

import com.ui.access.cmpts.rtc.RtcEntryMethod

/**
 * 门控运行过程中的状态
 */
enum class RtcUnlockState {
    /**
     * 没有运行状态
     */
    INIT,

    /**
     * 运行中
     */
    UNLOCKING,

    /**
     * 运行成功
     */
    SUCCEED,

    /**
     * 运行失败
     */
    FAILED;

    companion object {
        /**
         * Returns a new read-only map on each call, covering all six entry methods.
         */
        fun createDefMap(): Map<RtcEntryMethod, RtcUnlockState> {
            return mapOf(
                RtcEntryMethod.DEFAULT to INIT,
                RtcEntryMethod.IN to INIT,
                RtcEntryMethod.OUT to INIT,
                RtcEntryMethod.CONTROL_OPEN to INIT,
                RtcEntryMethod.CONTROL_STOP to INIT,
                RtcEntryMethod.CONTROL_CLOSE to INIT
            )
        }
    }
}
