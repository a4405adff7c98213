package com.ui.app.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.core.ui.component.button.UiButtonPrimary

/**
 * Primary button used by the logout dialog.
 */
internal val logoutDialogPrimaryButton = @Composable { modifier: Modifier, text: String, onClick: () -> Unit ->
    UiButtonPrimary(
        modifier = modifier,
        onClick = onClick,
        type = UiButtonPrimary.Type.DEFAULT,
        text = text,
    )
}
