package com.ui.app.ui.account

import androidx.compose.runtime.Composable

/**
 * The content of the sign-in confirmation in failed state.
 */
@Composable
fun signInConfirmFailedPreview() {
    // Same sample code as the idle preview, so only the state differs.
    SignInConfirmContent(
        code = "736d3",
        state = QrCodeAuthPane.VM.CodeConfirmState.Failed,
        onConfirmClick = {},
        onRejectClick = {},
    )
}
