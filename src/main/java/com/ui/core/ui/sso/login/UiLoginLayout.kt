/*
 * Builds the sign-in screen in Compose from a UiLoginVM: a logo and title, a card holding the
 * username and password fields, an optional error line, and a column of action buttons. The field
 * state objects belong to the view model, and the layout reads them directly. Labels, enabled
 * flags and the error are collected as Compose State, so a change in the view model recomposes
 * only the parts that read it. Each user action becomes a suspend call on the view model, launched
 * in a scope owned by this composition. Every text change in either field is reported back through
 * onCredentialsChanged.
 */
package com.ui.core.ui.sso.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.input.KeyboardActionHandler

import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.settings.UiSettingsPasswordTextField
import com.ui.core.ui.component.settings.UiSettingsTextField2
import com.ui.core.ui.component.util.closeKeyboardOnTouchOnNotFocusable
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.utils.ui.textAsFlow
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain
import com.ui.core.ui.util.img.Image

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lays out the login screen. showToolbar decides whether any toolbar is drawn. isModal picks the
 * toolbar's Close or Back icon, and it also gates the create-account button and the extra button.
 * The extra button needs isModal plus an extraLabel that is neither null nor blank. If
 * onExtraClick is null, tapping that button does nothing.
 */
@Composable
internal fun UiLoginLayout(
    vm: UiLoginVM,
    showToolbar: Boolean,
    extraLabel: String? = null,
    onExtraClick: (() -> Unit)? = null,
    isModal: Boolean,
) {
    // This scope is bound to the composition, so any coroutine launched from a click handler is
    // cancelled when the layout leaves composition.
    val scope = rememberCoroutineScope()
    // This can be null when no software keyboard controller is available, which is why every
    // hide() call uses a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val horizontalSpacing = UiTheme.window.margin.h.default
    // Every button below uses this custom margin, while the credentials card uses the default
    // margin.
    val horizontalSpacingButton = UiTheme.window.margin.h.custom(32.dp)
    Column(
        modifier = Modifier
            .background(UiTheme.colors.surface.background)
            .systemBarsPadding()
            .imePadding()
            .fillMaxSize()
            .closeKeyboardOnTouchOnNotFocusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showToolbar) UiToolbar(
            modifier = Modifier.fillMaxWidth(),
            navigation = if (isModal) UiToolbar.Navigation.Close else UiToolbar.Navigation.Back,
            onNavigationClick = { scope.launch { vm.onToolbarNavigationClicked() } },
        )
        // This inner column scrolls, so the form stays reachable when the keyboard padding leaves
        // little height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(0.5f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                UiTextLogo()
            }

            Spacer(modifier = Modifier.weight(0.5f))

            // This card groups both credential fields, and the LaunchedEffect placed inside it
            // watches their text.
            UiColumnWithDividers(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalSpacing)
                .uiCard()) {
                // The Email keyboard type and the Next IME action belong to the username field,
                // and the Username autofill hint lets autofill services fill it.
                UiSettingsTextField2(
                    modifier = Modifier.testAutomationId("sign_in_email"),
                    title = stringResource(R.string.ui_sso_login_username_label),
                    state = vm.username,
                    autofillTypes = persistentSetOf(AutofillType.Username),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                )

                // The Done IME action here submits the form, just like the sign-in button.
                UiSettingsPasswordTextField(
                    modifier = Modifier.testAutomationId("sign_in_password"),
                    title = stringResource(R.string.ui_sso_login_password_label),
                    valueState = vm.password,
                    autofillTypes = persistentSetOf(AutofillType.Password),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    onImeAction = KeyboardActionHandler {
                        // The handler launches sign-in first and then hides the keyboard. The
                        // launch returns at once, so both steps run in the same handler call.
                        scope.launch { vm.onPasswordDoneClicked() }
                        keyboard?.hide()
                    },
                )

                // The key is a constant, so the effect starts once when it enters composition and
                // is not restarted on recomposition. Its coroutine, and the merged collection
                // launched in it, are cancelled when it leaves composition. Each value emitted by
                // either field's text flow triggers one onCredentialsChanged call.
                LaunchedEffect("credentials") {
                    merge(
                        vm.username.textAsFlow(),
                        vm.password.textAsFlow(),
                    ).onEach { vm.onCredentialsChanged() }
                        .launchIn(this)
                }
            }

            // The error Text is laid out only while credentialsError holds a non-null value and
            // string() turns it into non-null text. Otherwise this slot takes no space.
            vm.credentialsError.collectAsState().value?.string()?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testAutomationId("sign_in_error"),
                    text = it,
                    color = UiTheme.colors.base.red._6,
                    style = UiTheme.typography.regular.label12,
                )
            }

            // Both the enabled flag and the label come from the view model, so the button text can
            // change while the screen is shown.
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalSpacingButton)
                    .testAutomationId("sign_in_forgot_password"),
                onClick = { scope.launch { vm.onPasswordForgotClicked() } },
                enabled = vm.btnPasswordForgotEnabled.collectAsState().value,
                text = vm.btnPasswordForgotLabel.collectAsState().value.stringPlain()
            )

            Spacer(modifier = Modifier.weight(0.8f))

            // This handler hides the keyboard before launching sign-in, which is the reverse of
            // the password Done handler's order.
            UiButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalSpacingButton)
                    .testAutomationId("sign_in_button"),
                onClick = {
                    keyboard?.hide()
                    scope.launch { vm.onSignInClicked() }
                },
                enabled = vm.btnSignInEnabled.collectAsState().value,
                text = vm.btnSignInLabel.collectAsState().value.stringPlain()
            )

            // The create-account and extra buttons exist only in modal presentation. In non-modal
            // use the sign-in button is the last control.
            if (isModal) {
                UiButtonPlain(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalSpacingButton)
                        .testAutomationId("sign_in_create_account"),
                    onClick = { scope.launch { vm.onCreateNewAccountClicked() } },
                    enabled = vm.btnCreateAccountEnabled.collectAsState().value,
                    text = stringResource(R.string.ui_sso_login_btn_create_account)
                )

                // isNullOrBlank also smart-casts extraLabel to a non-null String, so it can be
                // passed directly as the button text below.
                if (!extraLabel.isNullOrBlank()) {
                    UiButtonPlain(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalSpacingButton)
                            .testAutomationId("sign_in_extra_button"),
                        onClick = { onExtraClick?.invoke() },
                        text = extraLabel
                    )
                }
            }

            // This fixed gap keeps the last button off the bottom edge of the scrolling content.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Stacks the logo image above the centred screen title. Both are drawn in the same neutral colour,
 * so they match whatever theme is active.
 */
@Composable
private fun UiTextLogo() {
    Column(horizontalAlignment = Alignment.CenterHorizontally)
    {
        // The tint recolours the drawable with the theme's neutral colour. heightIn caps the image
        // at 60 dp, and ContentScale.Inside scales it down to fit but never enlarges it.
        Image(
            image = CommonImage.Res(R.drawable.img_ubiquiti_logo),
            modifier = Modifier
                .wrapContentWidth()
                .heightIn(max = 60.dp)
                .fillMaxHeight(),
            scale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(UiTheme.colors.base.neutral._8),
        )

        // The title uses fixed sp sizes rather than a theme typography style, and it fills the
        // width so that TextAlign.Center centres it under the logo.
        Text(
            text = CommonString.Res(R.string.ui_sso_login_title).string(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            color = UiTheme.colors.base.neutral._8,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            ),
        )
    }
}
