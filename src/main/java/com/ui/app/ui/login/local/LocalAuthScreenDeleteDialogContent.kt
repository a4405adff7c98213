/*
 * Shows an alert asking to confirm a deletion, naming the item from the event in both title and
 * message. The primary button, drawn in neutral `2` with no icon, calls primaryClick; Cancel and
 * any dismiss request both call dismissalAction.
 */
package com.ui.app.ui.login.local

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ui.access.app.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.dialog.UiDialogAlertContent
import com.ui.core.ui.theme.UiTheme

private class LocalAuthScreenDeleteDialogContent(
    private val event: LocalAuthScreen.DialogEvent,
    private val dismissalAction: () -> Unit,
    private val primaryClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Precondition: the event must be ShowDeleteConfirmation, since any other DialogEvent
        // makes this cast throw ClassCastException.
        val e = event as LocalAuthScreen.DialogEvent.ShowDeleteConfirmation
        UiDialogAlertContent(
            title = stringResource(R.string.delete_x, e.name),
            message = CommonString.Res(
                R.string.delete_local_console_confirmation,
                listOf(e.name),
            ),
            buttonPrimaryColor = UiTheme.colors.base.neutral.`2`,
            primaryButtonTitle = stringResource(R.string.generic_delete),
            primaryButtonIcon = {},
            onPrimaryClick = primaryClick,
            secondaryButtonTitle = stringResource(R.string.cancel),
            onSecondaryClick = dismissalAction,
            onDismissRequest = dismissalAction,
        )
    }
}
