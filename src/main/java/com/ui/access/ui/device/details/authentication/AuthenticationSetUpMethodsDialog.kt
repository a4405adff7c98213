package com.ui.access.ui.device.details.authentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ui.access.R
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.dialog.UiDialogAlertContent

/**
 * Alert content telling the user that two methods are required. Both of its actions close the
 * surrounding dialog by resetting [showDialogMethods].
 */
@Composable
internal fun AuthenticationSetUpMethodsDialog(
    fragment: AuthenticationSetUpFragment,
    showDialogMethods: MutableState<Boolean>,
) {
    val title: String = fragment.getString(R.string.uum_require_two_methods)
    val content: CommonString = CommonString.Res(R.string.uum_require_two_methods_content)
    // The close label is passed as the confirm text, and both callbacks only clear the flag, so
    // either action just closes the dialog without changing any setting.
    val cancel: String = fragment.getString(R.string.uum_close)
    val onCancel: () -> Unit = { showDialogMethods.value = false }
    val onConfirm: () -> Unit = { showDialogMethods.value = false }
    UiDialogAlertContent(
        title = title,
        message = content,
        onCloseClick = onCancel,
        positiveText = cancel,
        onPositiveClick = onConfirm,
    )
}
