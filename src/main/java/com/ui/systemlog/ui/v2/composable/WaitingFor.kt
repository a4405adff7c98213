package com.ui.systemlog.ui.v2.composable

/**
 * Private, so only code in this file can use these states.
 */
private enum class WaitingFor {
    START, END
}
