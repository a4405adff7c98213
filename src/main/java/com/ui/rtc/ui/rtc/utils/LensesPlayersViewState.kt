/*
 * Three lens-player view modes; switchState cycles BOTH to PACKAGE_ONLY to DEFAULT_ONLY and back.
 */
package com.ui.rtc.ui.rtc.utils

enum class LensesPlayersViewState {
    BOTH, DEFAULT_ONLY, PACKAGE_ONLY;

    fun switchState(): LensesPlayersViewState {
        return when (this) {
            BOTH -> PACKAGE_ONLY
            DEFAULT_ONLY -> BOTH
            PACKAGE_ONLY -> DEFAULT_ONLY
        }
    }

}
