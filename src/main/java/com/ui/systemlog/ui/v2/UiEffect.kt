/*
 * Lists the UI effects the screen can request: Finish or None.
 */
package com.ui.systemlog.ui.v2

sealed class UiEffect {
    data object Finish: UiEffect()
    data object None: UiEffect()
}
