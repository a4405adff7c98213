package com.ui.app.ui.account

import androidx.compose.runtime.Composable

/**
 * The content of the sign-in confirmation in idle state.
 */
@Composable
fun signInConfirmIdlePreview() {
    // Fixed sample code and no-op callbacks, so only the Idle layout renders.
    SignInConfirmContent(
        code = "736d3",
        state = QrCodeAuthPane.VM.CodeConfirmState.Idle,
        onConfirmClick = {},
        onRejectClick = {},
    )
}
