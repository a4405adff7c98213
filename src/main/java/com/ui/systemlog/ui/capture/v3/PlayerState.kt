/*
 * Player status: loading, ready or one of two errors; the activity shows its player view only when
 * Ready.
 */
package com.ui.systemlog.ui.capture.v3

sealed class PlayerState {
    data object Loading : PlayerState()
    data object Ready : PlayerState()
    data class ErrorResourceNotFound(
        val isCamera: Boolean,
        val isCameraNotInstall: Boolean = false,
    ) : PlayerState()

    data object ErrorRequest : PlayerState()
}
