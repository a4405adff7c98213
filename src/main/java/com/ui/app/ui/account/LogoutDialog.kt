/*
 * Maps a DialogEvent to composable content; the sign-out event shows a bottom dialog that lets the
 * user leave this app or all apps.
 */
package com.ui.app.ui.account

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ui.access.app.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.dialog.UiDialog
import com.ui.core.ui.component.dialog.UiDialogAlertContent

@Composable
internal fun dialogBuilder(
    vm: AccountViewModel
): @Composable (DialogEvent, () -> Unit) -> Unit = { event, dismissAction ->
    when (event) {
        DialogEvent.ShowSignOut -> {
            // Dismissing from outside and tapping the close icon both call the caller's
            // dismissAction, while the two sign-out buttons only call the view model.
            UiDialog(
                mode = UiDialog.Mode.BOTTOM,
                onDismiss = dismissAction
            ) {
                // Title and button labels are resolved here, but the message is passed as a
                // resource wrapper for the dialog to resolve.
                UiDialogAlertContent(
                    title = stringResource(R.string.ulp_signin_sign_out),
                    message = CommonString.Res(R.string.sign_out_content),
                    negativeText = stringResource(R.string.sign_out_from_access),
                    positiveText = stringResource(R.string.sign_out_from_all_apps),
                    onCloseClick = { dismissAction() },
                    negativeButton = { modifier, text, onClick ->
                        TextButton(onClick = onClick, modifier = modifier) {
                            Text(text = text)
                        }
                    },
                    onNegativeClick = { vm.signOutFromAccess() },
                    positiveButton = { modifier, text, onClick ->
                        TextButton(onClick = onClick, modifier = modifier) {
                            Text(text = text)
                        }
                    },
                    onPositiveClick = { vm.signOutFromAllUIApps() }
                )
            }
        }
    }
}
