/*
 * Closed set of one-shot effects: rotate, close, or share a path.
 */
package com.ui.systemlog.ui.capture.v3

sealed class UiEffect {
    data object ToggleOrientation : UiEffect()
    data object Close : UiEffect()
    data class Share(val path: String) : UiEffect()
}
