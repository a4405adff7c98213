/*
 * Shows an alert explaining the approver requirement, with a single close button. Both the button
 * and the close action clear the shared showDialogApprover flag, so the dialog goes away once
 * whatever reads that flag recomposes.
 */
package com.ui.access.ui.device.details.authentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ui.access.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.dialog.UiDialogAlertContent

class AuthenticationSetUpApproverDialogContent(
    private val fragment: AuthenticationSetUpFragment,
    private val showDialogApprover: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Remembered without keys, so the same lambda is reused across recompositions and writes
        // to the state captured on first composition.
        val onConfirm = remember {
            {
                showDialogApprover.value = false
            }
        }

        val onDismiss = remember {
            {
                showDialogApprover.value = false
            }
        }
        UiDialogAlertContent(
            title = fragment.getString(R.string.uum_require_approver),
            message = CommonString.Res(R.string.uum_require_approver_content),
            positiveText = fragment.getString(R.string.uum_close),
            onPositiveClick = onConfirm,
            onCloseClick = onDismiss,
        )
    }
}
