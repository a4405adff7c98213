/*
 * Maps a hub gate's door mode string and action button number to an unlock style for RTC devices;
 * VISITOR_CHECK_IN is never produced by this mapping.
 */
package com.ui.access.cmpts.rtc

enum class RtcUnlockStyle(val doorMode: String?, val actionBtnNumber: Int?) {

    SINGLE(null, null),
    DOUBLE("1_2", null),
    MANUALLY("2_2", 0),
    MANUALLY_CONTROL_ACTION_1("2_2", 1),
    MANUALLY_CONTROL_ACTION_2("2_2", 2),
    MANUALLY_CONTROL_ACTION_3("2_2", 3),
    VISITOR_CHECK_IN(null, null),
    ;

    companion object {
        /**
         * Returns null when unlocking is not allowed; otherwise it defers to the two-argument
         * overload.
         */
        fun fromDoorMode(canUnlock: Boolean, hubGateDoorMode: String?, actionButtonNumber: Int?): RtcUnlockStyle? {
            return if (!canUnlock) {
                null
            } else fromDoorMode(hubGateDoorMode, actionButtonNumber)
        }

        fun fromDoorMode(hubGateDoorMode: String?, actionButtonNumber: Int?): RtcUnlockStyle {
            return when {
                hubGateDoorMode == null -> SINGLE
                hubGateDoorMode == DOUBLE.doorMode -> DOUBLE
                // Mode "2_2" picks a style by button number. For example, ("2_2", 2) gives
                // MANUALLY_CONTROL_ACTION_2, while button 0 or null falls back to SINGLE, so
                // MANUALLY itself is never returned.
                hubGateDoorMode == MANUALLY.doorMode -> when (actionButtonNumber) {
                    1 -> MANUALLY_CONTROL_ACTION_1
                    2 -> MANUALLY_CONTROL_ACTION_2
                    3 -> MANUALLY_CONTROL_ACTION_3
                    else -> SINGLE
                }
                else -> SINGLE
            }
        }
    }
}
