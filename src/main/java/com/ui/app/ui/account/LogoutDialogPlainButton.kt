package com.ui.app.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ui.core.ui.component.button.UiButtonPlain

/**
 * Plain button used by the logout dialog.
 */
internal val logoutDialogPlainButton = @Composable { modifier: Modifier, text: String, onClick: () -> Unit ->
    UiButtonPlain(
        modifier = modifier,
        onClick = onClick,
        text = text,
    )
}
