/*
 * Builds the account registration screen from a UiRegisterVM. The text fields take the view
 * model's state holders directly, while errors, password strength, checkbox states, button
 * enablement and button progress are flows read with collectAsState, so the screen recomposes when
 * the view model emits. User actions go back to view model methods; the suspending ones run in a
 * composition-scoped coroutine. The private CheckboxComponent draws each consent row and passes
 * any tapped "URL" annotation in its description to a callback. In modal mode the bottom block
 * also offers a sign-in button and an optional caller-supplied button.
 */
package com.ui.core.ui.sso.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.ui.core.ui.component.settings.UiSettingsPasswordTextField
import com.ui.core.ui.component.settings.UiSettingsTextField2
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.util.closeKeyboardOnTouchOnNotFocusable
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.component.util.uiCard
import com.ui.core.ui.sso.R
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.launch

/**
 * showNavigation only matters when isModal is true, because a non-modal screen always gets a
 * toolbar. extraButtonText controls whether the extra button appears at all; onExtraButtonClick is
 * only invoked from that button.
 */
@Composable
fun UiRegisterLayout(
    vm: UiRegisterVM,
    showNavigation: Boolean=false,
    extraButtonText: String? = null,
    onExtraButtonClick: (()->Unit)? = null,
    isModal: Boolean = false
) {
    // The scope is tied to this composition, so a create-account or login call still running is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Read once and reused so the title, all cards and the checkbox card share the same side
    // inset.
    val horizontalMargin = UiTheme.window.margin.h.default

    // systemBarsPadding comes before imePadding, so the keyboard inset is applied inside the
    // system bar insets. The column therefore shrinks above the keyboard instead of being covered
    // by it. The whole chain is then handed to closeKeyboardOnTouchOnNotFocusable.
    Column(
        modifier = closeKeyboardOnTouchOnNotFocusable(
            Modifier
            .background(UiTheme.colors.surface.background)
            .systemBarsPadding()
            .imePadding()
            .fillMaxSize()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Truth table: non-modal gives a Back toolbar whatever showNavigation is; modal with
        // showNavigation gives a Close toolbar; modal without it gives no toolbar.
        if (showNavigation || !isModal) {
            UiToolbar(
                modifier = Modifier.fillMaxWidth(),
                navigation = if (isModal) UiToolbar.Navigation.Close else UiToolbar.Navigation.Back,
                onNavigationClick = vm::onToolbarNavigationClicked
            )
        }

        // BoxWithConstraints exposes maxHeight, which is the visible height left below the
        // toolbar. It is read by the heightIn modifier below.
        BoxWithConstraints {
        // verticalScroll gives the column an unbounded max height, and heightIn then sets its
        // minimum to the viewport height. Column then hands weighted children the space up to that
        // minimum. On a tall screen the weight(1f) spacer pushes the checkboxes and button to the
        // bottom; when content is taller than the viewport, the spacer gets nothing and the column
        // scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UiTheme.window.margin.v.custom(24.dp),
                        start = horizontalMargin,
                        end = horizontalMargin,
                        bottom = UiTheme.window.margin.v.custom(32.dp)
                    ),
                text = CommonString.Res(R.string.ui_sso_register_title).string(),
                textAlign = TextAlign.Center,
                style = UiTheme.typography.bold.header28
            )
            // Email & password text fields card
            UiColumnWithDividers(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalMargin)
                    .uiCard(),
            ) {
                // Email text field
                UiSettingsTextField2(
                label = stringResource(R.string.ui_sso_register_email),
                value = vm.email,
                errorMessage = vm.emailError.collectAsState().value?.stringPlain(),
                autofillTypes = persistentSetOf(
                    AutofillType.EmailAddress,
                    AutofillType.NewUsername
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Email
                )
                )

                // The password field shows no error message; password feedback comes only from the
                // strength component below it.
                UiSettingsPasswordTextField(
                    label = stringResource(R.string.ui_sso_register_password),
                    value = vm.password,
                    autofillTypes = persistentSetOf(
                        AutofillType.NewPassword
                    )
                )
            }

            // Password strength component
            PasswordStrengthComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 32.dp, vertical = 10.dp),
                passwordStrength = vm.passwordStrength.collectAsState().value,
                suggestion = vm.passwordSuggestions.collectAsState().value,
                onShowSuggestion = vm::onPasswordSuggestionsClicked,
                showSuggestion = vm.showPasswordSuggestions
            )

            // Separates the password strength block from the display name card.
            Spacer(Modifier.height(UiTheme.window.margin.v.large))

            // Display name text field card
            UiColumnWithDividers(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalMargin, end = horizontalMargin, bottom = 40.dp)
                    .uiCard()
            ){
                // Display name text field
                UiSettingsTextField2(
                    label = stringResource(R.string.ui_sso_register_username),
                    value = vm.username,
                    errorMessage = vm.usernameError.collectAsState().value?.stringPlain(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                )
            }

            // Fills the remaining vertical space
            Spacer(modifier = Modifier.weight(1f))

            // Checkboxes card
            UiColumnWithDividers(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalMargin, end = horizontalMargin, bottom = 40.dp)
                    .uiCard()
            ){
                // Announcements checkbox
                CheckboxComponent(
                    title = CommonString.Res(R.string.ui_sso_register_announcements).stringPlain(),
                    description = CommonString.Res(R.string.ui_sso_register_announcements_description).string(),
                    checked = vm.announcementsChecked.collectAsState().value,
                    onCheckedChange = vm::onAnnouncementsCheckedChanged
                )

                // Terms and conditions checkbox
                CheckboxComponent(
                    title = CommonString.Res(R.string.ui_sso_register_terms).stringPlain(),
                    description = CommonString.Factory("terms-and-conditions-subtitle") {
                        // The two link labels are resolved first so the same strings serve as
                        // format arguments and as search keys in the formatted text. A link range
                        // is only correct if the label appears in the formatted text exactly as
                        // resolved.
                        val tos = CommonString.Res(R.string.ui_sso_register_terms_description_tos).stringPlain()
                        val eula = CommonString.Res(R.string.ui_sso_register_terms_description_eula).stringPlain()
                        // The description string takes the terms-of-service label as its first
                        // argument and the EULA label as its second.
                        val text = CommonString.Res(
                            R.string.ui_sso_register_terms_description,
                            listOf(tos, eula)
                        ).stringPlain()
                        // The plain text is appended once, then annotations and styles are laid
                        // over character ranges of it without changing the text.
                        buildAnnotatedString {
                            append(text)

                            // Link on the EULA part of the description
                            val eulaStart = text.indexOf(eula)
                            // End is exclusive. For example, a 4-character label found at index 20
                            // covers indices 20 to 23, so the range is 20 to 24. indexOf returns
                            // the first match only, so a label that occurs twice is linked at its
                            // first occurrence.
                            val eulaEnd = eulaStart + eula.length
                            // The tag "URL" must match the tag CheckboxComponent queries on click,
                            // or taps on this range are ignored.
                            addStringAnnotation(
                                tag = "URL",
                                annotation = "https://www.vendor.example/eula/",
                                start = eulaStart,
                                end = eulaEnd
                            )
                            // The annotation carries no visual style, so the same range is
                            // coloured separately to make the link visible.
                            addStyle(SpanStyle(color = UiTheme.colors.base.blue._6), eulaStart, eulaEnd)

                            // Link on the terms of service part of the description
                            val tosStart = text.indexOf(tos)
                            // Computed the same way as the EULA range, from the first occurrence
                            // of the terms label.
                            val tosEnd = tosStart + tos.length
                            addStringAnnotation(
                                tag = "URL",
                                annotation = "https://www.vendor.example/legal/termsofservice/",
                                start = tosStart,
                                end = tosEnd
                            )
                            // Ranges are added independently, so their order here has no effect on
                            // the result.
                            addStyle(SpanStyle(color = UiTheme.colors.base.blue._6), tosStart, tosEnd)
                        }
                    }.string(),
                    checked = vm.termsChecked.collectAsState().value,
                    onCheckedChange = vm::onTermsCheckedChanged,
                    onUrlClick = vm::onUrlClicked
                )
            }

            // Button & CircularProgressIndicator card
            val buttonProgressValue = vm.buttonProgress.collectAsState().value

            // The column centres its children horizontally, and the bottom padding keeps the last
            // button off the screen edge.
            Column(
                modifier = Modifier.padding(bottom = UiTheme.window.margin.v.custom(20.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //  Button & CircularProgressIndicator
                Box(contentAlignment = Alignment.Center) {
                    // The Box stacks the button and the spinner centred on each other.
                    // onCreateAccountClicked is suspending, so it is launched in the composition
                    // scope rather than called from the click lambda. Enablement comes from the
                    // view model alone; progress does not disable the button here.
                    UiButtonPrimary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        onClick = { coroutineScope.launch { vm.onCreateAccountClicked() } },
                        enabled = vm.createAccountEnabled.collectAsState().value,
                        text = if (buttonProgressValue) {
                            ""
                        } else {
                            // While progress is true the label is replaced by an empty string, so
                            // the button keeps its size but leaves room for the spinner.
                            stringResource(R.string.ui_sso_register_create_account)
                        }
                    )

                    // CircularProgressIndicator
                    if (buttonProgressValue) {
                        // Drawn after the button, so it renders on top of it.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = UiTheme.colors.base.blue._6,
                            strokeWidth = 2.dp,
                            strokeCap = StrokeCap.Round
                        )
                    }
                }

                // Only modal presentations offer a way to switch to sign-in from this screen.
                if(isModal){
                    // onLoginButtonClicked is suspending and, like account creation, runs in the
                    // composition scope.
                    UiButtonPlain(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        onClick = { coroutineScope.launch { vm.onLoginButtonClicked() } },
                        text = stringResource(R.string.ui_sso_login_btn_sign_in)
                    )

                    // The button appears only when a label is given. If onExtraButtonClick is
                    // null, the button still shows but a click does nothing.
                    if (extraButtonText != null) {
                        UiButtonPlain(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 32.dp)
                                .testAutomationId("register_extra_button"),
                            onClick = { onExtraButtonClick?.invoke() },
                            text = extraButtonText
                        )
                    }
                }
            }
        }
        }
    }
}

/**
 * Draws one consent row: a checkbox and, to its right, a title over a description whose "URL"
 * annotations become tap targets. The default onUrlClick does nothing, so a description without a
 * handler, like the announcements one, has no active links.
 */
@Composable
private fun CheckboxComponent(
    modifier: Modifier = Modifier,
    title: String,
    description: AnnotatedString,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onUrlClick: (String) -> Unit = {}
) {
    // Top alignment keeps the checkbox level with the title when the description wraps to several
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The checked state is fully controlled by the caller; the box only reports changes
        // through onCheckedChange and flips only when the caller passes a new value.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = // Given approx 24.dp height from material components
                Modifier
            .size(24.dp)
            .scale(1.2f), // Scale by 1.2 from 24.dp
            colors = CheckboxDefaults.colors(
                uncheckedColor = UiTheme.colors.base.neutral._4
            )
        )

        // weight(1f) gives the text column all the row width left after the checkbox, so long
        // descriptions wrap instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = UiTheme.window.margin.h.custom(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is a plain string with no link handling.
            Text(
                text = title,
                color = UiTheme.colors.text._2,
                style = UiTheme.typography.regular.header16
            )

            // onClick receives the character offset of the tap. Querying with start and end both
            // equal to that offset returns the annotations whose range covers that character. Only
            // the first match is used, and its item, the annotation value, is passed to
            // onUrlClick; taps outside any annotated range do nothing.
            ClickableText(
                text = description,
                style = UiTheme.typography.regular.label12
                    .copy(color = UiTheme.colors.text._3)
                ,
                onClick = { offset ->
                    description
                        .getStringAnnotations(tag="URL", start = offset, end = offset)
                        .firstOrNull()?.let{ range ->
                            onUrlClick(range.item)
                        }
                }
            )
        }
    }
}
