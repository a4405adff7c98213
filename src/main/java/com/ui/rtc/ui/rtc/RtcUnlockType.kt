/*
 * Two unlock types, SINGLE and DOUBLE, with no data attached.
 */
package com.ui.rtc.ui.rtc

enum class RtcUnlockType {

    SINGLE,

    DOUBLE
}
