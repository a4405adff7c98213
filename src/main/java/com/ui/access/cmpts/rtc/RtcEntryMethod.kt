package com.ui.access.cmpts.rtc

/**
 *  @apiNote 交互界面所用操作
 *  @property method 前端内部定义
 *  @property controlCmd 传给门口段的cmd
 */
enum class RtcEntryMethod(val method: String? = null, val controlCmd: String? = null) {
    /**
     * DEFAULT carries neither value; IN and OUT set only method, CONTROL_ entries only controlCmd.
     */
    DEFAULT(),
    IN("in"),
    OUT("out"),
    CONTROL_OPEN(controlCmd = "open"),
    CONTROL_STOP(controlCmd = "stop"),
    CONTROL_CLOSE(controlCmd = "close"),
}
