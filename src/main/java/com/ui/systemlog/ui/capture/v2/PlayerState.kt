/*
 * Closed set of player states: loading, ready, request failure, or missing resource carrying a
 * camera flag.
 */
package com.ui.systemlog.ui.capture.v2

sealed class PlayerState {
    data object Loading : PlayerState()
    data object Ready : PlayerState()
    data object ErrorRequest : PlayerState()
    data class ErrorResourceNotFound(val isCamera: Boolean) : PlayerState()
}
