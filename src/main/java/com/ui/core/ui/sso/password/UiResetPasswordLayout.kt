/*
 * Renders the password-reset screen as one Compose column driven by view-model state: titles, the
 * error line, field enablement, button visibility and button text are all read from vm flows with
 * collectAsState, so the screen recomposes whenever the vm emits. Taps on the toolbar and buttons
 * are forwarded to vm handlers, mostly launched in a coroutine. A separate vm event stream opens
 * or closes a confirmation dialog whose message embeds the email typed into the shared field
 * state.
 */
package com.ui.core.ui.sso.password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.dialog.UiDialog
import com.ui.core.ui.component.dialog.UiDialogAlertContent
import com.ui.core.ui.component.dialog.UiDialogEventHelper
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.settings.UiSettingsTextField2
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.util.closeKeyboardOnTouchOnNotFocusable
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.mfa.common.UiWizardHeader
import com.ui.core.ui.sso.mfa.common.UiWizardSubheader
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.stringPlain

import kotlinx.coroutines.launch

@Composable
fun UiResetPasswordLayout(vm: UiResetPasswordVM) {
    // The scope is remembered across recompositions and cancelled when this composable leaves
    // composition, so any vm call still running from a click is cancelled with it.
    val scope = rememberCoroutineScope()
    // The controller can be null when no software keyboard is available, which is why the send
    // click uses a safe call to hide it.
    val keyboard = LocalSoftwareKeyboardController.current
    // Modifier order matters: the background comes before systemBarsPadding, so the color also
    // fills behind the system bars. imePadding then shrinks the column while the keyboard is open,
    // which compresses the weighted spacer and keeps the bottom buttons above the keyboard.
    Column(
        modifier =
            Modifier
                .background(UiTheme.colors.surface.background)
                .systemBarsPadding()
                .imePadding()
                .fillMaxSize()
                .closeKeyboardOnTouchOnNotFocusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UiToolbar(
            modifier = Modifier.fillMaxWidth(),
            navigation = UiToolbar.Navigation.Back,
            onNavigationClick = { scope.launch { vm.onToolbarNavigationClicked() } },
        )
        // One horizontal margin is shared by the header, subheader and card, so their edges line
        // up.
        val horizontalMargin = UiTheme.window.margin.h.default
        UiWizardHeader(
            title = vm.title.collectAsState().value.stringPlain(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalMargin),
        )
        UiWizardSubheader(
            subtitle = vm.subtitle.collectAsState().value.stringPlain(),
            modifier =
                Modifier.fillMaxWidth().padding(
                    start = horizontalMargin,
                    end = horizontalMargin,
                    top = UiTheme.window.margin.v.large,
                ),
        )
        val verticalMargin = UiTheme.window.margin.v
        UiColumnWithDividers(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalMargin,
                        end = horizontalMargin,
                        top = verticalMargin.custom(32.dp),
                    ).uiCard(),
        ) {
            // The field edits vm.email directly, with the vm owning the text state. The dialog
            // reads that same object later when it builds its message.
            UiSettingsTextField2(
                textFieldState = vm.email,
                label = stringResource(R.string.ui_sso_reset_password_input_hint),
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                    ),
                enabled = vm.emailFieldEnabled.collectAsState().value,
                textAlign = TextAlign.Start,
            )
        }
        // The error line is composed only while the vm exposes a non-null error. A null error
        // removes the line and its padding, so the layout below moves up.
        val error = vm.error.collectAsState().value
        if (error != null) {
            Text(
                text = error.stringPlain(),
                modifier =
                    Modifier.fillMaxWidth().padding(
                        start = UiTheme.window.margin.h.custom(32.dp),
                        top = UiTheme.window.margin.v.small,
                        end = UiTheme.window.margin.h.custom(32.dp),
                    ),
                color = UiTheme.colors.base.red._6,
                fontSize = UiTheme.typography.regular.body14.fontSize,
            )
        }
        // The weighted spacer takes all leftover height in the column, pushing whichever buttons
        // are visible to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Each of the three buttons has its own visibility flow, so the vm alone decides which
        // combination appears. On a send click, the keyboard is hidden synchronously first, and
        // only then is the send handler launched.
        if (vm.sendBtnVisible.collectAsState().value) {
            UiButtonPrimary(
                modifier =
                    Modifier.fillMaxWidth().padding(
                        horizontal = UiTheme.window.margin.h.custom(32.dp),
                        vertical = UiTheme.window.margin.v.custom(20.dp),
                    ),
                onClick = {
                    keyboard?.hide()
                    scope.launch { vm.onSendEmailClicked() }
                },
                enabled = vm.sendBtnEnabled.collectAsState().value,
                content = vm.sendBtnText.collectAsState().value.stringPlain(),
            )
        }
        // No enabled argument is passed, so this button uses UiButtonPrimary's default enablement
        // whenever it is visible.
        if (vm.resetPasswordBtnVisible.collectAsState().value) {
            UiButtonPrimary(
                modifier =
                    Modifier.fillMaxWidth().padding(
                        horizontal = UiTheme.window.margin.h.custom(32.dp),
                    ),
                onClick = { scope.launch { vm.onResetPasswordClicked() } },
                content = stringResource(R.string.ui_sso_reset_password_button_reset),
            )
        }
        if (vm.notReceivedBtnVisible.collectAsState().value) {
            UiButtonPlain(
                modifier =
                    Modifier.fillMaxWidth().padding(
                        start = UiTheme.window.margin.h.custom(32.dp),
                        end = UiTheme.window.margin.h.custom(32.dp),
                        top = UiTheme.window.margin.v.default,
                        bottom = UiTheme.window.margin.v.custom(20.dp),
                    ),
                onClick = { scope.launch { vm.onNotReceivedEmailClicked() } },
                content = stringResource(R.string.ui_sso_reset_password_button_not_received),
            )
        }
    }
    // The helper collects vm.events and calls this lambda for each event, passing an action that
    // dismisses the dialog. A Close event runs that action, and an Open event composes the dialog.
    UiDialogEventHelper(vm.events, vm) { event, dismissalAction ->
        when (event) {
            UiResetPasswordVM.SendEmailDialogEvent.Close -> dismissalAction()
            UiResetPasswordVM.SendEmailDialogEvent.Open -> {
                UiDialog(onDismiss = dismissalAction) {
                    // The dialog title is also reused as the primary button's label further down.
                    val dialogTitle = vm.dialogTitle.collectAsState().value.stringPlain()
                    val dialogSubtitle = vm.dialogSubtitle.collectAsState().value.stringPlain()
                    // dialogSubtitle serves as the format pattern and the current email text as
                    // its only argument, read when the dialog composes. For example, a pattern
                    // with one %s placeholder shows the typed address at that spot, while a
                    // pattern without placeholders ignores the argument. The primary click calls
                    // the vm directly without launching a coroutine, and the secondary button just
                    // dismisses the dialog.
                    UiDialogAlertContent(
                        title = dialogTitle,
                        message =
                            CommonString.Str(
                                String.format(
                                    dialogSubtitle,
                                    vm.email.text,
                                ),
                            ),
                        onPrimaryButtonClick = { vm.onSendEmailDialogSubmitClicked() },
                        primaryButtonText = vm.dialogTitle.collectAsState().value.stringPlain(),
                        secondaryButtonText = stringResource(R.string.ui_sso_reset_password_dialog_cancel),
                        onSecondaryButtonClick = dismissalAction,
                    )
                }
            }
        }
    }
}
