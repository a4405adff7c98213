package com.ui.core.ui.sso.mfa.auth.code

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.component.button.UiButtonLink
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.progress.UiProgress
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.component.util.closeKeyboardOnTouchOnNotFocusable
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.mfa.common.UiMFAMethodView
import com.ui.core.ui.sso.mfa.common.UiWizardHeader
import com.ui.core.ui.sso.mfa.common.UiWizardSubheader
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Renders the code-entry screen. Each shown value comes from one of the view model's state flows.
 * Each user action launches a vm handler on a coroutine scope tied to this composition. One-shot
 * vm events can rewrite the field text or hide the keyboard. The codeType argument picks the field
 * params, the keyboard type and the input filter. The modal argument swaps the toolbar to the
 * bottom-sheet height.
 */
@Composable
internal fun UiMFAAuthCodeLayout(
    vm: UiMFAAuthCodeVM,
    codeType: UiAuthCodeField.Type = UiAuthCodeField.Type.MFA,
    modal: Boolean = false,
    autofillTypes: ImmutableSet<AutofillType> = persistentSetOf(),
) {
    // Every click, change and done handler below runs inside launch on this scope, so any handler
    // still running is cancelled when the layout leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // One requester is shared: it is attached to the Scaffold and also passed to the code field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Seeded once from vm.code at first composition, because remember has no keys; within this
    // layout it is replaced only by the PasteCode and ClearCode events handled at the end.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(vm.code.value)) }

    // Clears focus first, then hides the keyboard; when no keyboard controller is present the hide
    // call is skipped by the safe call.
    fun closeKeyboard() {
        focusManager.clearFocus()
        softwareKeyboardController?.hide()
    }

    Scaffold(
        modifier = Modifier.focusRequester(focusRequester),
        topBar = {
            UiToolbar(
                navigation = UiToolbar.Navigation.Back,
                height = if (modal) UiToolbarDefaults.appBarBottomSheetHeight else UiToolbarDefaults.appBarHeight,
                title = vm.toolbarTitle.collectAsState().value?.stringPlain(),
                onNavigationClick = { coroutineScope.launch { vm.onToolbarNavigationClicked() } },
            )
        },
        containerColor = UiTheme.colors.surface.background,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .closeKeyboardOnTouchOnNotFocusable()
                    .padding(paddingValues)
                    .padding(horizontal = UiTheme.window.margin.h.default),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null header becomes an empty string through orEmpty, so the header always gets
                // non-null text; the subheader below does the same.
                UiWizardHeader(text = vm.header.collectAsState().value?.string()?.toString().orEmpty())
                UiWizardSubheader(text = vm.subheader.collectAsState().value?.string()?.toString().orEmpty())
                // Weight 1f gives this inner column the height left over by the headers and the
                // views that follow it. It scrolls on its own, so the verify banner and the
                // another-method button stay below it rather than scrolling away.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(top = 40.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SpaceBetween puts the code subheader at the start and the resend link, when
                    // shown, at the far end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // codeHeader is read with no null handling, unlike header and subheader
                        // above.
                        UiWizardSubheader(text = vm.codeHeader.collectAsState().value.string().toString())
                        // Availability decides whether the link is composed at all; the enabled
                        // flow only toggles whether it can be pressed once it is shown.
                        if (vm.btnCodeResendAvailable.collectAsState().value) {
                            UiButtonLink(
                                modifier = Modifier.animateContentSize(),
                                text = vm.btnCodeResendLabel.collectAsState().value.stringPlain(),
                                enabled = vm.btnCodeResendEnabled.collectAsState().value,
                                onClick = { coroutineScope.launch { vm.onResendClicked() } },
                            )
                        }
                    }
                    // The full-width Box lets the field centre itself horizontally with align.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        UiAuthCodeField(
                            modifier = Modifier
                                .animateContentSize()
                                .testAutomationId("mfa_token_input")
                                .align(Alignment.Center),
                            params = codeType.params,
                            focusRequester = focusRequester,
                            keyboardType = when (codeType) {
                                // MFA codes are digits only, so a numeric password keyboard is
                                // used; recovery codes contain letters and get a text keyboard.
                                UiAuthCodeField.Type.MFA -> KeyboardType.NumberPassword
                                UiAuthCodeField.Type.RECOVERY -> KeyboardType.Text
                            },
                            errorMessage = vm.codeError.collectAsState().value?.stringPlain(),
                            code = textFieldValue,
                            onValueChange = { coroutineScope.launch { vm.onAuthCodeChanged(it) } },
                            autofillTypes = autofillTypes,
                            onDoneClicked = { coroutineScope.launch { vm.onSubmitClicked() } },
                            transformValue = remember(codeType) {
                                // Remembered per codeType, so the same filter lambda survives
                                // recompositions and is rebuilt only when the type changes.
                                when (codeType) {
                                    // Keeps digits only, for example "12 34-56" becomes "123456".
                                    UiAuthCodeField.Type.MFA -> { token: String ->
                                        token.filter { char -> char.isDigit() }
                                    }

                                    UiAuthCodeField.Type.RECOVERY -> { token: String ->
                                        // Recovery codes are lowercase hex
                                        fun isHexChar(char: Char): Boolean =
                                            char.isDigit() || char.lowercaseChar() in 'a'..'f'
                                        // Lowercasing happens before filtering so uppercase hex
                                        // letters survive. For example "AB-12x" becomes "ab-12x",
                                        // then "ab12".
                                        token.lowercase().filter { char -> isHexChar(char) }
                                    }
                                }
                            },
                        )
                    }
                }
                // Read into a local here and checked after the banner, so the banner is composed
                // above the another-method button.
                val btnAuthMethodsAvailable = vm.btnAuthMethodsAvailable.collectAsState().value
                // The banner is composed only while the flow holds a method; the positional true
                // is passed as the second argument of the method view.
                vm.verifyBanner.collectAsState().value?.also { method ->
                    UiMFAMethodView(
                        modifier = Modifier.fillMaxWidth(),
                        true,
                        onClick = { coroutineScope.launch { vm.onVerifyBannerClicked() } },
                        method = method,
                    )
                }
                // Shown only while the vm reports another method is available; the click launches
                // the vm's another-method handler.
                if (btnAuthMethodsAvailable) {
                    UiButtonPlain(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.ui_sso_mfa_auth_btn_another_method),
                        onClick = { coroutineScope.launch { vm.onAnotherMethodClicked() } },
                    )
                }
            }
            AnimatedVisibility(
                visible = vm.progressVisible.collectAsState().value,
                enter = fadeIn(),
                exit = fadeOut(),
                content = { UiProgress() },
            )
            LaunchedEffect(vm) {
                // Collection runs in the effect's scope through launchIn(this). It restarts if a
                // different vm instance is passed and stops when the layout leaves composition.
                vm.events
                    .onEach { event ->
                        when (event) {
                            is UiMFAAuthCodeVM.Event.PasteCode -> {
                                // A new TextFieldValue built from text alone has the default
                                // selection at position zero, so after a paste the cursor sits at
                                // the start of the pasted code.
                                textFieldValue.value = TextFieldValue(event.code)
                            }

                            is UiMFAAuthCodeVM.Event.ClearCode -> {
                                // Resets both text and selection to empty.
                                textFieldValue.value = TextFieldValue("")
                            }

                            is UiMFAAuthCodeVM.Event.CloseKeyboard -> {
                                // Shares the helper used for dismissing input: focus is cleared
                                // before the keyboard is hidden.
                                closeKeyboard()
                            }
                        }
                    }
                    .launchIn(this)
            }
        },
    )
}
