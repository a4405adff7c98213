package com.ui.core.ui.component.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.R
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetClearTextAction
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.textfield.cursorColor
import com.ui.core.ui.component.util.autofill
import com.ui.core.ui.component.util.rerequestTextFieldFocus
import com.ui.core.ui.component.util.upDownKeysFocus
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * Top level composable for [UiSettingsBase] that adds password text to the widget part
 * @param modifier Modifier for the composable
 * @param title Title of the setting
 * @param subtitle Subtitle of the setting
 * @param valueState String state for the text field
 * @param onInfoClick Optional callback for the info button
 * @param enabled Whether the widget is enabled
 * @param error Error message
 * @param textAlign Edit text alignment
 * @param hint Hint text
 * @param autofillTypes Set of autofill types
 * @param clearTextEnabled Whether to show the clear text button
 * @param cursorBrush Brush for the cursor
 * @param textObfuscationMode Text obfuscation mode
 * @param keyboardOptions Keyboard options
 * @param onImeAction IME action handler
 * @param focusRequester Focus requester
 */
@Composable
fun UiSettingsPasswordTextField(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    valueState: TextFieldState,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    textAlign: TextAlign = TextAlign.End,
    hint: String? = null,
    autofillTypes: ImmutableSet<AutofillType> = persistentSetOf(),
    clearTextEnabled: Boolean = false,
    cursorBrush: Brush = SolidColor(cursorColor(TextFieldDefaults.colors(), false)),
    textObfuscationMode: TextObfuscationMode = TextObfuscationMode.RevealLastTyped,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password
    ),
    onImeAction: KeyboardActionHandler = KeyboardActionHandler {},
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    val isVisible = rememberSaveable { mutableStateOf(false) }
    // Plain remember is enough because the value is reassigned from the current text on every
    // recomposition, so a saved value would be overwritten anyway.
    val clearTextVisible = remember { mutableStateOf(false) }
    // This manager is shared by the focus modifiers on the field and by the row's onClick, which
    // clears focus before asking for it again.
    val focusManager = LocalFocusManager.current
    // ifBlank { null } != null is true only when the text has a non-whitespace character. For
    // example, "   " hides the clear button and "a " shows it. The button also stays hidden
    // whenever clearTextEnabled is false.
    clearTextVisible.value = clearTextEnabled && valueState.text.ifBlank { null } != null
    // A disabled field uses text._4, the same color as the hint, while an enabled field uses
    // text._1. The caller's textAlign is applied to both the field and the hint.
    val textFieldTextStyle: TextStyle = UiTheme.typography.regular.header16.copy(
        color = if (!enabled) UiTheme.colors.text._4 else UiTheme.colors.text._1,
        textAlign = textAlign
    )
    // The info widget is built only when onInfoClick is non-null. The layout type is remembered so
    // that the same instance is passed on every recomposition.
    UiSettingsBase(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        titleEndWidget = onInfoClick?.let { UiSettingsWidgetInfo(onClick = it) },
        layoutType = remember { UiSettingsBase.LayoutType.StretchWidgetWrapTitle() },
        enabled = enabled,
        bottomWidget = {
            UiSettingsWidgetError(
                error = error,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        },
        endWidget = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Input and hint under each other
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The field and the hint share a centered Box, so the hint is drawn over the
                    // field in the same place instead of below it.
                    BasicSecureTextField(
                        state = valueState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .autofill(
                                autofillTypes = autofillTypes,
                                onFill = { autofillContent ->
                                    valueState.edit {
                                        // Autofill replaces the whole range from 0 to length, so
                                        // any text already typed is discarded rather than added
                                        // to.
                                        replace(
                                            0,
                                            length,
                                            autofillContent
                                        )
                                    }
                                }
                            )
                            .rerequestTextFieldFocus(
                                focusManager = focusManager,
                                focusRequester = focusRequester
                            )
                            .focusRequester(focusRequester = focusRequester)
                            .upDownKeysFocus(focusManager = focusManager),
                        enabled = enabled,
                        textStyle = textFieldTextStyle,
                        cursorBrush = cursorBrush,
                        textObfuscationMode = if (isVisible.value) {
                            TextObfuscationMode.Visible
                        } else {
                            // While hidden, the caller's mode applies, which by default is
                            // RevealLastTyped.
                            textObfuscationMode
                        },
                        keyboardOptions = keyboardOptions,
                        onKeyboardAction = onImeAction
                    )
                    androidx.compose.animation.AnimatedVisibility(
                        visible = hint != null && hint.isNotBlank() && valueState.text.isBlank(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // This Row gives the Text a weighted slot, so the hint spans the full
                        // width and textAlign places it where the typed text would sit.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The visibility condition does not narrow hint's type inside this
                            // content lambda, so orEmpty supplies a String. maxLines = 1 keeps a
                            // long hint from making the row taller than the single-line field.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = hint.orEmpty(),
                                color = UiTheme.colors.text._4,
                                style = UiTheme.typography.regular.header16,
                                textAlign = textAlign,
                                maxLines = 1
                            )
                        }
                    }
                }
                // Toggle password visibility button
                IconButton(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    onClick = { isVisible.value = !isVisible.value },
                    content = {
                        Icon(icon = if (isVisible.value) {
                            // The icon shows the action the button will take: while revealed, it
                            // is the eye-off icon with the hide description.
                            UiIcons.EyeOff_24_Outlined.withContentDescription(
                                CommonString.Res(R.string.ui_core_cnt_desc_password_hide)
                            )
                        } else {
                            // While hidden, it is the eye-on icon with the reveal description.
                            UiIcons.EyeOn_24_Outlined.withContentDescription(
                                CommonString.Res(R.string.ui_core_cnt_desc_password_reveal)
                            )
                        }, tint = UiTheme.colors.base.neutral._8)
                    }
                )
                // clearText empties the shared state, so on the next recomposition
                // clearTextVisible turns false and the hint comes back if one is set.
                UiSettingsWidgetClearTextAction(
                    visible = clearTextVisible.value,
                    onClearText = valueState::clearText
                )
            }
        },
        onClick = {
            focusManager.clearFocus()
            focusRequester.requestFocus()
        }
    )
}
