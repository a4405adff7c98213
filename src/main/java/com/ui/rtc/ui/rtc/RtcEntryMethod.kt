package com.ui.rtc.ui.rtc

/**
 * 开门时,开门方式
 */
enum class RtcEntryMethod(val method: String) {
    /**
     * 默认
     */
    DEFAULT(""),
    
    /**
     * 进门
     */
    IN("in"),
    
    /**
     * 出门
     */
    OUT("out");
}
